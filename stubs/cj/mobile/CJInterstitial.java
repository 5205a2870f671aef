// Stand-in for the LY ad SDK's interstitial (see CJBaseAd): shown in a dialog.
package cj.mobile;

import android.app.Activity;
import android.content.Context;

import cj.mobile.listener.CJInterstitialListener;

public class CJInterstitial extends CJBaseAd {
    public void loadAd(Context context, String unitId, CJInterstitialListener listener) {
        this.listener = listener;
        loadAndReport(unitId);
    }

    public void setListener(CJInterstitialListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        showDialog(activity);
    }
}
