package com.taldera.gravitypay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.daltetia.minigame.common.AndroidUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: calls the plug-in as the game's C# side would, with values from -D
 * properties. Run with: mvn -q test -Dtest=UnityHostExample [-Dprovider=.. -Dorder=.. -Dlabel=.. -Dtext=..]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AndroidUtility utility = AndroidUtility.GetInstance();
        utility.Init(activity);
        System.out.println("Channel ID: " + utility.GetChannelID());
        utility.SetClipboard(System.getProperty("label", "code"), System.getProperty("text", "hello"));
        utility.GetClipboard();

        PayManager.GetInstance().Init(activity);
        PayManager.GetInstance().Pay(System.getProperty("provider", "AliPay"), System.getProperty("order", "order-1"));
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("Unity").size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
