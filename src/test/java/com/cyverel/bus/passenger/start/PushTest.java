/*
 * Logs a user in, runs the splash into UIMain, and checks that the only JPush alias set during
 * startup is the user's id. It then sends a message broadcast aimed explicitly at PushReceiver.
 * The message must both be stored through BusSmsDao and be rebroadcast with UIMain's action and
 * message key.
 */
package com.cyverel.bus.passenger.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.db.dao.BusSmsDao;
import com.cyverel.bus.passenger.receiver.PushReceiver;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.UISplash;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

public class PushTest extends AppTest {

    @Test
    public void aliasIsUserIdAndPushedMessageReachesMainAndIsStored() {
        loginAs("13800003001");
        // Clearing after loginAs means only aliases set during startup are counted; comparing with
        // a singleton list requires exactly one.
        JPushInterface.ALIASES.clear();
        SettingPre.setFirst(false);
        UISplash splash = start(UISplash.class);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        next(splash, UIMain.class);
        // Three seconds of looper time allow the delayed alias call in UIMain to run before the
        // check.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(UserPre.getUserID()), JPushInterface.ALIASES);

        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the broadcast explicit to PushReceiver, unlike the category-addressed
        // broadcast in SmsTest.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setClass(app, PushReceiver.class)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您的班车即将发车"));
        // Delivers the queued broadcast so the receiver has run before its effects are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("您的班车即将发车", new BusSmsDao(app).findAll().get(0).getMsgContent());
        // The recorded broadcasts include the test's own, so this searches for any one that
        // carries UIMain's action and the same message text.
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                UIMain.MESSAGE_RECEIVED_ACTION.equals(i.getAction())
                        && "您的班车即将发车".equals(i.getStringExtra(UIMain.KEY_MESSAGE))));
    }
}
