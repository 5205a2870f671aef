// Stand-in for the SubMail one-login SDK (a sign-in service): no operator traffic. It answers from
// the phone's SIM and network; its login page is the GenLoginAuthActivity stand-in. Codes and
// tokens are plain strings made from the request.
package com.submail.onelogin.sdk.client;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import standin.SimOperator;

public class SubSDK {
    static final String NOT_INIT = "SubSDK is not initialised";

    /** Null until init succeeds. */
    public static String appId;
    public static boolean showLog;
    public static int timeout;
    /** The pre-login access code, which delScrip clears. */
    public static String accessCode;

    public static void init(Context context, String appId, String appKey, SubCallback callback) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            callback.onResult(false, "appId and appKey are required");
            return;
        }
        SubSDK.appId = appId;
        callback.onResult(true, "init success");
    }

    public static void getLoginAccessCode(Context context, SubCallback callback) {
        if (appId == null) {
            callback.onResult(false, NOT_INIT);
            return;
        }
        accessCode = "access-" + appId + "-" + SimOperator.CODES[getOperatortype(context)];
        callback.onResult(true, accessCode);
    }

    /** Opens the login page; the callback answers when the person logs in there. */
    public static void getLoginToken(Context context, GenAuthThemeConfig config, SubCallback callback) {
        if (appId == null) {
            callback.onResult(false, NOT_INIT);
            return;
        }
        GenLoginAuthActivity.config = config;
        GenLoginAuthActivity.onLogin = () -> callback.onResult(true,
                "token-" + appId + "-" + SimOperator.CODES[getOperatortype(context)]);
        context.startActivity(new Intent(context, GenLoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** 0 no network, 1 mobile data, 2 Wi-Fi. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }

    public static int getOperatortype(Context context) {
        return SimOperator.type(context);
    }

    public static void isShowLog(boolean show) {
        showLog = show;
    }

    public static void delScrip(Context context) {
        accessCode = null;
    }

    public static void setTimeout(int overTime) {
        timeout = overTime;
    }

    public static void quitActivity(Context context) {
        if (GenLoginAuthActivity.current != null) {
            GenLoginAuthActivity.current.finish();
        }
    }

    public static void getPhoneNumber(Context context, SubCallback callback) {
        String number = appId == null ? null : SimOperator.maskedNumber(context);
        callback.onResult(number != null, number == null ? "" : number);
    }
}
