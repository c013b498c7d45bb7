/*
 * Stand-in for the Unity engine's UnityPlayer (the host that loads this plug-in): it writes each
 * message to android.util.Log under the tag "Unity" instead of handing it to a game object.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    private static final String LogTag = "Unity";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(LogTag, gameObject + "." + method + " " + message);
    }
}
