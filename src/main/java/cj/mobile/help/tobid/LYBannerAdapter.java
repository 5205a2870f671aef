/*
 * Connects a CJNativeExpress banner to the WindMill custom banner adapter. loadAd reads the
 * placement id from serverExtra and a dp size from localExtra, converts the size to px and starts
 * the load. Each listener callback is forwarded to the matching call* method. The view delivered
 * on success is kept in expressView, which both getBannerView and isReady read, so neither is
 * usable before loadSuccess.
 */
package cj.mobile.help.tobid;

import android.content.Context;
import android.view.View;

import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.utils.Utils;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class LYBannerAdapter extends WMCustomBannerAdapter {
    /**
     * Stays null until loadSuccess assigns it, which keeps isReady false and getBannerView
     * returning null until then.
     */
    public View expressView;
    public CJNativeExpress express = new CJNativeExpress();

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String unitId = serverExtra.get("placementId").toString();
        // localExtra must hold Integer dp values under ad_key_width and ad_key_height; a missing
        // key or another type throws here before any load starts.
        int width = Utils.dpToPx(context, (Integer) localExtra.get("ad_key_width"));
        int height = Utils.dpToPx(context, (Integer) localExtra.get("ad_key_height"));

        express.loadAd(context, width, height, unitId, new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View view) {
                expressView = view;
                // The bid price is reported before callLoadSuccess and only when getBiddingType()
                // returns 1; the eCPM is turned into a string and sent unscaled, in CNY.
                if (getBiddingType() == 1) {
                    BidPrice bidPrice = new BidPrice(express.getEcpm() + "", BidPrice.CNY);
                    callLoadBiddingSuccess(bidPrice);
                }
                callLoadSuccess();
            }


            @Override
            public void onError(String code, String msg) {
                // The network's own code is dropped: every failure reaches WindMill as 10004 with
                // the original message.
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onClick(View view) {
                callBannerAdClick();
            }

            @Override
            public void onClose(View view) {
                callBannerAdClosed();
            }

            @Override
            public void onShow(View view) {
                callBannerAdShow();
            }
        });
    }

    @Override
    public void destroyAd() {
        express.destroy();
    }


    @Override
    public View getBannerView() {
        return expressView;
    }

    @Override
    public boolean isReady() {
        return expressView != null;

    }
}
