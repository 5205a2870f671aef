/*
 * Checks the Mob one-login plugin's channel against the verification SDK: initMobOneLogin picks
 * the login type from its type argument and, for the Mob type, submits the privacy grant, after
 * which preGetPhoneNumber and getLoginToken relay the SDK's results as maps. Without the grant, or
 * under the other login type, those calls answer errors instead. setUp resets the static grant
 * flag and login type, since statics outlive each test instance.
 */
package com.galrano.app.disk.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrano.app.disk.Dart;
import com.galrano.app.disk.plugins.mobOneLogin.FlutterMobOneLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.fly.FlySDK;
import login.LoginType;

@RunWith(RobolectricTestRunner.class)
public class MobOneLoginTest {
    private static final String CHANNEL = FlutterMobOneLogin.CHANNEL_NAME;
    private final Dart dart = new Dart(CHANNEL);

    @Before
    public void setUp() {
        FlySDK.policyGranted = false;
        FlutterMobOneLogin.loginType = LoginType.OneLoginType_Mob;
        Dart.sim("46003", "13312345678");
        dart.launch(null);
    }

    @Test
    public void mobLoginPreVerifiesThenGivesTokens() {
        // Type 0, sent as an int, selects the Mob type and submits the grant.
        assertTrue(dart.call(CHANNEL, "initMobOneLogin", Map.of("type", 0)).answered);
        assertTrue(FlySDK.policyGranted);
        // With SIM 46003 and 13312345678 the expected operator is CTCC and the number keeps its
        // first three and last four digits.
        assertEquals(Map.of("securityPhone", "133****5678", "operator", "CTCC",
                        "uiElement", Map.of("privacyName", "中国电信认证服务条款",
                                "privacyUrl", "https://terms.example/CTCC", "slogan", "中国电信提供认证服务")),
                dart.call(CHANNEL, "preGetPhoneNumber", null).value);
        assertEquals(Map.of("opToken", "opToken-CTCC", "operator", "CTCC", "token", "token-CTCC"),
                dart.call(CHANNEL, "getLoginToken", null).value);
    }

    @Test
    public void llTypeLeavesFlyVerifyAloneAndAnswersAnError() {
        // The type may also arrive as text: 1 selects the LL type, which leaves the grant
        // unsubmitted.
        dart.call(CHANNEL, "initMobOneLogin", Map.of("type", "1"));
        assertEquals(LoginType.OneLoginType_LL, FlutterMobOneLogin.loginType);
        assertFalse(FlySDK.policyGranted);
        // Under the LL type both verification calls answer error code 10086, not the SDK's 6119.
        assertEquals("10086", dart.call(CHANNEL, "preGetPhoneNumber", null).errorCode);
        assertEquals("10086", dart.call(CHANNEL, "getLoginToken", null).errorCode);
    }

    @Test
    public void verificationFailureIsAnErrorWithTheCodeAsText() {
        // Without init the grant was never submitted, so the SDK's failure code 6119 comes back as
        // the text errorCode, with its message as errorMessage.
        Dart.Reply reply = dart.call(CHANNEL, "getLoginToken", null);
        assertEquals("6119", reply.errorCode);
        assertEquals("the privacy policy grant has not been submitted", reply.errorMessage);
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertTrue(dart.call(CHANNEL, "getPhoneInfo", null).notImplemented);
    }
}
