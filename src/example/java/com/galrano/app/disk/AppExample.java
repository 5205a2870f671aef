/*
 * Runs under Robolectric in one of two modes, chosen by the adapter property. Without it,
 * MainActivity is launched on the -Dlink URI, and every call Dart receives on SCHEME_CHANNEL is
 * printed, followed by get_map(). With it, that adapter class is made by reflection and wired to a
 * printing AdHost. It is then taken through load, a ready check, show, a tap on "ad", some video
 * time and a tap on "close". A failed load ends the run early, so the printed callbacks are all
 * that show why.
 */
package com.galrano.app.disk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import cj.mobile.CJRewardVideo;
import cj.mobile.help.AdHost;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.custom.WMCustomSplashAdapter;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start (not run by a plain mvn test): launches the app with -Dlink and prints what Dart
 * receives; or, with -Dadapter and -Dplacement, plays the mediation for that adapter class: creates
 * it by name, loads, shows, taps and closes the ad, printing each callback the adapter makes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        // An empty default rather than null, so isEmpty() works when the property is absent.
        String adapter = System.getProperty("adapter", "");
        if (adapter.isEmpty()) {
            Dart dart = new Dart(MainActivity.SCHEME_CHANNEL);
            dart.launch(System.getProperty("link"));
            for (MethodCall call : dart.received) {
                System.out.println("Dart received on " + MainActivity.SCHEME_CHANNEL + ": " + call.method + " " + call.arguments);
            }
            System.out.println("get_map(): " + MainActivity.get_map());
            return;
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdHost host = new AdHost();
        host.print = true;
        // Needs a fully qualified class name with an accessible no-argument constructor, e.g.
        // cj.mobile.help.tobid.LYBannerAdapter; anything else throws here.
        Object ad = Class.forName(adapter).getDeclaredConstructor().newInstance();
        String placement = System.getProperty("placement", "");
        // This is the same key the WMCustomAdapter tests use. An empty placement makes the load
        // fail, so the run stops at the isReady check.
        Map<String, Object> server = Map.of("placementId", placement);
        View shown = container;
        if (ad instanceof CustomInterstitialAdapter) {
            CustomInterstitialAdapter topon = (CustomInterstitialAdapter) ad;
            topon.mLoadListener = host;
            topon.mImpressListener = host;
            Map<String, Object> unit = Map.of("appid", "app-1", "unitid", placement);
            // The bid runs first with the same unit id, so the load below picks up the
            // interstitial the bid parked, as ToponAdapterTest shows.
            topon.startBiddingRequest(activity, unit, Map.of(), host);
            topon.loadCustomNetworkAd(activity, unit, Map.of());
            if (!topon.isAdReady()) {
                return;
            }
            topon.show(activity);
            shown = AdHost.dialog();
        } else {
            // Any class that is not a CustomInterstitialAdapter must be a WMCustomAdapter, or this
            // cast throws ClassCastException.
            WMCustomAdapter windMill = (WMCustomAdapter) ad;
            windMill.host = host;
            // A value of 1 makes the adapter report a bidding price before callLoadSuccess, as in
            // TobidAdaptersTest.
            windMill.biddingType = 1;
            // A splash gets a null container, so its size falls back to the default in Common; a
            // banner asks for 320x50.
            if (ad instanceof WMCustomSplashAdapter) {
                ((WMCustomSplashAdapter) ad).loadAd(activity, null, Map.of(), server);
            } else if (ad instanceof WMCustomBannerAdapter) {
                ((WMCustomBannerAdapter) ad).loadAd(activity, Map.of("ad_key_width", 320, "ad_key_height", 50), server);
            } else if (ad instanceof WMCustomInterstitialAdapter) {
                ((WMCustomInterstitialAdapter) ad).loadAd(activity, Map.of(), server);
            } else {
                ((WMCustomRewardAdapter) ad).loadAd(activity, Map.of(), server);
            }
            if (!windMill.isReady()) {
                return;
            }
            // Splash and banner views live in container, where the taps below search. Full-screen
            // ads show in a dialog, so shown switches to its decor view.
            if (ad instanceof WMCustomSplashAdapter) {
                ((WMCustomSplashAdapter) ad).showAd(activity, container, Map.of());
            } else if (ad instanceof WMCustomBannerAdapter) {
                container.addView(((WMCustomBannerAdapter) ad).getBannerView());
            } else if (ad instanceof WMCustomInterstitialAdapter) {
                ((WMCustomInterstitialAdapter) ad).showAd(activity, new HashMap<>(), Map.of());
                shown = AdHost.dialog();
            } else {
                ((WMCustomRewardAdapter) ad).showAd(activity, new HashMap<>(), Map.of());
                shown = AdHost.dialog();
            }
        }
        AdHost.tap(shown, "ad");
        // Advances the main looper's clock by the video length, so a reward video plays to its end
        // before close.
        ShadowLooper.idleMainLooper(CJRewardVideo.VIDEO_MS, TimeUnit.MILLISECONDS);
        AdHost.tap(shown, "close");
    }
}
