// Stand-in base of the LY ad SDK's formats (an ad service, not rebuilt): no ad traffic. A load
// with an empty unit id fails; any other loads at once, with an eCPM made from the unit id. A
// shown ad is a plain view: a tap on it reports a click, its close control a close. isValid() is
// true from the load until the ad is shown or destroyed.
package cj.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cj.mobile.listener.CJInterstitialListener;

public class CJBaseAd {
    static final String EMPTY_UNIT_CODE = "20001";
    static final String EMPTY_UNIT_MSG = "unit id is empty";

    String unitId;
    int ecpm;
    boolean valid;
    CJInterstitialListener listener;

    CJBaseAd() {
    }

    boolean load(String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return false;
        }
        this.unitId = unitId;
        ecpm = 100 + Math.floorMod(unitId.hashCode(), 1900);
        valid = true;
        return true;
    }

    void loadAndReport(String unitId) {
        if (load(unitId)) {
            listener.onLoad();
        } else {
            listener.onError(EMPTY_UNIT_CODE, EMPTY_UNIT_MSG);
        }
    }

    public int getEcpm() {
        return ecpm;
    }

    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
    }

    /** The ad: its "ad" view takes a click, its "close" view closes. Each gets the tapped child. */
    static FrameLayout adView(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(0xFFFFE082);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setGravity(Gravity.CENTER);
        label.setTag("ad");
        label.setOnClickListener(onClick);
        ad.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTag("close");
        close.setOnClickListener(onClose);
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return ad;
    }

    /** Shows the ad full screen in a dialog; closing it dismisses the dialog. */
    Dialog showDialog(Activity activity) {
        valid = false;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView(activity, v -> listener.onClick(), v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
        listener.onShow();
        return dialog;
    }
}
