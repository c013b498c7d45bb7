/*
 * Stand-in for WeChat's WXAPIFactory (WeChat Pay, a payment service). There is no WeChat app here,
 * so the API it makes logs each request under the tag "WXAPI" and answers unpaid: sendReq returns false.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String LogTag = "WXAPI";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId;

            @Override
            public boolean registerApp(String appId) {
                registeredAppId = appId;
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.i(LogTag, "sendReq as " + registeredAppId + ": appId=" + req.appId
                        + " partnerId=" + req.partnerId + " prepayId=" + req.prepayId
                        + " packageValue=" + req.packageValue + " nonceStr=" + req.nonceStr
                        + " timeStamp=" + req.timeStamp + " sign=" + req.sign);
                return false;
            }
        };
    }
}
