/*
 * Registers the app with the WeChat SDK on Init and, on Pay, copies the fields of a parsed JSON
 * pre-order into a PayReq and hands it to the SDK. Init must run first, since Pay uses the API
 * object it creates.
 */
package com.taldera.gravitypay.provider.WXPay;

import android.app.Activity;

import com.daltetia.minigame.common.Debug;
import com.taldera.gravitypay.IPayListener;
import com.taldera.gravitypay.IProvider;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayProvider implements IProvider {

    private IWXAPI wxAPI = null;
    private IPayListener listener = null;

    private String appId = null;
    public WXPayProvider(){

    }

    @Override
    public void Init(Activity currentActivity, IPayListener listener) {
        appId = "YOUR_WECHAT_APP_ID";
        this.listener = listener;
        // The same app id is used both to create the API handle and to register it.
        wxAPI = WXAPIFactory.createWXAPI(currentActivity, appId);
        wxAPI.registerApp(appId);
    }

    @Override
    public void Pay(String orderInfo) {
        PreOrderInfo csPreorderInfo = new PreOrderInfo(orderInfo);
        Debug.Log("WXPay : " + orderInfo);
        Debug.Log("preOrderInfo.appId = " + csPreorderInfo.appId);
        PayReq req = new PayReq();
        req.appId = csPreorderInfo.appId;
        req.partnerId = csPreorderInfo.partnerid;
        req.prepayId = csPreorderInfo.prepayid;
        req.packageValue = csPreorderInfo.packageStr;
        req.nonceStr = csPreorderInfo.nonceStr;

        req.timeStamp = csPreorderInfo.timeStamp;
        // Fields that failed to parse stay null and are sent as they are.
        req.sign = csPreorderInfo.sign;

        wxAPI.sendReq(req);

    }
}
