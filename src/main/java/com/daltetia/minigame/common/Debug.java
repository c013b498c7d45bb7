/*
 * Writes info-level log messages under one shared tag while EnableDebug is on.
 */
package com.daltetia.minigame.common;

import android.util.Log;

public final class Debug {
	public static final String LogTag = "Gravity";
	public static final Boolean EnableDebug = true;
	
	public static void Log(String message){
		if (EnableDebug){
			Log.i(LogTag, message);
		}
	}
}
