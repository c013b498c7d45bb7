/*
 * Stand-in for AliPay's PayTask, the client of AliPay's payment service, which can't be reached
 * here: every payment comes back unpaid, as the user cancelling would.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "AliPay is not available here");
        return result;
    }
}
