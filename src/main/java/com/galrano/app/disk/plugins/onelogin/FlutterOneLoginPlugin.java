/*
 * Bridges a Flutter method channel to the SubSDK one-tap login client: onAttachedToEngine creates
 * the static channel, and onMethodCall dispatches on the method name. init stores appId and appKey
 * and initializes the SDK. getLoginToken builds a themed auth page through AuthThemeConfigFactory,
 * wiring back, switch-number, login-button and checkbox listeners that push events to Dart over
 * the same channel, then answers its Result when the token callback fires. Instance fields carry
 * state between calls: isChecked is updated by the checkbox listener and read when the next page
 * is built and when the login button is pressed.
 */
package com.galrano.app.disk.plugins.onelogin;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckedChangeListener;
import com.submail.onelogin.sdk.client.SubCallback;
import com.submail.onelogin.sdk.client.SubSDK;
import com.galrano.app.disk.MyApplication;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import cmsupport.AuthThemeConfigFactory;
import cmsupport.SwitchLoginListener;

public class FlutterOneLoginPlugin extends FlutterActivity implements MethodChannel.MethodCallHandler, FlutterPlugin {
    public Context context;
    /**
     * Static so that the anonymous listeners built in getLoginToken can invoke Dart methods; each
     * attach replaces it.
     */
    public static MethodChannel channel;
    public static String logTag = "FlutterOneLoginPlugin";

    /**
     * 定义一个渠道，用于接收flutter那边传递过来的消息
     */
    public static final String channelName = "com.disk.native.receive/oneLogin";


    /**
     * Overwritten from the isShowBackBtn argument on each getLoginToken call before it is passed
     * to the theme factory.
     */
    public boolean showBackBtn = true;
    public boolean isDark = false;
    /**
     * These two agreement links are passed unchanged to the theme factory on every getLoginToken
     * call.
     */
    public String protocolUrl1 = "https://www.filedrive.example/pact/1";
    public String protocolUrl2 = "https://www.filedrive.example/pact/2";
    /**
     * Starts false and is changed only by the checkbox listener, so its latest value carries over
     * to the next page built on this instance and to the login-button check.
     */
    public boolean isChecked = false;
    public String appId = "";
    public String appKey = "";

    public FlutterOneLoginPlugin(@NonNull Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call,
                             @NonNull MethodChannel.Result result) {
        if (call.method.equals("init")) {
            Map arguments = (Map) call.arguments;
            // The casts require String values: a missing key gives null, and any other type throws
            // ClassCastException.
            appId = (String) arguments.get("appId");
            appKey = (String) arguments.get("appKey");

            // The Result is answered from the SDK callback with isSuccess and the SDK's data text.
            SubSDK.init(context, appId, appKey, new SubCallback() {
                @Override
                public void onResult(boolean isSuccess, String data) {
                    Map map = new HashMap();
                    map.put("isSuccess", isSuccess);
                    map.put("result", data);
                    result.success(map);
                }
            });
        } else if (call.method.equals("getLoginAccessCode")) {
            SubSDK.getLoginAccessCode(context, new SubCallback() {
                @Override
                public void onResult(boolean isSuccess, String data) {
                    Map map = new HashMap();
                    map.put("isSuccess", isSuccess);
                    map.put("result", data);

                    result.success(map);
                }
            });
        } else if (call.method.equals("getLoginToken")) {
            Map arguments = (Map) call.arguments;

            // Both flags are unboxed from Boolean, so a missing key throws NullPointerException
            // before the page is built.
            showBackBtn = (Boolean) arguments.get("isShowBackBtn");
            isDark = (Boolean) arguments.get("isDark");

            MyApplication myApplication = (MyApplication) context.getApplicationContext();
            if (myApplication != null) {
                // The application receives the dark flag before the page config is built.
                myApplication.setDark(isDark);
            }

            GenAuthThemeConfig authThemeConfig = AuthThemeConfigFactory.create(context,
                    this.showBackBtn,
                    isChecked,
                    isDark,
                    protocolUrl1,
                    protocolUrl2,
                    new GenBackPressedListener() {
                        @Override
                        public void onBackPressed() {
                            // 点击返回按钮回到 flutter 端
                            channel.invokeMethod("close", new HashMap());
                        }
                    },
                    new SwitchLoginListener() {
                        @Override
                        public void onSwitchLogin() {
                            // 点击切换号码，回到 flutter 端
                            channel.invokeMethod("switchLogin", new HashMap());

                        }
                    },
                    new GenAuthLoginListener() {
                        @Override
                        public void onAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
                            // 点击一键登录按钮，回到 flutter 端

                            if (!isChecked) {
                                if (MyApplication.getCurrentActivity() != null) {
                                    String agreeStr;
                                    int operatorType = SubSDK.getOperatortype(context);

                                    switch (operatorType) {
                                        case 1:
                                            agreeStr = "请先勾选登录即同意《服务协议》《隐私政策》和《中国移动认证服务条款》并授权统一认证使用本机号码";
                                            break;
                                        case 2:
                                            agreeStr = "请先勾选登录即同意《服务协议》《隐私政策》和《中国联通认证服务协议》并授权统一认证使用本机号码";
                                            break;
                                        case 3:
                                            agreeStr = "请先勾选登录即同意《服务协议》《隐私政策》和《中国电信天翼账号服务条款》并授权统一认证使用本机号码";
                                            break;
                                        default:
                                            agreeStr = "请先勾选登录即同意《服务协议》《隐私政策》并授权统一认证使用本机号码";
                                    }

                                    Toast toast = Toast.makeText(MyApplication.getCurrentActivity(), agreeStr, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 10);
                                    toast.show();
                                }
                            }

                            // This event is sent whether or not the box is checked, so the Dart
                            // side receives every login-button press.
                            channel.invokeMethod("oneLoginAction", new HashMap());
                        }
                    },

                    new GenCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(boolean isCheck) {
                            Map map = new HashMap();
                            map.put("isCheck", isCheck);
                            // isChecked is updated before the event is sent, so a later
                            // login-button press sees the new state.
                            isChecked = isCheck;
                            channel.invokeMethod("clickCheckBox", map);
                        }
                    }).build();

            // The Result stays pending until the SDK reports the token outcome, which is returned
            // as isSuccess plus the SDK's data text.
            SubSDK.getLoginToken(context, authThemeConfig, new SubCallback() {
                @Override
                public void onResult(boolean isSuccess, String data) {
                    Map map = new HashMap();
                    map.put("isSuccess", isSuccess);
                    map.put("result", data);

                    result.success(map);
                }
            });
        } else if (call.method.equals("getNetworkType")) {
            int networkType = SubSDK.getNetworkType(context);
            Map map = new HashMap();
            map.put("networkType", networkType);
            result.success(map);
        } else if (call.method.equals("getOperatorType")) {
            int operatorType = SubSDK.getOperatortype(context);
            Map map = new HashMap();
            map.put("operatorType", operatorType);
            result.success(map);
        } else if (call.method.equals("isShowLog")) {
            Map arguments = (Map) call.arguments;

            // Unboxing needs a Boolean under isShowLog, otherwise it throws; Dart always gets TRUE
            // back.
            SubSDK.isShowLog((Boolean) arguments.get("isShowLog"));
            result.success(Boolean.TRUE);
        } else if (call.method.equals("delScrip")) {
            SubSDK.delScrip(context);
            result.success(Boolean.TRUE);
        } else if (call.method.equals("setOverTime")) {
            Map arguments = (Map) call.arguments;
            // The Integer cast takes a Dart int such as 5000; a missing key fails on unboxing.
            SubSDK.setTimeout((Integer) arguments.get("overTime"));
            result.success(Boolean.TRUE);
        } else if (call.method.equals("quitAuthActivity")) {
            SubSDK.quitActivity(context);

            // new Handler() binds to the calling thread's looper, so the reply to Dart arrives
            // 1000 ms after quitActivity is called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    result.success(Boolean.TRUE);
                }
            }, 1000);

        } else if (call.method.equals("getPhoneNumber")) {
            SubSDK.getPhoneNumber(context, new SubCallback() {
                @Override
                public void onResult(boolean isSuccess, String data) {
                    Map map = new HashMap();
                    map.put("isSuccess", isSuccess);

                    // phoneNumber is added only for non-empty data: an empty string gives a map
                    // holding only isSuccess.
                    if (data.length() > 0) {
                        map.put("phoneNumber", data);
                    }

                    result.success(map);
                }
            });
        } else if (call.method.equals("showToast")) {
            Map arguments = (Map) call.arguments;

            // Both an activity and a msg value are needed for the toast, but the Result succeeds
            // either way.
            if (MyApplication.getCurrentActivity() != null && arguments.get("msg") != null) {
                Toast toast = Toast.makeText(
                        MyApplication.getCurrentActivity(),
                        (CharSequence) arguments.get("msg"),
                        Toast.LENGTH_SHORT);

                toast.setGravity(Gravity.CENTER, 0, 10);
                toast.show();
            }
            result.success(null);
        } else {
            // Any name not matched above is reported to Dart as not implemented.
            result.notImplemented();
        }
    }

    public static MethodChannel getChannel() {
        return channel;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Incoming calls stop after this, but the static channel field is left set.
        channel.setMethodCallHandler(null);
    }
}
