// Stand-in for androidx.core's ContextCompat (androidx.core is not served): the colour lookup.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        // This stub always calls Context.getColor, which exists only from API 23, while androidx's
        // ContextCompat falls back to the resources below API 23.
        return context.getColor(id);
    }
}
