/*
 * Exercises the onelogin plugin's channel backed by SubSDK: init, access-code and number queries,
 * settings, and the GenLoginAuthActivity login page with its CustomView. getLoginToken stays
 * unanswered while the page is open; its Reply is kept in tokenReply and is answered only by a
 * login tap with the agreement box ticked. Taps on the page's back, switch, checkbox and login
 * views are forwarded to Dart and read back with dart.last. setUp clears the static SubSDK.appId
 * so init state does not carry between tests.
 */
package com.galrano.app.disk.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.galrano.app.disk.Dart;
import com.galrano.app.disk.R;
import com.galrano.app.disk.plugins.onelogin.CustomView;
import com.galrano.app.disk.plugins.onelogin.FlutterOneLoginPlugin;
import com.submail.onelogin.sdk.client.SubSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OneLoginPluginTest {
    private static final String CHANNEL = FlutterOneLoginPlugin.channelName;
    private final Dart dart = new Dart(CHANNEL);
    /**
     * Pending reply of the getLoginToken call made by openPage; the login tests check it after
     * tapping.
     */
    private Dart.Reply tokenReply;

    @Before
    public void setUp() {
        SubSDK.appId = null;
        Dart.sim("46000", "13812345678");
        dart.launch(null);
    }

    /**
     * Casts the value to a Map, so it suits only methods that answer with a map.
     */
    private Map<?, ?> call(String method, Object arguments) {
        return (Map<?, ?>) dart.call(CHANNEL, method, arguments).value;
    }

    /**
     * The token reply must still be pending when the page is built, since the token comes only
     * from the page's login tap; isShowBackBtn is always true here.
     */
    private GenLoginAuthActivity openPage(boolean isDark) {
        call("init", Map.of("appId", "app-1", "appKey", "key-1"));
        tokenReply = dart.call(CHANNEL, "getLoginToken", Map.of("isShowBackBtn", true, "isDark", isDark));
        assertFalse(tokenReply.answered);
        return Robolectric.buildActivity(GenLoginAuthActivity.class).setup().get();
    }

    /**
     * Finds the CustomView as the direct parent of the background view, so it relies on that view
     * sitting directly inside it.
     */
    private static CustomView customView(GenLoginAuthActivity page) {
        return (CustomView) page.findViewById(R.id.background).getParent();
    }

    @Test
    public void initThenAccessCodeAndPhoneNumber() {
        // Before init getPhoneNumber answers only isSuccess false, with no phoneNumber key.
        assertEquals(Map.of("isSuccess", false), call("getPhoneNumber", null));
        assertEquals(true, call("init", Map.of("appId", "app-1", "appKey", "key-1")).get("isSuccess"));
        Map<?, ?> accessCode = call("getLoginAccessCode", null);
        assertEquals(true, accessCode.get("isSuccess"));
        // The expected access code joins appId app-1 and the operator CMCC from the SIM.
        assertEquals("access-app-1-CMCC", accessCode.get("result"));
        assertEquals(Map.of("isSuccess", true, "phoneNumber", "138****5678"), call("getPhoneNumber", null));
    }

    @Test
    public void initWithEmptyAppKeyFails() {
        // An empty appKey fails init, and getLoginAccessCode then fails as well.
        assertEquals(false, call("init", Map.of("appId", "app-1", "appKey", "")).get("isSuccess"));
        assertEquals(false, call("getLoginAccessCode", null).get("isSuccess"));
    }

    @Test
    public void loginPageForwardsTapsToDart() {
        GenLoginAuthActivity page = openPage(true);
        CustomView view = customView(page);
        assertEquals("中国移动提供认证服务", view.providerView.getText().toString());
        assertEquals(page.getColor(R.color.darkMainBg),
                ((ColorDrawable) page.findViewById(R.id.background).getBackground()).getColor());

        // Each tap reaches Dart under its own method name; only the checkbox sends arguments, its
        // new checked state.
        view.backButton.performClick();
        assertTrue(dart.last("close") != null);
        view.switchLoginView.performClick();
        assertTrue(dart.last("switchLogin") != null);
        page.checkBox.setChecked(true);
        assertEquals(Map.of("isCheck", true), dart.last("clickCheckBox").arguments);

        page.loginButton.performClick();
        assertTrue(dart.last("oneLoginAction") != null);
        // With the box ticked the tap shows no toast, answers the pending reply with the token
        // built from app-1 and CMCC, and finishes the page.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Map.of("isSuccess", true, "result", "token-app-1-CMCC"), tokenReply.value);
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginTapWhileUncheckedToastsTheAgreement() {
        // The SIM is changed before openPage so that the agreement named in the toast follows the
        // new operator.
        Dart.sim("46001", "13812345678");
        GenLoginAuthActivity page = openPage(false);
        // The back button shows whenever isShowBackBtn is true, in the light theme too.
        assertEquals(View.VISIBLE, customView(page).backButton.getVisibility());
        // Unticked, the tap still reaches Dart as oneLoginAction, but a toast names the agreement,
        // the token reply stays pending and the page stays open.
        page.loginButton.performClick();
        assertTrue(dart.last("oneLoginAction") != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("《中国联通认证服务协议》"));
        assertFalse(tokenReply.answered);
        assertFalse(page.isFinishing());
    }

    @Test
    public void settingsAndQueries() {
        assertEquals(Map.of("networkType", 1), call("getNetworkType", null));
        assertEquals(Map.of("operatorType", 1), call("getOperatorType", null));

        // Each setting is written into a SubSDK static and answered with TRUE.
        assertEquals(Boolean.TRUE, dart.call(CHANNEL, "isShowLog", Map.of("isShowLog", true)).value);
        assertTrue(SubSDK.showLog);
        SubSDK.accessCode = "access";
        assertEquals(Boolean.TRUE, dart.call(CHANNEL, "delScrip", null).value);
        assertNull(SubSDK.accessCode);
        assertEquals(Boolean.TRUE, dart.call(CHANNEL, "setOverTime", Map.of("overTime", 5000)).value);
        assertEquals(5000, SubSDK.timeout);

        assertTrue(dart.call(CHANNEL, "showToast", Map.of("msg", "hello")).answered);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(dart.call(CHANNEL, "unknown", null).notImplemented);
    }

    @Test
    public void quitAuthActivityClosesThePageAndAnswersASecondLater() {
        GenLoginAuthActivity page = openPage(false);
        // quitAuthActivity finishes the page at once but answers only 1000 ms later on the main
        // looper: after 999 ms it is still unanswered, one more millisecond answers TRUE.
        Dart.Reply reply = dart.call(CHANNEL, "quitAuthActivity", null);
        assertTrue(page.isFinishing());
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertFalse(reply.answered);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Boolean.TRUE, reply.value);
    }
}
