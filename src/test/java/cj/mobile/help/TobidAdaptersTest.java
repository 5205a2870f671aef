/*
 * Drives each WMCustomAdapter in cj.mobile.help.tobid against AdHost. The tests check loading,
 * readiness, the sizes of the views made, and the exact order of host callbacks through show, tap
 * and close. Each test gets a new activity and host, because JUnit makes a fresh instance for each
 * test method.
 */
package cj.mobile.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cj.mobile.CJRewardVideo;
import cj.mobile.help.tobid.LYBannerAdapter;
import cj.mobile.help.tobid.LYInterstitialAdapter;
import cj.mobile.help.tobid.LYRewardVideoAdapter;
import cj.mobile.help.tobid.LYSplashAdapter;
import cj.mobile.utils.Common;
import com.windmill.sdk.custom.WMCustomAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TobidAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdHost host = new AdHost();

    /**
     * A biddingType of 1 makes a load report callLoadBiddingSuccess with the price before
     * callLoadSuccess; the reward test sets 0 and sees only callLoadSuccess.
     */
    private <T extends WMCustomAdapter> T hosted(T adapter) {
        adapter.host = host;
        adapter.biddingType = 1;
        return adapter;
    }

    private static Map<String, Object> placement(String id) {
        return Map.of("placementId", id);
    }

    @Test
    public void bannerLoadsAtItsSizeInPxAndForwardsEvents() {
        LYBannerAdapter banner = hosted(new LYBannerAdapter());
        banner.loadAd(activity, Map.of("ad_key_width", 320, "ad_key_height", 50), placement("unit-1"));
        // The expected price comes from the adapter's own loaded ad, so the test holds for
        // whatever eCPM it returns.
        assertEquals(List.of("callLoadBiddingSuccess " + banner.express.getEcpm() + " CNY", "callLoadSuccess"), host.calls);
        assertTrue(banner.isReady());
        View ad = banner.getBannerView();
        // The xhdpi qualifier gives a density of 2, so 320x50 dp becomes 640x100 px.
        assertEquals(640, ad.getLayoutParams().width);
        assertEquals(100, ad.getLayoutParams().height);

        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad);
        AdHost.tap(ad, "ad");
        AdHost.tap(ad, "close");
        // Entries 0 and 1 are the load reports, so show, click and close sit at indexes 2 to 4.
        assertEquals(List.of("callBannerAdShow", "callBannerAdClick", "callBannerAdClosed"), host.calls.subList(2, 5));
    }

    @Test
    public void interstitialLoadsBidsAndShows() {
        LYInterstitialAdapter interstitial = hosted(new LYInterstitialAdapter());
        interstitial.loadAd(activity, Map.of(), placement("unit-2"));
        assertTrue(interstitial.isReady());
        interstitial.showAd(activity, new HashMap<>(), Map.of());
        // Showing spends the ad, so it is no longer ready.
        assertFalse(interstitial.isReady());
        AdHost.tap(AdHost.dialog(), "ad");
        AdHost.tap(AdHost.dialog(), "close");
        assertEquals(List.of("callLoadBiddingSuccess " + interstitial.interstitial.getEcpm() + " CNY", "callLoadSuccess",
                "callVideoAdShow", "callVideoAdClick", "callVideoAdClosed"), host.calls);
    }

    @Test
    public void rewardVideoPlayedToTheEndRewards() {
        LYRewardVideoAdapter reward = hosted(new LYRewardVideoAdapter());
        reward.biddingType = 0;
        reward.loadAd(activity, Map.of(), placement("unit-3"));
        reward.showAd(activity, new HashMap<>(), Map.of());
        // There is no "ad" tap here. Advancing the clock by VIDEO_MS lets the video finish, which
        // yields play-complete and a true reward before close.
        ShadowLooper.idleMainLooper(CJRewardVideo.VIDEO_MS, TimeUnit.MILLISECONDS);
        AdHost.tap(AdHost.dialog(), "close");
        assertEquals(List.of("callLoadSuccess", "callVideoAdShow", "callVideoAdPlayComplete",
                "callVideoAdReward true", "callVideoAdClosed"), host.calls);
    }

    @Test
    public void splashSizeComesFromTheContainerOrTheDefault() {
        FrameLayout measured = new FrameLayout(activity);
        // layout() gives the container a size of 200x100 without attaching it.
        measured.layout(0, 0, 200, 100);
        FrameLayout shown = new FrameLayout(activity);
        LYSplashAdapter splash = hosted(new LYSplashAdapter());
        // The size comes from the container given to loadAd, not the one given to showAd.
        splash.loadAd(activity, measured, Map.of(), placement("unit-4"));
        splash.showAd(activity, shown, Map.of());
        View ad = shown.getChildAt(0);
        assertEquals(200, ad.getLayoutParams().width);
        assertEquals(100, ad.getLayoutParams().height);
        AdHost.tap(ad, "ad");
        AdHost.tap(ad, "close");
        // Close removes the ad from its container, so shown is empty again.
        assertEquals(0, shown.getChildCount());
        assertEquals(List.of("callSplashAdShow", "callSplashAdClick", "callSplashAdClosed"), host.calls.subList(2, 5));

        // With no container at load, the defaults Common.width and Common.height are used. Shown's
        // first child is the new ad, since close emptied it.
        splash.loadAd(activity, null, Map.of(), placement("unit-4"));
        splash.showAd(activity, shown, Map.of());
        assertEquals(Common.width, shown.getChildAt(0).getLayoutParams().width);
        assertEquals(Common.height, shown.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void emptyPlacementFailsWith10004() {
        LYInterstitialAdapter interstitial = hosted(new LYInterstitialAdapter());
        interstitial.loadAd(activity, Map.of(), placement(""));
        // The failure is reported during loadAd, before any other callback.
        assertEquals(List.of("callLoadFail 10004 unit id is empty"), host.calls);
        assertFalse(interstitial.isReady());
    }
}
