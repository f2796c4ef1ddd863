/*
 * Resets a password through the flow a user takes: the me tab, then login, then the right action
 * on the login screen. It reads the SMS code the server recorded and types it. A password mismatch
 * is refused locally. On success it checks the new password on the server and the stored username,
 * and that the app then returns to the main screen.
 */
package com.cyverel.bus.passenger.user;

import static org.junit.Assert.assertEquals;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.user.UIFindPWD;
import com.cyverel.bus.passenger.ui.user.UIFindPwdFinsh;
import com.cyverel.bus.passenger.ui.user.UILogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FindPwdTest extends AppTest {

    @Test
    public void resetPasswordWithSmsCode() {
        server.addUser("13800004001", "oldpwd", 1);
        UIMain main = start(UIMain.class);
        tap(main, R.id.rb_my);
        tap(main, R.id.txt_real_name);
        UILogin login = next(main, UILogin.class);
        tap(login, R.id.txt_action_right);
        UIFindPWD find = next(login, UIFindPWD.class);

        type(find, R.id.edit_username, "13800004001");
        tap(find, R.id.btn_code);
        waitForToast("验证码已经下发");
        // server.codes maps the phone number to the code issued for it, so no SMS is needed.
        type(find, R.id.edit_code, server.codes.get("13800004001"));
        tap(find, R.id.btn_next);
        UIFindPwdFinsh finish = next(find, UIFindPwdFinsh.class);

        type(finish, R.id.edit_pwd, "newpwd1");
        type(finish, R.id.edit_pwd_again, "newpwd2");
        tap(finish, R.id.btn_finish);
        // Asserted right after the tap without waiting, so the mismatch is checked on the screen
        // before any request.
        assertEquals("两次输入的密码不相同！", ShadowToast.getTextOfLatestToast());
        type(finish, R.id.edit_pwd_again, "newpwd1");
        tap(finish, R.id.btn_finish);
        waitForToast("修改成功");

        assertEquals("newpwd1", server.user("13800004001").get("password").getAsString());
        // After the reset the phone number is kept as the local username.
        assertEquals("13800004001", UserPre.getUserName());
        next(finish, UIMain.class);
    }
}
