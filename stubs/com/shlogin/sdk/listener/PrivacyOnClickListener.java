// Stand-in for the one-key login SDK's PrivacyOnClickListener.
package com.shlogin.sdk.listener;

public interface PrivacyOnClickListener {
    void onClick(String url, String name);
}
