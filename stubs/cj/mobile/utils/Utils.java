// Stand-in for the LY ad SDK's utilities: dp to px for the device's density.
package cj.mobile.utils;

import android.content.Context;

public class Utils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
