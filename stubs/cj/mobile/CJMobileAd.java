// Stand-in for the LY ad SDK's entry point: start-up for an app id, and the SDK's version.
package cj.mobile;

import android.content.Context;

public class CJMobileAd {
    /** The app id the SDK was started for; null until init. */
    public static String appId;

    public static void init(Context context, String appId) {
        CJMobileAd.appId = appId;
    }

    public static String getSdkVersion() {
        return "standin-1.0";
    }
}
