// Stand-in for the one-key login SDK's ActionListener.
package com.shlogin.sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
