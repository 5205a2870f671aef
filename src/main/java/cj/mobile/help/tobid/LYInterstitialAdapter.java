/*
 * Connects a CJInterstitial to the WindMill custom interstitial adapter. loadAd takes the
 * placement id from serverExtra and forwards load, show, click and close events to the call*
 * methods, using the video-ad callbacks for display events. isReady and showAd act on the same
 * interstitial field, so showAd only plays what loadAd has loaded.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.listener.CJInterstitialListener;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LYInterstitialAdapter extends WMCustomInterstitialAdapter {
    public CJInterstitial interstitial = new CJInterstitial();

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // serverExtra must contain placementId; a missing key makes toString throw before loading.
        String unitId = serverExtra.get("placementId").toString();

        interstitial.loadAd(context, unitId, new CJInterstitialListener() {
            @Override
            public void onError(String code, String msg) {
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onLoad() {
                // When getBiddingType() returns 1, the unscaled eCPM is reported in CNY before the
                // load is reported as successful.
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(interstitial.getEcpm() + "", BidPrice.CNY);
                    callLoadBiddingSuccess(bidPrice);
                }
                callLoadSuccess();
            }

            @Override
            public void onShow() {
                callVideoAdShow();
            }

            @Override
            public void onClick() {
                callVideoAdClick();
            }

            @Override
            public void onClose() {
                callVideoAdClosed();
            }
        });
    }


    @Override
    public void destroyAd() {
        interstitial.destroy();
    }

    @Override
    public boolean isReady() {
        // Readiness comes from the interstitial itself rather than from a flag set in onLoad.
        return interstitial.isValid();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> localParams) {
        interstitial.showAd(activity);
    }
}
