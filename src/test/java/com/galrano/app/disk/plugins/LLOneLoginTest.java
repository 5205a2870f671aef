/*
 * Drives the one-key login plugin through its method channel from a simulated Dart side under
 * Robolectric, and checks both the replies and what each call leaves on the shared
 * OneKeyLoginManager singleton. setUp clears the manager's appId, sets the SIM the operator
 * answers come from, and launches the simulated engine, so every test starts uninitialised. Tests
 * that need the login page go through openPage (initLLOneLogin, then openLoginAuth), build
 * OneKeyLoginActivity with Robolectric and tap its views; what the plugin then sends toward Dart
 * is read back with dart.last by method name.
 */
package com.galrano.app.disk.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;

import com.galrano.app.disk.Dart;
import com.galrano.app.disk.R;
import com.galrano.app.disk.plugins.LLOneLogin.FlutterLLOneLogin;
import com.shlogin.sdk.OneKeyLoginActivity;
import com.shlogin.sdk.OneKeyLoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LLOneLoginTest {
    private static final String CHANNEL = FlutterLLOneLogin.channelName;
    private final Dart dart = new Dart(CHANNEL);
    /**
     * A process-wide singleton whose fields outlive each test instance, which is why setUp resets
     * appId and why assertions read its fields directly.
     */
    private final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
    private Application app;

    @Before
    public void setUp() {
        // Only appId is reset: initWithEmptyAppIdFails asserts it stays null, and the first
        // getPhoneInfo in initThenPhoneInfoAndOperator expects code 1001 before any init.
        manager.appId = null;
        // The tests expect this SIM to give operator CMCC and the masked number 138****5678, which
        // keeps the first three and last four of the 11 digits.
        Dart.sim("46000", "13812345678");
        dart.launch(null);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns only the reply's value; tests that must see whether a call was answered keep the
     * whole Reply from dart.call.
     */
    private Object call(String method, Object arguments) {
        return dart.call(CHANNEL, method, arguments).value;
    }

    /**
     * Initialises with appId ll-1 first, since the token expected after a login tap is built from
     * it; isDark goes over as the text true or false, and the Reply is returned so the caller can
     * check its code once the page exists.
     */
    private Dart.Reply openPage(String isDark) {
        call("initLLOneLogin", Map.of("appId", "ll-1"));
        return dart.call(CHANNEL, "openLoginAuth", Map.of("isDark", isDark));
    }

    @Test
    public void initThenPhoneInfoAndOperator() {
        // Before init getPhoneInfo answers 1001; after an init that answers 1000, the same call
        // gives 1000 and the masked number.
        assertEquals(1001, ((Map<?, ?>) call("getPhoneInfo", null)).get("code"));
        assertEquals(1000, ((Map<?, ?>) call("initLLOneLogin", Map.of("appId", "ll-1"))).get("code"));
        assertEquals(Map.of("code", 1000, "result", "138****5678"), call("getPhoneInfo", null));
        assertEquals("CMCC", call("getOperatorType", null));
        assertEquals("中国移动", call("getOperatorInfo", null));
    }

    @Test
    public void initWithEmptyAppIdFails() {
        // An empty appId fails with 1001 and is not stored: the manager's appId stays null rather
        // than becoming the empty string.
        assertEquals(1001, ((Map<?, ?>) call("initLLOneLogin", Map.of("appId", ""))).get("code"));
        assertNull(manager.appId);
    }

    @Test
    public void openLoginAuthDarkThenLight() {
        Dart.Reply open = openPage("true");
        // The theme lands on the manager's authUIConfig during openLoginAuth, before any page
        // exists: true gives darkMainBg, and the later openPage with false gives white.
        assertEquals(app.getColor(R.color.darkMainBg), manager.authUIConfig.backgroundColor);
        OneKeyLoginActivity page = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        assertEquals(1000, ((Map<?, ?>) open.value).get("code"));
        // The box is ticked before the login tap; the expected token token-ll-1-CMCC joins the
        // appId ll-1 and the operator CMCC.
        page.checkBox.setChecked(true);
        page.loginButton.performClick();
        assertEquals(Map.of("code", 1000, "result", "token-ll-1-CMCC"), dart.last("getOneKeyLoginStatus").arguments);

        openPage("false");
        assertEquals(Color.WHITE, manager.authUIConfig.backgroundColor);
    }

    @Test
    public void settingsReachTheManager() {
        // Flags go over as text: true and TRUE both turn a setting on, while 1 turns debug off
        // again below.
        call("setDebug", Map.of("flag", "true"));
        call("setTimeOutForPreLogin", Map.of("timeOut", "5"));
        call("setLoadingVisibility", Map.of("flag", "TRUE"));
        call("setCheckBoxValue", Map.of("flag", "true"));
        call("checkProcessesEnable", Map.of("flag", "true"));
        assertTrue(manager.debug && manager.loadingVisibility && manager.checkBoxValue && manager.processesEnable);
        assertEquals(5, manager.timeOutForPreLogin);
        call("setDebug", Map.of("flag", "1"));
        assertEquals(false, manager.debug);

        manager.phoneInfo = "138****5678";
        call("clearScripCache", null);
        assertNull(manager.phoneInfo);

        openPage("false");
        OneKeyLoginActivity page = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        call("finishAuthActivity", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void timeOutMustBeWhole() {
        // The text 5.0 is not taken as a whole number: the NumberFormatException reaches the test
        // out of the call instead of becoming an error reply.
        assertThrows(NumberFormatException.class, () -> call("setTimeOutForPreLogin", Map.of("timeOut", "5.0")));
    }

    @Test
    public void pageEventsReachDart() {
        for (String method : new String[]{"setPrivacyOnClickListener", "setActionListener", "setLoginActivityStatusListener"}) {
            assertTrue(method, dart.call(CHANNEL, method, null).answered);
        }
        openPage("false");
        ActivityController<OneKeyLoginActivity> page = Robolectric.buildActivity(OneKeyLoginActivity.class).setup();
        assertNotNull(dart.last("onActivityCreated"));

        // With the CMCC SIM, a privacy link tap sends the CMCC terms name and link.
        page.get().privacyLink.performClick();
        assertEquals(Map.of("url", "https://terms.example/CMCC", "name", "中国移动认证服务条款"),
                dart.last("setPrivacyOnClickListener").arguments);
        page.get().checkBox.setChecked(true);
        assertEquals(Map.of("type", 1, "code", 1, "message", "checkbox"), dart.last("setActionListener").arguments);

        // The page goes through pause, stop and destroy in lifecycle order, and only then is
        // onActivityDestroyed expected.
        page.pause().stop().destroy();
        assertNotNull(dart.last("onActivityDestroyed"));
    }

    @Test
    public void protocolPageAndAlert() {
        // The url becomes the started Intent's data and the name its EXTRA_TITLE, read back from
        // Robolectric's record of started activities.
        call("startPrivacyProtocolActivity", Map.of("url", "https://terms.example/p", "name", "服务协议"));
        Intent protocol = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("https://terms.example/p", protocol.getDataString());
        assertEquals("服务协议", protocol.getStringExtra(Intent.EXTRA_TITLE));

        assertTrue(dart.call(CHANNEL, "showAlert", Map.of("message", "登录失败")).answered);
        assertEquals("登录失败", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
