// Stand-in for the AnyThink mediation's client bidding result.
package com.anythink.core.api;

public class ATBiddingResult {
    public final boolean isSuccess;
    public final double price;
    public final ATAdConst.CURRENCY currency;
    public final String errorMsg;

    private ATBiddingResult(boolean isSuccess, double price, ATAdConst.CURRENCY currency, String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.currency = currency;
        this.errorMsg = errorMsg;
    }

    /**
     * This stub drops the token and the notice; AnyThink's result keeps them for the bid.
     */
    public static ATBiddingResult success(double price, String token, Object notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, currency, null);
    }

    public static ATBiddingResult fail(String errorMsg) {
        return new ATBiddingResult(false, 0, null, errorMsg);
    }

    @Override
    public String toString() {
        return isSuccess ? "bid " + price + " " + currency : "bid failed: " + errorMsg;
    }
}
