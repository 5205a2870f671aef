/*
 * Connects a CJSplash to the WindMill custom splash adapter. loadAd works out a pixel size from
 * the given container or from Common's defaults, then loads with a listener that forwards load,
 * show, click and close events to the call* methods. showAd displays the loaded splash in the
 * container passed at show time, which need not be the one measured at load. isReady asks the
 * splash directly.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.Utils;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class LYSplashAdapter extends WMCustomSplashAdapter {
    public CJSplash splash = new CJSplash();

    @Override
    public void loadAd(Context context, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // serverExtra must contain placementId, or toString throws before any size is computed.
        String unitId = serverExtra.get("placementId").toString();

        int width = 0;//广告视图宽度(px)，优先使用viewGroup的width
        int height = 0;
        // An unmeasured viewGroup reports 0 for both sides, and those zeros reach splash.loadAd.
        try {
            if (viewGroup != null) {//如果viewGroup不为null，取该布局的高宽，已是px，不再转换
                width = viewGroup.getWidth();
                height = viewGroup.getHeight();
            } else {//viewGroup为null，取默认参数
                // Common.width and Common.height are already in px.
                width = Common.width;
                height = Common.height;
            }
        } catch (Exception e) {
            //出错时沿用已取得的高宽
        }

        // Width and height are passed in px; when the try block fails, they keep whatever was read
        // before the failure, possibly 0.
        splash.loadAd(context, unitId, width, height, new CJSplashListener() {
            @Override
            public void onError(String code, String msg) {
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onLoad() {
                // When getBiddingType() returns 1, the unscaled eCPM is reported in CNY before
                // callLoadSuccess.
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(splash.getEcpm() + "", BidPrice.CNY);
                    callLoadBiddingSuccess(bidPrice);
                }
                callLoadSuccess();
            }

            @Override
            public void onShow() {
                callSplashAdShow();
            }

            @Override
            public void onClick() {
                callSplashAdClick();
            }

            @Override
            public void onClose() {
                callSplashAdClosed();
            }



        });
    }

    @Override
    public void destroyAd() {
        splash.destroy();
    }

    @Override
    public boolean isReady() {
        return splash.isValid();
    }


    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> extra) {
        // The container given here receives the splash, whatever container was measured during
        // loadAd.
        splash.showAd(activity, viewGroup);
    }
}
