// Stand-in for the SubMail one-login SDK's callback.
package com.submail.onelogin.sdk.client;

public interface SubCallback {
    void onResult(boolean isSuccess, String data);
}
