// Stand-in for the LY ad SDK's interstitial listener.
package cj.mobile.listener;

public interface CJInterstitialListener {
    void onError(String code, String msg);

    void onLoad();

    void onShow();

    void onClick();

    void onClose();
}
