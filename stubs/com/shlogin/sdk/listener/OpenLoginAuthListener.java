// Stand-in for the one-key login SDK's OpenLoginAuthListener.
package com.shlogin.sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
