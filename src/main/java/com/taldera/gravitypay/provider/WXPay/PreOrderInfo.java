/*
 * Parses the JSON order string into the fields of a payment request.
 */
package com.taldera.gravitypay.provider.WXPay;

import com.daltetia.minigame.common.Debug;

import org.json.JSONException;
import org.json.JSONObject;

public class PreOrderInfo {
    public PreOrderInfo(String csInfo) {
        try {
            // Fields are read in the order shown; on malformed JSON or the first missing key,
            // parsing stops, the string is logged, and that field and every later one stay null.
            JSONObject preorderInfo = new JSONObject(csInfo);
            appId = preorderInfo.getString("appid");
            partnerid = preorderInfo.getString("partnerid");
            prepayid = preorderInfo.getString("prepayid");
            timeStamp = preorderInfo.getString("timestamp");
            nonceStr = preorderInfo.getString("noncestr");
            packageStr = preorderInfo.getString("package");
            sign = preorderInfo.getString("sign");
        } catch (JSONException e) {
            Debug.Log(csInfo + " parse error");
        }
    }

    public String appId;
    public String partnerid;
    public String prepayid;
    public String timeStamp;
    public String nonceStr;
    public String packageStr;
    public String sign;
}
