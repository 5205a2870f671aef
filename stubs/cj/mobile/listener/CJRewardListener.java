// Stand-in for the LY ad SDK's reward video listener: the interstitial callbacks plus the video's.
package cj.mobile.listener;

public interface CJRewardListener extends CJInterstitialListener {
    void onVideoStart();

    void onVideoEnd();

    void onReward(String requestId);
}
