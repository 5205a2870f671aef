/*
 * Bridges a Flutter method channel to the FlyVerify one-tap phone login SDK. On attach the plugin
 * registers itself as the channel's handler. Dart calls initMobOneLogin to choose a provider,
 * which is kept in a static field shared by every instance. It then calls preGetPhoneNumber to
 * fetch the masked number and UI text, and getLoginToken to obtain tokens. Each SDK call answers
 * Dart asynchronously from its callback, returning plain maps on success and the SDK's error code
 * on failure.
 */
package com.galrano.app.disk.plugins.mobOneLogin;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.fly.FlySDK;
import cn.fly.verify.FlyVerify;
import cn.fly.verify.common.callback.OperationCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.pure.entity.PreVerifyResult;
import cn.fly.verify.pure.entity.UiElement;
import cn.fly.verify.pure.entity.VerifyResult;

import login.LoginType;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterMobOneLogin extends FlutterActivity implements MethodChannel.MethodCallHandler, FlutterPlugin {

    public static String logTag = "FlutterMobOneLogin";

    public Context context;

    public FlutterMobOneLogin(@NonNull Context context) {
        super();
        this.context = context;
    }

    /**
     * Starts as Mob, so the two FlyVerify calls are allowed even before initMobOneLogin runs.
     * Being static, a change made through any instance applies to all of them.
     */
    public static LoginType loginType = LoginType.OneLoginType_Mob;
    /**
     * Submits the policy grant to the SDK only when Mob is chosen. Picking LL stores the type and
     * makes no SDK call.
     */
    public void setLoginType(LoginType type) {
        FlutterMobOneLogin.loginType = type;
        if (type == LoginType.OneLoginType_Mob) {
            FlySDK.submitPolicyGrantResult(true);
            Log.d(logTag, "用户默认同意");
        }
    }

    public static final String CHANNEL_NAME = "com.disk.native.receive/mobOneLogin";

    public static MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Stored statically so that onDetachedFromEngine can reach the channel created here.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), FlutterMobOneLogin.CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("initMobOneLogin")) {
            // 初始化MobOneLogin
            Map arguments = (Map) call.arguments;
            Object type = arguments.get("type");

            // The "type" argument must be present and parse as an integer. For example, 1 selects
            // LL, while 0, 2 or any other integer selects Mob.
            setLoginType(Integer.parseInt(type.toString()) == 1 ?
                    LoginType.OneLoginType_LL : LoginType.OneLoginType_Mob);
            // Replies at once with null; setLoginType gives no result to report.
            result.success(null);
        } else if (call.method.equals("preGetPhoneNumber")) {
            // FlyVerify is called only while Mob is selected; otherwise the call fails with 10086.
            if (FlutterMobOneLogin.loginType == LoginType.OneLoginType_Mob) {
                // The Dart result is completed later, from whichever callback the SDK invokes, not
                // before this method returns.
                FlyVerify.preVerify(new OperationCallback<PreVerifyResult>() {
                    @Override
                    public void onComplete(PreVerifyResult preVerifyResult) {
                        Log.d(FlutterMobOneLogin.getLogTag(), "preGetPhoneNumber返回成功");

                        // The phone number here is the masked form; the full number is not part of
                        // this result.
                        String securityPhone = preVerifyResult.getSecurityPhone();
                        String operator = preVerifyResult.getOperator();

                        // Privacy name, URL and slogan are nested under "uiElement" so Dart can
                        // build its consent screen from them.
                        UiElement uiElement = preVerifyResult.getUiElement();
                        String privacyName = uiElement.getPrivacyName();
                        String privacyUrl = uiElement.getPrivacyUrl();
                        String slogan = uiElement.getSlogan();
                        Map uiElementMap = new HashMap();
                        uiElementMap.put("privacyName", privacyName);
                        uiElementMap.put("privacyUrl", privacyUrl);
                        uiElementMap.put("slogan", slogan);

                        Map res = new HashMap();
                        res.put("securityPhone", securityPhone);
                        res.put("operator", operator);
                        res.put("uiElement", uiElementMap);

                        result.success(res);
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        Log.d(FlutterMobOneLogin.getLogTag(), "preGetPhoneNumber返回失败");
                        int errCode = e.getCode();

                        String msg = e.getMessage();
                        // The numeric SDK code becomes the string error code, and the exception
                        // text is passed as details.
                        result.error(String.valueOf(errCode), msg, e.toString());
                    }
                });
            } else {
                result.error("10086", "当前登录类型不是Mob", null);
            }
        } else if (call.method.equals("getLoginToken")) {
            if (FlutterMobOneLogin.loginType == LoginType.OneLoginType_Mob) {
                // Same gate as preGetPhoneNumber: the SDK is called only while Mob is the stored
                // type.
                FlyVerify.verify(new OperationCallback<VerifyResult>() {
                    @Override
                    public void onComplete(VerifyResult verifyResult) {
                        Log.d(FlutterMobOneLogin.getLogTag(), "getLoginToken返回成功");

                        String operator = verifyResult.getOperator();
                        String opToken = verifyResult.getOpToken();
                        String token = verifyResult.getToken();
                        // The map keys opToken, operator and token are what the Dart side reads,
                        // so renaming them breaks the caller.
                        Map res = new HashMap();
                        res.put("opToken", opToken);
                        res.put("operator", operator);
                        res.put("token", token);
                        result.success(res);
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        Log.d(FlutterMobOneLogin.getLogTag(), "getLoginToken返回失败");

                        int errCode = e.getCode();
                        String msg = e.getMessage();
                        result.error(String.valueOf(errCode), msg, e.toString());
                    }
                });
            } else {
                result.error("10086", "当前登录类型不是Mob", null);
            }
        } else {
            // Any other method name is reported to Dart as not implemented.
            result.notImplemented();
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clears only the handler; the static channel field still refers to the old channel.
        channel.setMethodCallHandler(null);
    }
}
