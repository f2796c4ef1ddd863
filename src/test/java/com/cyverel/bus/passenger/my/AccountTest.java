/*
 * Opens the account row for a logged-in user and checks the masked phone. It then walks the
 * change-password form through each empty-field toast, a mismatched repeat, a wrong old password
 * and a success. The server's stored password is read at the end to show that the change was
 * saved.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.my.UIAccount;
import com.cyverel.bus.passenger.ui.user.UIEditPwd;

import org.junit.Test;

public class AccountTest extends MyRowTest {

    @Test
    public void showsMaskedPhoneAndChangesPassword() {
        loginAs("13800002030");
        UIAccount a = openRow(R.id.rel_zhgl, UIAccount.class).get();
        // The middle four digits are masked: 138, then ****, then 2030.
        assertEquals("138****2030", text(a, R.id.txt_phone));
        tap(a, R.id.rel_edit_pwd);
        UIEditPwd p = next(a, UIEditPwd.class);
        assertToast(p, R.id.btn_edit_pwd, "请输入旧密码");
        type(p, R.id.edit_pwd, "654321");
        assertToast(p, R.id.btn_edit_pwd, "请输入新密码");
        type(p, R.id.edit_pwd_new, "abcdef");
        assertToast(p, R.id.btn_edit_pwd, "请再次输入新密码");
        type(p, R.id.edit_pwd_again, "abcdeg");
        assertToast(p, R.id.btn_edit_pwd, "两次密码不相同");
        type(p, R.id.edit_pwd_again, "abcdef");
        tap(p, R.id.btn_edit_pwd);
        // The server refuses 654321 as the old password; 123456, typed next, is accepted.
        waitForToast("原密码错误");
        type(p, R.id.edit_pwd, "123456");
        tap(p, R.id.btn_edit_pwd);
        waitForToast("修改成功");
        assertTrue(p.isFinishing());
        assertEquals("abcdef", server.user("13800002030").get("password").getAsString());
    }
}
