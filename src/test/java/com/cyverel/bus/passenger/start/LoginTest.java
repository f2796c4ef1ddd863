/*
 * Checks two login flows against a fake-server user whose password is 123456. The first goes from
 * splash through the 我的 tab to login and rejects a short username with a local toast and a wrong
 * password with the server's toast, keeping the user id at "0". A correct login then finishes both
 * the login screen and the old UIMain and starts a new UIMain on the my tab with MyFragment shown.
 * The second starts UILogin directly with finish=false and expects success to finish it without
 * launching anything.
 */
package com.cyverel.bus.passenger.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.fragment.MyFragment;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.UISplash;
import com.cyverel.bus.passenger.ui.user.UILogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class LoginTest extends AppTest {

    @Test
    public void loginChecksThenOpensMeTab() {
        server.addUser("13800003301", "123456", 1);
        SettingPre.setFirst(false);
        UISplash splash = start(UISplash.class);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        UIMain main = next(splash, UIMain.class);
        tap(main, R.id.rb_my);
        tap(main, R.id.txt_real_name);
        UILogin login = next(main, UILogin.class);

        // Ten digits, one short; the toast is read right after the tap, so this check runs before
        // any server call.
        type(login, R.id.edit_username, "1380000330");
        tap(login, R.id.btn_login);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_username, "13800003301");
        type(login, R.id.edit_pwd, "654321");
        tap(login, R.id.btn_login);
        // A wrong password needs a server round trip, hence waitForToast rather than reading the
        // toast at once.
        waitForToast("密码错误");
        assertEquals("0", UserPre.getUserID());

        type(login, R.id.edit_pwd, "123456");
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // The UIMain that opened login is finished too, so the one started after login replaces
        // it.
        assertTrue(main.isFinishing());
        assertEquals(server.user("13800003301").get("userId").getAsString(), UserPre.getUserID());
        UIMain me = next(login, UIMain.class);
        assertEquals(R.id.rb_my, ((RadioGroup) me.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
        assertTrue(me.getSupportFragmentManager().findFragmentById(R.id.fg_main) instanceof MyFragment);
        // No real name is seeded for this user, and the header shows the phone number in its
        // place.
        assertEquals("13800003301", text(me, R.id.txt_real_name));
    }

    @Test
    public void loginWithFinishFalseReturnsToCaller() {
        server.addUser("13800003302", "123456", 1);
        UILogin login = Robolectric.buildActivity(UILogin.class, new Intent().putExtra("finish", false)).setup().get();
        type(login, R.id.edit_username, "13800003302");
        type(login, R.id.edit_pwd, "123456");
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // A null next activity shows that finish=false logs in and returns to the caller without
        // opening the main screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse("0".equals(UserPre.getUserID()));
    }
}
