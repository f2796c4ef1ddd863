/*
 * Covers registration from the login screen. openRegist() reaches the register screen by the
 * user's path. The success test follows the agreement link, requests a code, registers, and checks
 * the server record, the stored user ID and the intent to the main screen. The checks test goes
 * through each input rule in the order the screen tests them. It also confirms that no user
 * reached the server.
 */
package com.cyverel.bus.passenger.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.ui.user.UIRegist;
import com.cyverel.bus.passenger.ui.user.UIXY;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class RegistTest extends AppTest {

    /** The register screen as a user opens it: main, "我的", "立即登录", the login screen's register button. */
    private static UIRegist openRegist() {
        UIMain main = start(UIMain.class);
        tap(main, R.id.rb_my);
        tap(main, R.id.txt_real_name);
        UILogin login = next(main, UILogin.class);
        tap(login, R.id.btn_regist);
        return next(login, UIRegist.class);
    }

    @Test
    public void registerWithSmsCode() {
        UIRegist r = openRegist();
        tap(r, R.id.txt_bszj_xy);
        // The agreement opens as its own screen; the register screen stays under it for the steps
        // that follow.
        assertEquals("巴士之家服务协议", text(next(r, UIXY.class), R.id.txt_action_title));

        type(r, R.id.edit_username, "13800003001");
        tap(r, R.id.btn_code);
        waitForToast("验证码已经下发");
        // The button's countdown has started, showing 59 once the code has been sent.
        assertEquals("59", text(r, R.id.btn_code));
        type(r, R.id.edit_code, server.codes.get("13800003001"));
        type(r, R.id.edit_pwd, "abc123");
        tap(r, R.id.rb_woman);
        tap(r, R.id.btn_regist);
        // Waits for both, because the server's new user and the started activity appear at
        // different times.
        waitFor(() -> server.user("13800003001") != null && Shadows.shadowOf(r).peekNextStartedActivity() != null);

        JsonObject u = server.user("13800003001");
        assertEquals("abc123", u.get("password").getAsString());
        // Choosing rb_woman is stored on the server as sex 0.
        assertEquals(0, u.get("sex").getAsInt());
        // The user ID is saved locally from the server's reply.
        assertEquals(u.get("userId").getAsString(), UserPre.getUserID());
        Intent main = Shadows.shadowOf(r).getNextStartedActivity();
        assertEquals(UIMain.class.getName(), main.getComponent().getClassName());
        // The main screen is opened with login=true; StartTest covers the login=false case.
        assertTrue(main.getBooleanExtra("login", false));
    }

    @Test
    public void registerChecks() {
        UIRegist r = openRegist();
        type(r, R.id.edit_username, "1380000");
        tap(r, R.id.btn_code);
        // A 7-digit number is rejected before any code is requested.
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(r, R.id.edit_username, "13800003002");
        tap(r, R.id.btn_regist);
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        type(r, R.id.edit_code, "123456");
        type(r, R.id.edit_pwd, "12345");
        tap(r, R.id.btn_regist);
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
        type(r, R.id.edit_pwd, "123456");
        // A code is requested first, so the wrong-code check below compares against an issued
        // code.
        tap(r, R.id.btn_code);
        waitForToast("验证码已经下发");
        type(r, R.id.edit_code, "wrong");
        tap(r, R.id.btn_regist);
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        // Not one of the refused attempts created a user on the server.
        assertEquals(0, server.users.size());
    }
}
