/*
 * Callback a payment provider calls when a payment attempt finishes.
 */
package com.taldera.gravitypay;

public  interface IPayListener {
    void onPayFinish(boolean success, String info,String errorCode, String errorMsg);
}
