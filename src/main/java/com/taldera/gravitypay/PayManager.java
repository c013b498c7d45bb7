/*
 * Routes payment requests from Unity to a named provider and sends provider results back to Unity
 * as JSON. Init builds the provider map, registering AliPay and WXPay with this manager as their
 * listener. Pay looks up a provider by key and hands it the order string. onPayFinish packs the
 * four result values into GravityPayResult and sends its JSON to the GravityPayServiceProvider
 * object.
 */
package com.taldera.gravitypay;

import android.app.Activity;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;
import com.taldera.gravitypay.provider.AliPay.AliPayProvider;
import com.taldera.gravitypay.provider.WXPay.WXPayProvider;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class PayManager implements IPayListener  {

    /**
     * Stays null until Init runs, so Init must precede Pay.
     */
    private HashMap<String, IProvider> payProviderMap;

    private static PayManager instance;

    private PayManager(){ }

    private static final String TargetGameObject = "GravityPayServiceProvider";
    private static final String TargetMethod = "NotifyCallback";
    public static PayManager GetInstance() {
        if(instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void Init(Activity currentActivity){
        payProviderMap =  new HashMap<String,IProvider>();
        IProvider aliPayProvider = new AliPayProvider();
        aliPayProvider.Init(currentActivity, this);
        payProviderMap.put("AliPay", aliPayProvider);

        IProvider wxPayProvider = new WXPayProvider();
        wxPayProvider.Init(currentActivity, this);
        payProviderMap.put("WXPay", wxPayProvider);

    }

    public void Pay(String payProvider, String orderInfo){

        // Keys are case-sensitive and unknown ones are ignored without any callback, so a name
        // such as "Alipay" produces no result in Unity.
        if (!payProviderMap.containsKey(payProvider)){
            return;
        }
        IProvider provider = payProviderMap.get(payProvider);
        provider.Pay(orderInfo);
    }

    @Override
    public void onPayFinish(boolean isSuccess, String info, String errorCode, String errorMsg) {
        GravityPayResult payResult = new GravityPayResult();
        payResult.isSuccess = isSuccess;
        payResult.info = info;
        payResult.errorCode = errorCode;
        payResult.errorMsg = errorMsg;
        String jsonString = payResult.ToJson();
        Debug.Log("onPayFinish: " + jsonString);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnClientPayFinish", jsonString));
    }
}
