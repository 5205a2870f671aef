// Stand-in for the AnyThink mediation's client bidding listener (the host implements it).
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBidResult(ATBiddingResult result);

    void onC2SBiddingResultWithCache(ATBiddingResult result, Object cache);
}
