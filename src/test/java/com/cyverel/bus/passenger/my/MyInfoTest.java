/*
 * Adds a user with a real name and an ID number, logs in and checks the personal info screen. The
 * ID card shows its first six and last four characters with eight masked between them, and the
 * default invoice field stays empty when the user has none.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.my.UIMyInfo;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MyInfoTest extends MyRowTest {

    @Test
    public void showsInfoOfUserWithoutDefaultInvoice() {
        JsonObject u = server.addUser("13800002001", "123456", 1);
        u.addProperty("trueName", "李四");
        u.addProperty("idCard", "110101199001011234");
        loginAs("13800002001");
        UIMyInfo a = openRow(R.id.rel_grzl, UIMyInfo.class).get();
        assertEquals("李四", text(a, R.id.txt_name));
        assertEquals("13800002001", text(a, R.id.txt_mobile));
        assertEquals("110101********1234", text(a, R.id.txt_id_card));
        assertEquals("", text(a, R.id.txt_default_fp));
    }
}
