/*
 * Picks the two colours of an AuthUIConfig from isDark.
 */
package llsupport;

import android.graphics.Color;

import com.galrano.app.disk.MyApplication;
import com.galrano.app.disk.R;
import com.shlogin.sdk.AuthUIConfig;

/**
 * The one-key login page's colours, in the app's dark or light style.
 */
public class ThemeConfigFactory {
    public static AuthUIConfig create(MyApplication app, boolean isDark) {
        // Dark mode resolves darkMainBg through app and pairs it with white; light mode passes
        // white, then black.
        if (isDark) {
            return new AuthUIConfig(app.getColor(R.color.darkMainBg), Color.WHITE);
        }
        return new AuthUIConfig(Color.WHITE, Color.BLACK);
    }
}
