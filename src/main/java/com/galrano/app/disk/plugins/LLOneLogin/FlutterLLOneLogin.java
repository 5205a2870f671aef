/*
 * Bridges a Flutter method channel to the one-key login SDK's singleton manager.
 * onAttachedToEngine creates the static channel and registers this instance as its handler, and
 * onMethodCall then dispatches on the method name. The asynchronous calls (init, phone-info
 * prefetch and opening the auth page) answer the pending Result from an SDK listener with a map of
 * code and result text. Configuration calls answer at once with null, or with the value the SDK
 * returns. Later SDK events (the one-key login outcome, privacy link clicks, action events and the
 * auth activity's lifecycle) are pushed to Dart by invoking methods on the same static channel, so
 * the plugin must be attached before any of them fire.
 */
package com.galrano.app.disk.plugins.LLOneLogin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.shlogin.sdk.OneKeyLoginManager;
import com.shlogin.sdk.listener.ActionListener;
import com.shlogin.sdk.listener.GetPhoneInfoListener;
import com.shlogin.sdk.listener.InitListener;
import com.shlogin.sdk.listener.LoginActivityStatusListener;
import com.shlogin.sdk.listener.OneKeyLoginListener;
import com.shlogin.sdk.listener.OpenLoginAuthListener;
import com.galrano.app.disk.MyApplication;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import llsupport.AlertHelper;
import llsupport.ThemeConfigFactory;

public class FlutterLLOneLogin extends FlutterActivity implements MethodChannel.MethodCallHandler, FlutterPlugin {

    public static String logTag = "FlutterLLOneLogin";

    /**
     * 定义一个渠道，用于接收flutter那边传递过来的消息
     */
    public static final String channelName = "com.disk.native.receive/LLOneLogin";

    /**
     * Used only to reach the application object and as the launch context for the privacy protocol
     * page; onMethodCall casts getApplicationContext() to MyApplication wherever it needs one.
     */
    public Context context;
    /**
     * Static so that SDK listeners and notifyPrivacyClick can push events without holding this
     * instance; each attach replaces it with a channel on the newest engine's messenger.
     */
    public static MethodChannel channel;
    /**
     * Written only by openLoginAuth, from its isDark argument, and then passed to
     * ThemeConfigFactory before the auth page opens.
     */
    public static boolean isDark;


    public FlutterLLOneLogin(@NonNull Context context) {
        super();
        this.context = context;
    }

    /**
     * Forwards a privacy link click to Dart as a "setPrivacyOnClickListener" call carrying url and
     * name; it reads the static channel, so it works only after onAttachedToEngine has run.
     */
    public static void notifyPrivacyClick(String url, String name) {
        Map arguments = new HashMap();
        arguments.put("url", url);
        arguments.put("name", name);

        channel.invokeMethod("setPrivacyOnClickListener", arguments);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // The Result is answered later from the SDK's InitListener, not here; a missing appId
        // makes requireNonNull throw before init is called.
        if (call.method.equals("initLLOneLogin")) {
            MyApplication myApplication = (MyApplication) context.getApplicationContext();

            if (myApplication != null) {
                // toString accepts any argument type, so a numeric 123 from Dart becomes the text
                // "123".
                String appId = Objects.requireNonNull(((Map) call.arguments).get("appId")).toString();
                OneKeyLoginManager.getInstance().init(myApplication, appId, new InitListener() {
                    @Override
                    public void getInitStatus(int code, String resultMessage) {
                        Map map = new HashMap();
                        map.put("code", code);
                        map.put("result", resultMessage);
                        result.success(map);
                    }
                });
            } else {
                Log.d(logTag, "初始化失败：10086, 没找到myApplication");
                result.error("10086", "没找到myApplication", null);
            }
        } else if (call.method.equals("getPhoneInfo")) {
            // Answers asynchronously with the SDK's status code and message once the phone-info
            // prefetch finishes.
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String resultMessage) {
                    Map map = new HashMap();
                    map.put("code", code);
                    map.put("result", resultMessage);
                    result.success(map);
                }
            });
        } else if (call.method.equals("openLoginAuth")) {
            // Boolean.parseBoolean returns true only for "true", ignoring case, so values such as
            // "yes" or "1" give false; a missing key throws instead.
            String isDarkStr = Objects.requireNonNull(((Map) call.arguments).get("isDark")).toString();
            isDark = Boolean.parseBoolean(isDarkStr);

            MyApplication myApplication = (MyApplication) context.getApplicationContext();
            if (myApplication == null) {
                result.error("10086", "没找到myApplication", null);
                return;
            }

            // The theme is set before openLoginAuth so the page opens with the chosen light or
            // dark config; the second argument is passed as null.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ThemeConfigFactory.create(myApplication, isDark), null);
            // The first listener answers this call's Result with the page-open status. The login
            // outcome arrives later, after the Result has been used, so the second listener sends
            // it as a separate "getOneKeyLoginStatus" channel event.
            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int code, String resultMessage) {
                    Map map = new HashMap();
                    map.put("code", code);
                    map.put("result", resultMessage);

                    result.success(map);
                }
            }, new OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(int code, String resultMessage) {
                    Map map = new HashMap();
                    map.put("code", code);
                    map.put("result", resultMessage);


                    Log.d(FlutterLLOneLogin.getLogTag(), "getOneKeyLoginStatus结果" + map.toString());
                    FlutterLLOneLogin.getChannel().invokeMethod("getOneKeyLoginStatus", map);
                }
            });
        } else if (call.method.equals("setDebug")) {
            String flagString = Objects.requireNonNull(((Map) call.arguments).get("flag")).toString();
            boolean flag = Boolean.parseBoolean(flagString);

            OneKeyLoginManager.getInstance().setDebug(flag);

            result.success(null);
        } else if (call.method.equals("setTimeOutForPreLogin")) {
            // Integer.parseInt accepts only whole-number text: "5" gives 5, while "3.5" or a
            // missing key throws before the SDK is called.
            String timeOutString = Objects.requireNonNull(((Map) call.arguments).get("timeOut")).toString();
            int timeOut = Integer.parseInt(timeOutString);

            OneKeyLoginManager.getInstance().setTimeOutForPreLogin(timeOut);

            result.success(null);
        } else if (call.method.equals("setLoadingVisibility")) {
            String flagString = Objects.requireNonNull(((Map) call.arguments).get("flag")).toString();
            boolean flag = Boolean.parseBoolean(flagString);

            OneKeyLoginManager.getInstance().setLoadingVisibility(flag);

            result.success(null);
        } else if (call.method.equals("setCheckBoxValue")) {
            String flagString = Objects.requireNonNull(((Map) call.arguments).get("flag")).toString();
            boolean flag = Boolean.parseBoolean(flagString);

            OneKeyLoginManager.getInstance().setCheckBoxValue(flag);

            result.success(null);
        } else if (call.method.equals("clearScripCache")) {
            MyApplication myApplication = (MyApplication) context.getApplicationContext();

            if (myApplication != null) {
                OneKeyLoginManager.getInstance().clearScripCache(myApplication);
                result.success(null);
            } else {
                result.error("10086", "没找到myApplication", null);
            }
        } else if (call.method.equals("getOperatorType")) {
            MyApplication myApplication = (MyApplication) context.getApplicationContext();

            if (myApplication != null) {
                // The SDK's operator value is returned to Dart unchanged, with no mapping applied
                // here.
                result.success(OneKeyLoginManager.getInstance().getOperatorType(myApplication));
            } else {
                result.error("10086", "没找到myApplication", null);
            }
        } else if (call.method.equals("getOperatorInfo")) {
            MyApplication myApplication = (MyApplication) context.getApplicationContext();

            if (myApplication != null) {
                result.success(OneKeyLoginManager.getInstance().getOperatorInfo(myApplication));
            } else {
                result.error("10086", "没找到myApplication", null);
            }
        } else if (call.method.equals("setPrivacyOnClickListener")) {
            // Until Dart calls this method, privacy link clicks are not forwarded; after that,
            // each click reaches notifyPrivacyClick.
            OneKeyLoginManager.getInstance().setPrivacyOnClickListener((url, name) -> {
                notifyPrivacyClick(url, name);
            });
            result.success(null);
        } else if (call.method.equals("checkProcessesEnable")) {
            String flagString = Objects.requireNonNull(((Map) call.arguments).get("flag")).toString();
            boolean flag = Boolean.parseBoolean(flagString);
            OneKeyLoginManager.getInstance().checkProcessesEnable(flag);
            result.success(null);
        } else if (call.method.equals("setActionListener")) {
            // Every SDK action event is relayed to Dart under the same name used to register it,
            // with its type, code and message in one map.
            OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
                @Override
                public void ActionListner(int type, int code, String message) {
                    Map arguments = new HashMap();
                    arguments.put("type", type);
                    arguments.put("code", code);
                    arguments.put("message", message);
                    channel.invokeMethod("setActionListener", arguments);
                }
            });
            result.success(null);

        } else if (call.method.equals("finishAuthActivity")) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            result.success(null);
        } else if (call.method.equals("startPrivacyProtocolActivity")) {
            // Both url and name must be present or requireNonNull throws; the page is started from
            // the plugin's stored context.
            Map arguments = (Map) call.arguments;
            String url = Objects.requireNonNull(arguments.get("url")).toString();
            String name = Objects.requireNonNull(arguments.get("name")).toString();
            OneKeyLoginManager.getInstance().startPrivacyProtocolActivity(context, url, name);

            result.success(null);
        } else if (call.method.equals("setLoginActivityStatusListener")) {
            // Lifecycle events carry no arguments, so Dart learns only that the auth activity was
            // created or destroyed.
            OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
                @Override
                public void onActivityCreated(Activity activity) {
                    channel.invokeMethod("onActivityCreated", null);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    channel.invokeMethod("onActivityDestroyed", null);
                }
            });
            result.success(null);

        } else if (call.method.equals("showAlert")) {
            // Unlike the other branches, this one passes the application object straight to
            // AlertHelper without a null check.
            String message = Objects.requireNonNull(((Map) call.arguments).get("message")).toString();
            MyApplication myApplication = (MyApplication) context.getApplicationContext();
            AlertHelper.showAlert(myApplication, message);
            result.success(null);
        }

    }

    public static String getLogTag() {
        return logTag;
    }

    public static MethodChannel getChannel() {
        return channel;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Removing the handler stops incoming calls, but the static channel stays set, so SDK
        // listeners can still invoke methods on it.
        channel.setMethodCallHandler(null);
    }
}
