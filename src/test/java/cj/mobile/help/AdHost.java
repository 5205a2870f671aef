/*
 * Receives callbacks from both adapter families and appends each one to calls as a single string,
 * so tests can compare the whole sequence with List.of. The tap and dialog helpers let a test act
 * as the person using the shown ad.
 */
package cj.mobile.help;

import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.windmill.sdk.custom.WMCustomAdapter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the mediation host of both mediations: records, in order, each callback an adapter makes.
 * A person taps an ad's "ad" or "close" view.
 */
public class AdHost implements WMCustomAdapter.Host, CustomInterstitialAdapter.LoadListener,
        CustomInterstitialAdapter.ImpressListener, ATBiddingListener {
    public final List<String> calls = new ArrayList<>();
    /**
     * When set, each call is also printed as it arrives; AppExample turns this on.
     */
    public boolean print;

    private void record(String call) {
        calls.add(call);
        if (print) {
            System.out.println("adapter -> host: " + call);
        }
    }

    @Override
    public void onCall(String call, Object value) {
        // A value is appended after a space, e.g. onCall("callVideoAdReward", true) gives
        // "callVideoAdReward true"; a null value gives the name alone.
        record(value == null ? call : call + " " + value);
    }

    @Override
    public void onAdCacheLoaded() {
        record("onAdCacheLoaded");
    }

    @Override
    public void onAdLoadError(String code, String message) {
        // An empty code leaves two spaces, as in "onAdLoadError  bidding ad no cache".
        record("onAdLoadError " + code + " " + message);
    }

    @Override
    public void onInterstitialAdShow() {
        record("onInterstitialAdShow");
    }

    @Override
    public void onInterstitialAdClicked() {
        record("onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdClose() {
        record("onInterstitialAdClose");
    }

    @Override
    public void onC2SBidResult(ATBiddingResult result) {
        record("onC2SBidResult " + result);
    }

    @Override
    public void onC2SBiddingResultWithCache(ATBiddingResult result, Object cache) {
        // Only the result is recorded; the cache object is left out.
        record("onC2SBiddingResultWithCache " + result);
    }

    /** A person's tap; then what the tap posted on the main looper runs. */
    public static void tap(View root, String tag) {
        // findViewWithTag searches root and its descendants; with no match it returns null, and
        // performClick then throws.
        root.findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The latest dialog's views, where full-screen ads show. */
    public static View dialog() {
        // Throws if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
