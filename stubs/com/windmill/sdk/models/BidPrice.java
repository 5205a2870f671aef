// Stand-in for the WindMill mediation's bid price.
package com.windmill.sdk.models;

public class BidPrice {
    public static final String CNY = "CNY";

    public final String price;
    public final String currency;

    public BidPrice(String price, String currency) {
        this.price = price;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return price + " " + currency;
    }
}
