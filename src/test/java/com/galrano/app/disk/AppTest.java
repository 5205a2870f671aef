/*
 * Tests MainActivity and MyApplication under Robolectric, with Dart listening on SCHEME_CHANNEL.
 * The tests cover the plugins on the engine, links reaching Dart once, tracking and closing the
 * current activity, the styling of the operator login and reward video pages, and the window-flag
 * helpers. Static state (the stored link parameters and the dark setting) is reset before each
 * test, so tests do not depend on order.
 */
package com.galrano.app.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beizi.ad.v2.activity.BeiZiNewRewardVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.galrano.app.disk.plugins.LLOneLogin.FlutterLLOneLogin;
import com.galrano.app.disk.plugins.mobOneLogin.FlutterMobOneLogin;
import com.galrano.app.disk.plugins.onelogin.FlutterOneLoginPlugin;
import com.galrano.app.disk.plugins.wechatPay.FlutterWeChatPayPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.CallbackPlugin;
import cmsupport.AuthThemeConfigFactory;
import event.EventPlugin;
import io.flutter.embedding.engine.FlutterEngine;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Built as a field, before any launch, so its entry-point hook is in place when the engine
     * starts.
     */
    private final Dart dart = new Dart(MainActivity.SCHEME_CHANNEL);
    private MyApplication app;

    @Before
    public void setUp() {
        MainActivity.schemeParams = null;
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setDark(false);
    }

    @Test
    public void startAttachesEveryPlugin() {
        FlutterEngine engine = dart.launch(null).get().getFlutterEngine();
        for (Class<?> plugin : new Class<?>[]{FlutterOneLoginPlugin.class, FlutterWeChatPayPlugin.class,
                CallbackPlugin.class, EventPlugin.class, FlutterLLOneLogin.class, FlutterMobOneLogin.class}) {
            // The raw Class cast lets each array element pass the registry's generic parameter.
            assertTrue(plugin.getSimpleName(), engine.getPlugins().has((Class) plugin));
        }
        // answered is set by success, error or notImplemented alike, so this only checks that a
        // handler replied.
        assertTrue(dart.call(FlutterOneLoginPlugin.channelName, "getOperatorType", null).answered);
        assertTrue(dart.call(FlutterLLOneLogin.channelName, "getOperatorType", null).answered);
    }

    @Test
    public void launchLinkReachesDartOnce() {
        ActivityController<MainActivity> app = dart.launch("galrano://open?folderId=7&appToken=abc&title=Photos");
        // The launch link is sent exactly once, with every query parameter as a string.
        assertEquals(1, dart.received.size());
        Map<String, String> expected = Map.of("folderId", "7", "appToken", "abc", "title", "Photos");
        assertEquals(expected, dart.received.get(0).arguments);
        assertEquals(expected, MainActivity.get_map());
        // Handling the same intent again sends nothing more.
        app.get().handleSchemeIntent();
        assertEquals(1, dart.received.size());
    }

    @Test
    public void linkWhileRunningReachesDart() {
        ActivityController<MainActivity> app = dart.launch(null);
        assertTrue(dart.received.isEmpty());
        // A link arriving while the app runs goes to Dart too; a parameter absent from the query
        // is absent from the map.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("galrano://open?folderId=9&title=Docs")));
        Map<String, String> params = (Map<String, String>) dart.received.get(0).arguments;
        assertEquals("9", params.get("folderId"));
        assertNull(params.get("appToken"));
        // get_map() returns the same map object that was sent.
        assertSame(params, MainActivity.get_map());
    }

    @Test
    public void linkOfAnotherSchemeStays() {
        // Only the app's own scheme is handled. An https link is neither sent nor stored, and it
        // stays on the intent.
        MainActivity activity = dart.launch("https://galrano.example/open?folderId=7").get();
        assertTrue(dart.received.isEmpty());
        assertNull(MainActivity.get_map());
        assertEquals("https", activity.getIntent().getData().getScheme());
    }

    @Test
    public void appKeepsCurrentActivityAndClosesItByName() {
        MainActivity activity = dart.launch(null).get();
        assertSame(activity, MyApplication.getCurrentActivity());
        // closeActivity matches by class name; an unknown name leaves the activity running.
        app.closeActivity("com.galrano.app.disk.Other");
        assertFalse(activity.isFinishing());
        app.closeActivity(MainActivity.class.getName());
        assertTrue(activity.isFinishing());
    }

    private Window loginPage() {
        // isDark is passed as false here. The dark page below comes from app.setDark(true), so the
        // window styling follows the app's setting.
        GenLoginAuthActivity.config = AuthThemeConfigFactory.create(app, true, false, false, "u1", "u2",
                null, null, null, null).build();
        // The config is static on GenLoginAuthActivity and must be set before the activity is
        // built.
        return Robolectric.buildActivity(GenLoginAuthActivity.class).setup().get().getWindow();
    }

    @Test
    public void loginPageWindowIsStyledLightThenDark() {
        Window light = loginPage();
        assertTrue((light.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        assertEquals(Color.WHITE, light.getStatusBarColor());
        // assertEquals requires the light-status-bar flag to be the only visibility flag set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light.getDecorView().getSystemUiVisibility());

        app.setDark(true);
        Window dark = loginPage();
        assertEquals(0xFF16161A, dark.getStatusBarColor());
        assertEquals(Color.WHITE, ((TextView) dark.findViewById(30583)).getCurrentTextColor());
    }

    @Test
    public void rewardVideoPagesGoFullscreen() {
        // Flags for immersive full screen, with content laid out under the system bars.
        int fullscreen = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int keepOnFullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        Activity beizi = Robolectric.buildActivity(BeiZiNewRewardVideoActivity.class).setup().get();
        // Masking checks that both flags are set, ignoring any others.
        assertEquals(keepOnFullscreen, MyApplication.getCurrentFlags(beizi) & keepOnFullscreen);
        // This page also gets SYSTEM_UI_FLAG_LOW_PROFILE; the other page does not.
        assertEquals(fullscreen | View.SYSTEM_UI_FLAG_LOW_PROFILE, beizi.getWindow().getDecorView().getSystemUiVisibility());

        Activity tt = Robolectric.buildActivity(TTRewardVideoActivity.class).setup().get();
        assertEquals(keepOnFullscreen, MyApplication.getCurrentFlags(tt) & keepOnFullscreen);
        assertTrue(MyApplication.hasFlag(tt, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS));
        View decor = tt.getWindow().getDecorView();
        // Clearing the visibility and then advancing the clock by 300 ms shows the full-screen
        // flags being put back.
        decor.setSystemUiVisibility(0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(fullscreen, decor.getSystemUiVisibility());
    }

    @Test
    public void windowFlagHelpers() {
        List<MyApplication.FlagInfo> flags = MyApplication.getWindowFlagList();
        // The same list object comes back on each call.
        assertSame(flags, MyApplication.getWindowFlagList());
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is 0x80000000, the smallest int. With values compared
        // as signed ints, ascending order puts it first.
        assertEquals("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS", flags.get(0).flagName);
        for (int i = 1; i < flags.size(); i++) {
            assertTrue(flags.get(i - 1).flagValue <= flags.get(i).flagValue);
        }

        Activity activity = dart.launch(null).get();
        // A mask of -1 replaces every flag, leaving exactly FLAG_SECURE.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, -1);
        // hasFlag is true when any bit of the mask is set: SECURE|DIM_BEHIND matches, DIM_BEHIND
        // alone does not.
        assertTrue(MyApplication.hasFlag(activity, WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_DIM_BEHIND));
        assertFalse(MyApplication.hasFlag(activity, WindowManager.LayoutParams.FLAG_DIM_BEHIND));
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, MyApplication.getCurrentFlags(activity));
        // A null activity gives 0 rather than throwing.
        assertEquals(0, MyApplication.getCurrentFlags(null));

        FrameLayout root = new FrameLayout(activity);
        FrameLayout child = new FrameLayout(activity);
        View grandChild = new View(activity);
        child.addView(grandChild);
        root.addView(child);
        for (View view : new View[]{root, child, grandChild}) {
            view.setFitsSystemWindows(true);
        }
        // Only descendants are cleared; root keeps fitsSystemWindows.
        app.disableFitsSystemWindows(root);
        assertTrue(root.getFitsSystemWindows());
        assertFalse(child.getFitsSystemWindows() || grandChild.getFitsSystemWindows());

        TextView login = new TextView(activity);
        login.setText("一键登录");
        child.addView(login);
        // printAllViews finds the login text in the tree and colours it with the default of the
        // submail_btn_txt colour list.
        app.printAllViews(root);
        assertEquals(app.getColorStateList(R.drawable.submail_btn_txt).getDefaultColor(), login.getCurrentTextColor());
    }
}
