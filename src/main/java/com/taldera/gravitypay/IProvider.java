/*
 * Contract for a payment channel; Init must run before Pay.
 */
package com.taldera.gravitypay;

import android.app.Activity;

public interface IProvider {
    void Init(Activity currentActivity,IPayListener listener);
    void Pay(String orderInfo);
}
