/*
 * Runs an Alipay payment on a background thread and posts the SDK's result map to a handler, which
 * reports success or failure to the listener. Init must set the activity and listener before Pay,
 * as both are read later.
 */
package com.taldera.gravitypay.provider.AliPay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.taldera.gravitypay.IPayListener;
import com.taldera.gravitypay.IProvider;

import java.util.Map;

public class AliPayProvider implements IProvider {

    private static final int SDK_PAY_FLAG = 1;
    private  Activity currentActivity = null;
    private  IPayListener listener = null;

	public void Init(Activity currentActivity,IPayListener listener) {
        this.listener = listener;
        this.currentActivity = currentActivity;
	}

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();
                    // Only status "9000" counts as success; any other status, including a missing
                    // one, is reported as a failure with the same info and memo.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        listener.onPayFinish(true, resultInfo, resultStatus, memo);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        listener.onPayFinish(false, resultInfo, resultStatus, memo);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    public void Pay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(currentActivity);
                // Blocks this worker thread until the payment flow returns; the result map is then
                // handed to mHandler tagged with SDK_PAY_FLAG.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用，结果通过 mHandler 回传
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
