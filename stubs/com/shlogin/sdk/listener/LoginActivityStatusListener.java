// Stand-in for the one-key login SDK's LoginActivityStatusListener.
package com.shlogin.sdk.listener;

import android.app.Activity;

public interface LoginActivityStatusListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
}
