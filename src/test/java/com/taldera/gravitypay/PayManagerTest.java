/*
 * Checks under Robolectric how PayManager routes a payment by provider name. AliPay outcomes are
 * read from the "Unity" log as an OnClientPayFinish message whose content is itself JSON, and
 * WeChat requests are read from the "WXAPI" log that sendReq writes. PayTask answers status 6001
 * unless a test's @Config swaps in PaidPayTask, which answers 9000.
 */
package com.taldera.gravitypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    /** Test-only: AliPay answering paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<String, String>();
            result.put("resultStatus", "9000");
            result.put("result", "paid " + orderInfo);
            result.put("memo", "");
            return result;
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager.GetInstance().Init(activity);
    }

    /** Pays with AliPay and returns the OnClientPayFinish result that Unity receives. */
    private JSONObject payWithAliPay() throws Exception {
        PayManager.GetInstance().Pay("AliPay", "order-1");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Allows the result to arrive later: up to 100 rounds 50 ms apart, about five seconds,
        // each idling the main looper so work posted to it runs.
        for (int i = 0; i < 100 && logs.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            logs = ShadowLog.getLogsForTag("Unity");
        }
        assertEquals(1, logs.size());
        String prefix = "GravityPayServiceProvider.NotifyCallback ";
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith(prefix));
        JSONObject message = new JSONObject(logs.get(0).msg.substring(prefix.length()));
        assertEquals("OnClientPayFinish", message.getString("name"));
        // content is a second JSON text, so it is parsed again to reach isSuccess, errorCode and
        // the rest.
        return new JSONObject(message.getString("content"));
    }

    @Test
    public void aliPayUnpaidReachesUnityAsFailure() throws Exception {
        JSONObject result = payWithAliPay();
        assertEquals("false", result.getString("isSuccess"));
        // 6001 and the memo are PayTask's default answer, so the expected errorCode and errorMsg
        // are the provider's own status and memo.
        assertEquals("6001", result.getString("errorCode"));
        assertEquals("AliPay is not available here", result.getString("errorMsg"));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aliPayStatus9000ReachesUnityAsSuccess() throws Exception {
        JSONObject result = payWithAliPay();
        assertEquals("true", result.getString("isSuccess"));
        assertEquals("9000", result.getString("errorCode"));
        assertEquals("paid order-1", result.getString("info"));
    }

    private String sentWeChatRequest() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WXAPI");
        assertEquals(1, logs.size());
        return logs.get(0).msg;
    }

    @Test
    public void weChatSendsEachFieldOfThePreorder() {
        // Each lowercase preorder key should land in its PayReq field, sent under the app id
        // passed to registerApp.
        PayManager.GetInstance().Pay("WXPay", "{\"appid\":\"wx1\",\"partnerid\":\"p2\",\"prepayid\":\"pp3\","
                + "\"timestamp\":\"t4\",\"noncestr\":\"n5\",\"package\":\"Sign=WXPay\",\"sign\":\"s7\"}");
        assertEquals("sendReq as YOUR_WECHAT_APP_ID: appId=wx1 partnerId=p2 prepayId=pp3"
                + " packageValue=Sign=WXPay nonceStr=n5 timeStamp=t4 sign=s7", sentWeChatRequest());
    }

    @Test
    public void weChatPreorderMissingAKeyStillSendsWithThatFieldAndLaterOnesNull() {
        // With timestamp left out, packageValue, nonceStr, timeStamp and sign are all expected
        // null, although package, noncestr and sign are present.
        PayManager.GetInstance().Pay("WXPay", "{\"appid\":\"wx1\",\"partnerid\":\"p2\",\"prepayid\":\"pp3\","
                + "\"noncestr\":\"n5\",\"package\":\"Sign=WXPay\",\"sign\":\"s7\"}");
        assertEquals("sendReq as YOUR_WECHAT_APP_ID: appId=wx1 partnerId=p2 prepayId=pp3"
                + " packageValue=null nonceStr=null timeStamp=null sign=null", sentWeChatRequest());
    }

    @Test
    public void unknownProviderSendsUnityNothing() throws Exception {
        PayManager.GetInstance().Pay("Other", "order-1");
        // Nothing is awaited here, so a fixed pause and one looper idle give a stray message time
        // to be logged before both logs are checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("WXAPI").isEmpty());
    }
}
