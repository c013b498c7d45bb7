/*
 * Holds one payment outcome and serializes its four fields into a JSON object string for Unity.
 */
package com.taldera.gravitypay;

import android.util.Log;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;

import org.json.JSONObject;

public class GravityPayResult {
	public boolean isSuccess;
	public String info;
	public String errorCode;
	public String errorMsg;

	/**
	 * If adding a field fails, the error is logged and the fields added so far are still returned,
	 * so the result is never null.
	 */
	public String ToJson(){
		JSONObject data = new JSONObject();
		try {
			Utility.JsonPutString(data, "isSuccess", isSuccess);
			Utility.JsonPutString(data, "info", info);
			Utility.JsonPutString(data, "errorCode", errorCode);
			Utility.JsonPutString(data, "errorMsg", errorMsg);
		}catch (Exception e){
			Log.e(Debug.LogTag, e.toString());
		}
		return data.toString();
	}
}
