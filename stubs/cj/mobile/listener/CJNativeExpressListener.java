// Stand-in for the LY ad SDK's native express (banner) listener.
package cj.mobile.listener;

import android.view.View;

public interface CJNativeExpressListener {
    void loadSuccess(View view);

    void onError(String code, String msg);

    void onClick(View view);

    void onClose(View view);

    void onShow(View view);
}
