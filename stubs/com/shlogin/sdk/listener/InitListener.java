// Stand-in for the one-key login SDK's InitListener.
package com.shlogin.sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
