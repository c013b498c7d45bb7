/*
 * Stand-in for WeChat's PayReq (WeChat Pay, a payment service): the fields a payment request carries.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
