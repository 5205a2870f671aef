/*
 * Connects a CJRewardVideo to the WindMill custom reward adapter. loadAd configures the video,
 * attaches a listener that forwards load, display, completion and reward events to the call*
 * methods, and only then starts the load. showAd and isReady use the same rewardVideo field, so a
 * show depends on the load started here.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LYRewardVideoAdapter extends WMCustomRewardAdapter {
    public CJRewardVideo rewardVideo = new CJRewardVideo();

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String unitId = serverExtra.get("placementId").toString();

        // Configuration comes first, using the load context; setListener follows, and loadAd runs
        // last so callbacks are attached before any result can arrive.
        rewardVideo.setMainActivity(context).setIsPreLoad(false);

        rewardVideo.setListener(new CJRewardListener() {
            @Override
            public void onError(String code, String msg) {
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onLoad() {
                // When getBiddingType() returns 1, the unscaled eCPM is sent as a CNY bid price
                // ahead of callLoadSuccess.
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(rewardVideo.getEcpm() + "", BidPrice.CNY);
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

            // Nothing is forwarded at playback start; only the end of playback is reported,
            // through onVideoEnd.
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {
                callVideoAdPlayComplete();
            }

            @Override
            public void onReward(String requestId) {
                // The reward is always reported as granted, and requestId is not passed on.
                callVideoAdReward(true);
            }
        });

        rewardVideo.loadAd(unitId);
    }


    @Override
    public void destroyAd() {
        rewardVideo.destroy();
    }

    @Override
    public boolean isReady() {
        return rewardVideo.isValid();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> localParams) {
        rewardVideo.showAd(activity);
    }
}
