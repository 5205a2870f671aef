// Stand-in for the one-key login SDK's OneKeyLoginListener.
package com.shlogin.sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
