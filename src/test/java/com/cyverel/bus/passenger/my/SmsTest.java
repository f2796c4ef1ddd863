/*
 * Sends two JPush message broadcasts carrying the app's package as category, then opens the
 * messages row and checks what the list shows. Clearing through the right-hand title action and
 * confirming hides the list and shows the empty view lin_no.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.my.UISms;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmsTest extends MyRowTest {

    @Test
    public void showsPushedMessagesAndClearsThem() {
        loginAs("13800002020");
        Context app = RuntimeEnvironment.getApplication();
        for (String m : new String[]{"您的订单已确认", "司机已出发"}) {
            app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                    .putExtra(JPushInterface.EXTRA_MESSAGE, m));
        }
        UISms s = openRow(R.id.rel_my_sms, UISms.class).get();
        ListView lv = (ListView) s.findViewById(R.id.lv_comm);
        assertEquals(2, lv.getCount());
        // row lays the list out so getChildAt works; row 0 holds the second message sent, so the
        // newest is listed first.
        assertEquals("司机已出发", ((TextView) row(lv, 0).findViewById(R.id.txt_sms_content)).getText().toString());
        assertEquals("清空", text(s, R.id.txt_action_right));

        tap(s, R.id.txt_action_right);
        sure();
        // The same ListView instance is checked after clearing, so the screen hides it rather than
        // replacing it.
        assertEquals(View.GONE, lv.getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.lin_no).getVisibility());
    }
}
