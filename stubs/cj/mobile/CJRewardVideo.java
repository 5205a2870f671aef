// Stand-in for the LY ad SDK's reward video (see CJBaseAd): shown in a dialog; played to its end
// (VIDEO_MS) while still open, it reports the video end and the reward.
package cj.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.listener.CJRewardListener;

public class CJRewardVideo extends CJBaseAd {
    public static final long VIDEO_MS = 15000;

    /** The stand-in shows in the Activity given to showAd, so it needs no main activity. */
    public CJRewardVideo setMainActivity(Context context) {
        return this;
    }

    /** The stand-in loads at once either way. */
    public CJRewardVideo setIsPreLoad(boolean isPreLoad) {
        return this;
    }

    public void setListener(CJRewardListener listener) {
        this.listener = listener;
    }

    public void loadAd(String unitId) {
        loadAndReport(unitId);
    }

    public void showAd(Activity activity) {
        CJRewardListener reward = (CJRewardListener) listener;
        Dialog dialog = showDialog(activity);
        reward.onVideoStart();
        String requestId = "reward-" + unitId;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                reward.onVideoEnd();
                reward.onReward(requestId);
            }
        }, VIDEO_MS);
    }
}
