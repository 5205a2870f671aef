/*
 * Static state shared by every interstitial adapter in this package, so an ad parked by one
 * instance's bid can be taken by another instance's load.
 */
package cj.mobile.help.topon;

import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared by the AnyThink adapters: the LY SDK start-up, interstitials parked by a bidding
 * load (by unit id) with whether that load succeeded, and the interstitials being shown.
 */
public class HelpUtils {
    public static Map<String, CJInterstitial> cjInterstitialMap = new HashMap<>();
    /**
     * A flag per unit id, removed once a load consumes the bid.
     */
    public static Map<String, Boolean> isLoadBidding = new HashMap<>();
    public static List<CJInterstitial> cjInterstitialListOnShow = new ArrayList<>();
    private static boolean isInit;

    /**
     * Starts the LY SDK for appId. Only the first call starts it; later ones, whatever their app
     * id, do nothing.
     */
    public static void init(Context context, String appId) {
        if (isInit) {
            return;
        }
        // Set before the call, so even a failing init is never retried.
        isInit = true;
        CJMobileAd.init(context.getApplicationContext(), appId);
    }
}
