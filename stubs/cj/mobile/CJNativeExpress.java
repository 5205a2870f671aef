// Stand-in for the LY ad SDK's native express ad (see CJBaseAd): the loaded view, at the
// requested size in px, reports a show when it is attached to a window; its close control
// removes it from its parent.
package cj.mobile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.listener.CJNativeExpressListener;

public class CJNativeExpress extends CJBaseAd {
    public void loadAd(Context context, int width, int height, String unitId, CJNativeExpressListener listener) {
        if (!load(unitId)) {
            listener.onError(EMPTY_UNIT_CODE, EMPTY_UNIT_MSG);
            return;
        }
        View ad = adView(context, v -> listener.onClick((View) v.getParent()), v -> {
            View banner = (View) v.getParent();
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            listener.onClose(banner);
        });
        ad.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                listener.onShow(view);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        listener.loadSuccess(ad);
    }
}
