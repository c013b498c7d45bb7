/*
 * Checks under Robolectric what AndroidUtility sends Unity: each test initialises it with a fresh
 * activity, then reads what UnityPlayer.UnitySendMessage logged under the tag "Unity", covering a
 * clipboard round trip and manifest meta-data.
 */
package com.daltetia.minigame.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilityTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidUtility.GetInstance().Init(activity);
    }

    /** The OnGetClipboard content that Unity receives. */
    private String clipboardSentToUnity() throws Exception {
        AndroidUtility.GetInstance().GetClipboard();
        // Exactly one message is expected, logged as the game object and method
        // "AndroidUtility.NotifyCallback", a space, then JSON holding name and content.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        assertEquals(1, logs.size());
        String prefix = "AndroidUtility.NotifyCallback ";
        assertEquals(prefix, logs.get(0).msg.substring(0, prefix.length()));
        JSONObject message = new JSONObject(logs.get(0).msg.substring(prefix.length()));
        assertEquals("OnGetClipboard", message.getString("name"));
        return message.getString("content");
    }

    @Test
    public void clipboardTextSetIsSentToUnity() throws Exception {
        AndroidUtility.GetInstance().SetClipboard("code", "INVITE-42");
        assertEquals("INVITE-42", clipboardSentToUnity());
    }

    @Test
    public void emptyClipboardSendsEmptyText() throws Exception {
        // A fresh activity's clipboard holds nothing, so empty text is the expected content.
        assertEquals("", clipboardSentToUnity());
    }

    @Test
    public void channelIdComesFromTheManifest() {
        assertEquals("default", AndroidUtility.GetInstance().GetChannelID());
        // An absent key is expected back as the text "null", not a Java null.
        assertEquals("null", AndroidUtility.GetMetaDataAsString(activity, "NoSuchKey"));
    }
}
