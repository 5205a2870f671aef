// Stand-in for the WindMill mediation's adapter error.
package com.windmill.sdk.base;

public class WMAdapterError {
    public final int code;
    public final String message;

    public WMAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
