// Stand-in for the WindMill mediation's custom banner adapter base.
package com.windmill.sdk.custom;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomAdapter {
    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract View getBannerView();
}
