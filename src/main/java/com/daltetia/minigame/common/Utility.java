package com.daltetia.minigame.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utility {
	/**
	 * Wraps a message for Unity as one JSON object holding its name and content.
	 */
	public static String GetJavaMessage(String name, String content) {
		JSONObject message = new JSONObject();
		try {
			JsonPutString(message, "name", name);
			JsonPutString(message, "content", content);
		} catch (JSONException e) {
			Log.e(Debug.LogTag, e.toString());
		}
		return message.toString();
	}

	public static void JsonPutString(JSONObject data, String key, Object value) throws JSONException {
		data.put(key, String.valueOf(value));
	}
}
