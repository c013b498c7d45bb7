/*
 * Stand-in for WeChat's IWXAPI (WeChat Pay, a payment service): the calls WXPayProvider makes.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
