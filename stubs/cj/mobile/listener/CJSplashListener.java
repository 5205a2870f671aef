// Stand-in for the LY ad SDK's splash listener: the same callbacks as the interstitial one.
package cj.mobile.listener;

public interface CJSplashListener extends CJInterstitialListener {
}
