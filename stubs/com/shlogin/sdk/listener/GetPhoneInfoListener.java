// Stand-in for the one-key login SDK's GetPhoneInfoListener.
package com.shlogin.sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
