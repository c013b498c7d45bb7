/*
 * Bridges Unity calls to Android clipboard and manifest metadata through one shared instance. Init
 * must store the activity first, since the clipboard and channel methods all read mainActivity.
 * SetClipboard writes text directly, while GetClipboard returns nothing and instead sends the text
 * to the Unity object and method named by the two constants.
 */
package com.daltetia.minigame.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.ClipboardManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class AndroidUtility {
	public static final String TargetGameObject = "AndroidUtility";
	public static final String TargetMethod = "NotifyCallback";

	/**
	 * Created on the first GetInstance call and reused afterwards.
	 */
	private static AndroidUtility instance;
	private Activity mainActivity;
	
	private AndroidUtility() {
	}

	public static AndroidUtility GetInstance() {
		if (instance == null) {
			instance = new AndroidUtility();
		}
		return instance;
	}

	public void Init(Activity activity ) {
		mainActivity = activity;
	}
	
	@SuppressLint("NewApi")
	public void SetClipboard(String label, String text){
		Debug.Log("SetClipboard: " + label + ", "+ text);

		// Below API 11 only the text-only clipboard service exists; from API 11 on, the content
		// clipboard with labelled ClipData is used.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			    ClipboardManager clipboard = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
			    clipboard.setText(text);
		} else {
			   android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
			   android.content.ClipData clip = android.content.ClipData.newPlainText(label, text);
			   clipboard.setPrimaryClip(clip);
		}
	}
	
	@SuppressLint("NewApi")
	public void GetClipboard(){
		// Stays empty when the clipboard holds no clip or no text, so Unity always receives a
		// string.
		String clipContent = "";
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
			CharSequence result = clipboard.getText();
			if (result != null) {
				clipContent = result.toString();
			}
	   } else {
		   android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		   android.content.ClipData clip = clipboard.getPrimaryClip();
		   if(clip!=null)
		   {
			   // Only the first item of the clip is read; an item holding non-text data gives null
			   // text and leaves the result empty.
			   CharSequence result = clip.getItemAt(0).getText(); 
			   if(result!=null)
			   {
				   clipContent = result.toString();
			   }
		   }
	   }
		Debug.Log("GetClipboard: "  + clipContent);
		UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnGetClipboard", clipContent));
	}
	
	public String GetChannelID(){
		return GetMetaDataAsString(mainActivity, "ChuanYue_ChannelID");
	}


	public static String GetMetaDataAsString(Context context, String name) {
		String value = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// An absent key makes String.valueOf turn the null entry into the text "null"; if an
			// exception is thrown instead, null is returned.
			value = String.valueOf(appInfo.metaData.get(name));
		} catch (Exception e) {
			Log.e(Debug.LogTag, e.getMessage());
		}
		Debug.Log("GetStringMetaData: " + value);
		return value;
	}
}
