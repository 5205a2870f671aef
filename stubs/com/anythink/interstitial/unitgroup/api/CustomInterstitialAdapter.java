// Stand-in for the AnyThink mediation's custom interstitial adapter base: the host sets the two
// listeners and drives the adapter (the start and the tests play the host).
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;

import java.util.Map;

public abstract class CustomInterstitialAdapter {
    public interface LoadListener {
        void onAdCacheLoaded();

        void onAdLoadError(String code, String message);
    }

    public interface ImpressListener {
        void onInterstitialAdShow();

        void onInterstitialAdClicked();

        void onInterstitialAdClose();
    }

    public LoadListener mLoadListener;
    public ImpressListener mImpressListener;

    public abstract void destory();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void show(Activity activity);

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract boolean isAdReady();
}
