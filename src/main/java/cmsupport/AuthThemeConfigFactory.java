/*
 * Returns an unbuilt builder, so callers may add settings before build(); AppTest builds it and
 * hands it to GenLoginAuthActivity.
 */
package cmsupport;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckedChangeListener;
import com.galrano.app.disk.plugins.onelogin.CustomView;

/**
 * Builds the operator login page theme around CustomView.
 */
public class AuthThemeConfigFactory {
    /**
     * A new CustomView is made on each call and receives showBackBtn, isDark and the back and
     * switch listeners. Only the privacy URLs, the starting checkbox state and the login and
     * checked listeners go to the builder itself. Null listeners pass straight through, as AppTest
     * does with all four.
     */
    public static GenAuthThemeConfig.Builder create(Context context,
                                                    boolean showBackBtn,
                                                    boolean isChecked,
                                                    boolean isDark,
                                                    String protocolUrl1,
                                                    String protocolUrl2,
                                                    GenBackPressedListener backPressedListener,
                                                    SwitchLoginListener switchLoginListener,
                                                    GenAuthLoginListener authLoginListener,
                                                    GenCheckedChangeListener checkedChangeListener) {
        return new GenAuthThemeConfig.Builder()
                .setAuthContentView(new CustomView(context, showBackBtn, isDark, backPressedListener, switchLoginListener))
                .setPrivacyUrls(protocolUrl1, protocolUrl2)
                .setPrivacyState(isChecked)
                .setAuthLoginListener(authLoginListener)
                .setCheckedChangeListener(checkedChangeListener);
    }
}
