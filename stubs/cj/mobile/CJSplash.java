// Stand-in for the LY ad SDK's splash (see CJBaseAd): shown in the given container at the loaded
// size in px (filling the container where a side is 0); its close control removes it.
package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;

public class CJSplash extends CJBaseAd {
    private int width;
    private int height;

    public void loadAd(Context context, String unitId, int width, int height, CJSplashListener listener) {
        this.width = width;
        this.height = height;
        this.listener = listener;
        loadAndReport(unitId);
    }

    public void showAd(Activity activity, ViewGroup container) {
        valid = false;
        View ad = adView(activity, v -> listener.onClick(), v -> {
            container.removeView((View) v.getParent());
            listener.onClose();
        });
        container.addView(ad, new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onShow();
    }
}
