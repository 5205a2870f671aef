// Stand-in for the LY ad SDK's defaults: the default splash size in px, the whole screen.
package cj.mobile.utils;

import android.content.res.Resources;

public class Common {
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int height = Resources.getSystem().getDisplayMetrics().heightPixels;
}
