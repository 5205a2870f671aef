/*
 * Connects a CJInterstitial to TopOn's custom interstitial adapter, with both a client bidding
 * request and a plain load. startBiddingRequest, and loadCustomNetworkAd when no bid result is
 * waiting, both go through startLoad. On the bidding path the result is stored in static HelpUtils
 * maps keyed by adId: the instance in cjInterstitialMap and a success flag in isLoadBidding. A
 * later loadCustomNetworkAd for that adId uses up the flag instead of loading again. show replaces
 * the listener so impression events go to this adapter, and HelpUtils.cjInterstitialListOnShow
 * holds instances whose show was reported but not yet closed.
 */
package cj.mobile.help.topon;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInterstitialListener;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.Map;

public class LYInterstitialAdapter extends CustomInterstitialAdapter {
    public CJInterstitial cjInterstitial = new CJInterstitial();
    /**
     * Set from serverExtra "unitid" by either load entry point and used as the key into every
     * HelpUtils map, so adapters sharing a unit id share those entries.
     */
    public String adId;

    @Override
    public void destory() {
        cjInterstitial.destroy();
        // Only the map entry is dropped here; if the parked instance differs from cjInterstitial,
        // it is not destroyed by this call.
        if (HelpUtils.cjInterstitialMap.get(adId) != null) {
            HelpUtils.cjInterstitialMap.remove(adId);
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        String appId = (String) serverExtra.get("appid");
        adId = (String) serverExtra.get("unitid");

        // Initialisation runs with serverExtra's appid before either the cached-result path or a
        // fresh load.
        HelpUtils.init(context, appId);
        // A flag for adId means a bidding load already finished. True reports a cached ad, and
        // false reports "bidding ad no cache". The flag is removed so it is consumed once, and a
        // parked instance replaces the field (a failed bid parks none, so the field stays).
        if (HelpUtils.isLoadBidding.containsKey(adId)) {
            if (HelpUtils.isLoadBidding.get(adId)) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding ad no cache");
                }
            }
            if (HelpUtils.cjInterstitialMap.get(adId) != null) {
                cjInterstitial = HelpUtils.cjInterstitialMap.get(adId);
            }
            HelpUtils.isLoadBidding.remove(adId);
        } else {
            // With a null bidding listener, results go only to mLoadListener and nothing is stored
            // in the HelpUtils maps.
            startLoad(context, null);
        }
    }

    @Override
    public void show(Activity activity) {
        // The instance may have been loaded under the bidding path's listener. A new listener
        // therefore routes show, click and close to this adapter's mImpressListener and keeps the
        // shown list, and load and error are ignored here.
        cjInterstitial.setListener(new CJInterstitialListener() {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onLoad() {

            }

            @Override
            public void onShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                    // The instance is recorded only when an impression listener exists to receive
                    // the show event.
                    HelpUtils.cjInterstitialListOnShow.add(cjInterstitial);
                }
            }

            @Override
            public void onClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onClose() {
                HelpUtils.cjInterstitialListOnShow.remove(cjInterstitial);
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }



        });
        cjInterstitial.showAd(activity);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        String appId = (String) serverExtra.get("appid");
        adId = (String) serverExtra.get("unitid");

        HelpUtils.init(context, appId);
        startLoad(context, biddingListener);
        // The result is always true because the bid outcome is delivered later through
        // biddingListener from startLoad's callbacks.
        return true;
    }

    private void startLoad(Context context, final ATBiddingListener biddingListener) {
        cjInterstitial.loadAd(context, adId, new CJInterstitialListener() {

            @Override
            public void onError(String code, String msg) {
                // On the bidding path mLoadListener may still be null, so only biddingListener
                // hears the failure.
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(code, msg);
                }
                if (biddingListener != null) {
                    // The instance and a false flag are stored before the failure is reported to
                    // TopOn.
                    HelpUtils.cjInterstitialMap.put(adId, cjInterstitial);
                    HelpUtils.isLoadBidding.put(adId, false);
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(code));
                }

                // This instance is destroyed, and any instance stored under adId, including the
                // one stored just above or one from another adapter, is destroyed and removed, so
                // after a failed bid only the false flag remains.
                cjInterstitial.destroy();
                if (HelpUtils.cjInterstitialMap.get(adId) != null) {
                    HelpUtils.cjInterstitialMap.get(adId).destroy();
                    HelpUtils.cjInterstitialMap.remove(adId);
                }
            }

            @Override
            public void onLoad() {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
                if (biddingListener != null) {
                    // The loaded instance and a true flag are stored before the bid is sent, so a
                    // following loadCustomNetworkAd can reuse this instance.
                    HelpUtils.cjInterstitialMap.put(adId, cjInterstitial);
                    HelpUtils.isLoadBidding.put(adId, true);
                    // The eCPM is divided by 100 before bidding in RMB; a value of 250 is bid as
                    // 2.5.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(cjInterstitial.getEcpm() / 100d, "", null, ATAdConst.CURRENCY.RMB), null);
                }
            }

            @Override
            public void onShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                    HelpUtils.cjInterstitialListOnShow.add(cjInterstitial);
                }
            }

            @Override
            public void onClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onClose() {
                // Entries are matched by reference to this adapter's instance, removing it from
                // the shown list when it closes.
                for (int i = 0; i < HelpUtils.cjInterstitialListOnShow.size(); i++) {
                    if (HelpUtils.cjInterstitialListOnShow.get(i) == cjInterstitial) {
                        HelpUtils.cjInterstitialListOnShow.remove(i);
                    }
                }
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }
        });
    }

    @Override
    public String getNetworkName() {
        // This fixed network name is reported to TopOn for every instance of this adapter.
        return "LYAD";
    }

    @Override
    public String getNetworkPlacementId() {
        return adId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return CJMobileAd.getSdkVersion();
    }

    @Override
    public boolean isAdReady() {
        return cjInterstitial.isValid();
    }
}
