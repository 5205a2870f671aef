// Stand-in for the one-key login SDK (a sign-in service): no operator traffic. It answers from the
// phone's SIM; its login page is OneKeyLoginActivity. Codes: 1000 success, 1001 failure. Tokens
// are plain strings made from the request.
package com.shlogin.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.shlogin.sdk.listener.ActionListener;
import com.shlogin.sdk.listener.GetPhoneInfoListener;
import com.shlogin.sdk.listener.InitListener;
import com.shlogin.sdk.listener.LoginActivityStatusListener;
import com.shlogin.sdk.listener.OneKeyLoginListener;
import com.shlogin.sdk.listener.OpenLoginAuthListener;
import com.shlogin.sdk.listener.PrivacyOnClickListener;

import standin.SimOperator;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    Context context;
    /** Null until init succeeds. */
    public String appId;
    public boolean debug;
    public int timeOutForPreLogin;
    public boolean loadingVisibility;
    public boolean checkBoxValue;
    public boolean processesEnable;
    public AuthUIConfig authUIConfig;
    /** The pre-login phone info, which clearScripCache clears. */
    public String phoneInfo;
    boolean finishOnLogin;
    OpenLoginAuthListener openLoginAuthListener;
    OneKeyLoginListener oneKeyLoginListener;
    PrivacyOnClickListener privacyOnClickListener;
    ActionListener actionListener;
    LoginActivityStatusListener loginActivityStatusListener;

    public void init(Context context, String appId, InitListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.getInitStatus(1001, "appId is empty");
            return;
        }
        this.context = context;
        this.appId = appId;
        listener.getInitStatus(1000, "init success");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (appId == null) {
            listener.getPhoneInfoStatus(1001, "not initialised");
            return;
        }
        phoneInfo = SimOperator.maskedNumber(context);
        if (phoneInfo == null) {
            listener.getPhoneInfoStatus(1001, "the phone reports no number");
        } else {
            listener.getPhoneInfoStatus(1000, phoneInfo);
        }
    }

    /**
     * This stub ignores the landscape config and always uses the portrait one; the SDK applies the
     * landscape one when the page is in landscape.
     */
    public void setAuthThemeConfig(AuthUIConfig portrait, AuthUIConfig landscape) {
        authUIConfig = portrait;
    }

    /** Opens the login page, which answers openListener; the login outcome goes to loginListener. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (appId == null) {
            openListener.getOpenLoginAuthStatus(1001, "not initialised");
            return;
        }
        this.finishOnLogin = finishOnLogin;
        openLoginAuthListener = openListener;
        oneKeyLoginListener = loginListener;
        context.startActivity(new Intent(context, OneKeyLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    String loginToken() {
        return "token-" + appId + "-" + SimOperator.CODES[SimOperator.type(context)];
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTimeOutForPreLogin(int timeOut) {
        timeOutForPreLogin = timeOut;
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisibility = visible;
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
    }

    public void clearScripCache(Context context) {
        phoneInfo = null;
    }

    public String getOperatorType(Context context) {
        return SimOperator.CODES[SimOperator.type(context)];
    }

    public String getOperatorInfo(Context context) {
        return SimOperator.NAMES[SimOperator.type(context)];
    }

    public void setPrivacyOnClickListener(PrivacyOnClickListener listener) {
        privacyOnClickListener = listener;
    }

    public void checkProcessesEnable(boolean enable) {
        processesEnable = enable;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void finishAuthActivity() {
        if (OneKeyLoginActivity.current != null) {
            OneKeyLoginActivity.current.finish();
        }
    }

    public void startPrivacyProtocolActivity(Context context, String url, String name) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra(Intent.EXTRA_TITLE, name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setLoginActivityStatusListener(LoginActivityStatusListener listener) {
        loginActivityStatusListener = listener;
    }
}
