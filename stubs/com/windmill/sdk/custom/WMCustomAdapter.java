// Stand-in for the WindMill mediation host's side of a custom adapter: each call* is handed to the
// host by its name (the start and the tests play the host).
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

public abstract class WMCustomAdapter {
    public interface Host {
        void onCall(String call, Object value);
    }

    public Host host;
    /** Set by the host: 1 when the adapter takes part in client bidding. */
    public int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public void callLoadSuccess() {
        host.onCall("callLoadSuccess", null);
    }

    public void callLoadFail(WMAdapterError error) {
        host.onCall("callLoadFail", error);
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        host.onCall("callLoadBiddingSuccess", price);
    }

    public void callBannerAdShow() {
        host.onCall("callBannerAdShow", null);
    }

    public void callBannerAdClick() {
        host.onCall("callBannerAdClick", null);
    }

    public void callBannerAdClosed() {
        host.onCall("callBannerAdClosed", null);
    }

    public void callVideoAdShow() {
        host.onCall("callVideoAdShow", null);
    }

    public void callVideoAdClick() {
        host.onCall("callVideoAdClick", null);
    }

    public void callVideoAdClosed() {
        host.onCall("callVideoAdClosed", null);
    }

    public void callVideoAdPlayComplete() {
        host.onCall("callVideoAdPlayComplete", null);
    }

    public void callVideoAdReward(boolean rewarded) {
        host.onCall("callVideoAdReward", rewarded);
    }

    public void callSplashAdShow() {
        host.onCall("callSplashAdShow", null);
    }

    public void callSplashAdClick() {
        host.onCall("callSplashAdClick", null);
    }

    public void callSplashAdClosed() {
        host.onCall("callSplashAdClosed", null);
    }

    public abstract void destroyAd();

    public abstract boolean isReady();
}
