/*
 * Tests the interstitial adapter in cj.mobile.help.topon in three cases. A plain load is followed
 * by a show. A bid's ad is parked in HelpUtils and taken by the next load for that unit id. A
 * failed bid leaves the load nothing.
 */
package cj.mobile.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import cj.mobile.CJMobileAd;
import cj.mobile.help.topon.HelpUtils;
import cj.mobile.help.topon.LYInterstitialAdapter;

@RunWith(RobolectricTestRunner.class)
public class ToponAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdHost host = new AdHost();

    @Before
    public void setUp() {
        // HelpUtils keeps static maps and lists, so each test starts them empty to keep ads or
        // flags from an earlier test out of this one.
        HelpUtils.cjInterstitialMap.clear();
        HelpUtils.isLoadBidding.clear();
        HelpUtils.cjInterstitialListOnShow.clear();
    }

    private LYInterstitialAdapter hosted() {
        LYInterstitialAdapter adapter = new LYInterstitialAdapter();
        adapter.mLoadListener = host;
        adapter.mImpressListener = host;
        return adapter;
    }

    private static Map<String, Object> unit(String id) {
        return Map.of("appid", "app-1", "unitid", id);
    }

    @Test
    public void plainLoadThenShow() {
        LYInterstitialAdapter adapter = hosted();
        adapter.loadCustomNetworkAd(activity, unit("u1"), Map.of());
        // The unit's appid reaches the SDK start-up.
        assertEquals("app-1", CJMobileAd.appId);
        assertTrue(adapter.isAdReady());
        adapter.show(activity);
        // Showing adds the interstitial to the on-show list; closing takes it out again.
        assertEquals(List.of(adapter.cjInterstitial), HelpUtils.cjInterstitialListOnShow);
        AdHost.tap(AdHost.dialog(), "ad");
        AdHost.tap(AdHost.dialog(), "close");
        assertTrue(HelpUtils.cjInterstitialListOnShow.isEmpty());
        assertEquals(List.of("onAdCacheLoaded", "onInterstitialAdShow", "onInterstitialAdClicked", "onInterstitialAdClose"), host.calls);
    }

    @Test
    public void biddingParksTheAdForTheNextLoad() {
        // This instance has no listeners of its own; the bid result goes to the listener passed to
        // startBiddingRequest.
        LYInterstitialAdapter bidder = new LYInterstitialAdapter();
        assertTrue(bidder.startBiddingRequest(activity, unit("u2"), Map.of(), host));
        // The price is the eCPM divided by 100, e.g. an eCPM of 250 reads "bid 2.5 RMB".
        assertEquals(List.of("onC2SBiddingResultWithCache bid " + bidder.cjInterstitial.getEcpm() / 100d + " RMB"), host.calls);

        LYInterstitialAdapter loader = hosted();
        loader.loadCustomNetworkAd(activity, unit("u2"), Map.of());
        // Entry 0 is the bid result from above.
        assertEquals("onAdCacheLoaded", host.calls.get(1));
        assertSame(bidder.cjInterstitial, loader.cjInterstitial);
        // Taking the parked ad also drops the bidding flag for u2.
        assertFalse(HelpUtils.isLoadBidding.containsKey("u2"));

        loader.destory();
        // destory drops the parked entry for the unit.
        assertFalse(HelpUtils.cjInterstitialMap.containsKey("u2"));
        assertEquals("LYAD", loader.getNetworkName());
        assertEquals("u2", loader.getNetworkPlacementId());
        assertEquals(CJMobileAd.getSdkVersion(), loader.getNetworkSDKVersion());
    }

    @Test
    public void failedBidLeavesNoCache() {
        new LYInterstitialAdapter().startBiddingRequest(activity, unit(""), Map.of(), host);
        LYInterstitialAdapter loader = hosted();
        loader.loadCustomNetworkAd(activity, unit(""), Map.of());
        // An empty unit id fails the bid with 20001; the load then reports no cache with an empty
        // code.
        assertEquals(List.of("onC2SBidResult bid failed: 20001", "onAdLoadError  bidding ad no cache"), host.calls);
        assertFalse(loader.isAdReady());
    }
}
