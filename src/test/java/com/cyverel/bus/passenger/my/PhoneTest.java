/*
 * Walks phone rebinding from the account row: the current number is verified with an SMS code,
 * then a new number is bound with its own code. Each missing or wrong input is checked by the
 * toast it raises, and codes are read from the fake server's codes map keyed by phone number. The
 * test ends by checking that the server keeps the same userId under the new number, that the
 * stored user name changed, and that UIMain is started with login true.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.my.UIAccount;
import com.cyverel.bus.passenger.ui.my.UIEditPhone;
import com.cyverel.bus.passenger.ui.my.UINewPhone;

import org.junit.Test;

public class PhoneTest extends MyRowTest {

    @Test
    public void rebindsPhoneWithCodes() {
        loginAs("13800002040");
        String userId = UserPre.getUserID();
        UIAccount a = openRow(R.id.rel_zhgl, UIAccount.class).get();
        tap(a, R.id.rel_edit_phone);
        UIEditPhone e = next(a, UIEditPhone.class);
        // The current number is shown with only its first three and last four digits.
        assertEquals("138****2040", text(e, R.id.txt_phone));
        assertToast(e, R.id.btn_yz, "请输入验证码");
        tap(e, R.id.rel_yzm);
        waitForToast("验证码已经下发");
        // Appending "0" guarantees a code that differs from the one sent.
        type(e, R.id.edit_code, server.codes.get("13800002040") + "0");
        assertToast(e, R.id.btn_yz, "验证码不正确");
        type(e, R.id.edit_code, server.codes.get("13800002040"));
        tap(e, R.id.btn_yz);

        UINewPhone n = next(e, UINewPhone.class);
        // Seven digits are rejected locally before any code is requested.
        type(n, R.id.edit_phone, "1380000");
        assertToast(n, R.id.rel_yzm, "请输入正确的手机号");
        type(n, R.id.edit_phone, "13800002041");
        tap(n, R.id.rel_yzm);
        waitForToast("验证码已经下发");
        type(n, R.id.edit_code, server.codes.get("13800002041"));
        tap(n, R.id.btn_yz);
        waitFor(n::isFinishing);
        assertEquals(userId, server.user("13800002041").get("userId").getAsString());
        assertEquals("13800002041", UserPre.getUserName());
        assertTrue(next(n, UIMain.class).getIntent().getBooleanExtra("login", false));
    }
}
