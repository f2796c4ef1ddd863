/*
 * Drives the custom-line screens against the test server. The first test goes from the main
 * screen's tile through the map to the line list. There it supports the hot line, checks that a
 * second support is refused, then fills in and submits a new line and checks both rows of the
 * reloaded list. The second test calls the booking API directly and reads the stored record back
 * from the server's busBooks list. The private helpers build list rows through the adapter, after
 * waiting until the row exists.
 */
package com.cyverel.bus.passenger.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.http.code.handler.HttpSimpleRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.home.UIAddCustomerLine;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;
import com.cyverel.bus.passenger.ui.home.UICustomerLine;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CustomerLineTest extends HomeTest {

    @Test
    public void supportHotLineThenAddOwnLine() {
        loginAs("13800008001");
        UIMain main = start(UIMain.class);
        tap(main, R.id.rel_mfbs);
        UIApplyFreeBus map = next(main, UIApplyFreeBus.class);
        tap(map, R.id.custom_way);
        UICustomerLine a = next(map, UICustomerLine.class);
        // The list opens with the server's hot line at 12 supporters; row joins the header, the
        // start area and the count with "|".
        assertEquals("热门定制路线|仙林湖|12人支持", row(a, 0));
        support(a, 0);
        waitForToast("感谢支持");
        // The supporter count changes only after the server answers, so the test polls until the
        // row reads 13 instead of asserting at once.
        waitFor(() -> row(a, 0).endsWith("13人支持"));
        assertEquals(2, list(a).getAdapter().getCount());
        // Clears the toasts recorded so far, so the next wait looks only at toasts shown after
        // this point.
        ShadowToast.reset();
        support(a, 0);
        waitForToast("您已经支持过该路线");

        tap(a, R.id.txt_action_right);
        UIAddCustomerLine add = next(a, UIAddCustomerLine.class);
        // Each submit with a field still empty raises that field's toast, so filling the fields
        // one by one checks the order of validation: home, company, on time, off time.
        assertToast(add, R.id.btn_submit, "请输入家庭地址");
        type(add, R.id.edit_home, "仙林");
        assertToast(add, R.id.btn_submit, "请输入公司地址");
        type(add, R.id.edit_gs, "新街口");
        assertToast(add, R.id.btn_submit, "请选择上班时间");
        tap(add, R.id.edit_on_time);
        pickTime();
        assertToast(add, R.id.btn_submit, "请选择下班时间");
        tap(add, R.id.edit_off_time);
        pickTime();
        tap(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        UICustomerLine b = next(add, UICustomerLine.class);
        // The count rises from 2 to 3 once the user's own line is loaded into the new list screen.
        waitFor(() -> list(b).getAdapter().getCount() == 3);
        // The own line comes first with one supporter, ahead of the hot line, which keeps the 13
        // reached above.
        assertEquals("我的定制路线|仙林|1人支持", row(b, 0));
        assertEquals("热门定制路线|仙林湖|13人支持", row(b, 1));
    }

    @Test
    public void addBusBookAddsTheLine() {
        loginAs("13800008002");
        // A one-element array lets the anonymous listener pass the response out, because locals
        // captured by the lambda and the listener must be effectively final.
        String[] r = new String[1];
        HttpIndexApi.addBusBook(UserPre.getUserID(), "320100", "320113", "仙林", "新街口", "118.91", "32.10",
                "118.78", "32.04", "08:00", "18:00", new HttpSimpleRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        r[0] = response;
                    }
                });
        // Only the arrival of a response is awaited; the stored record is what gets checked.
        waitFor(() -> r[0] != null);
        // The newest booking is the last entry of busBooks.
        JsonObject b = server.busBooks.get(server.busBooks.size() - 1);
        assertEquals(UserPre.getUserID(), b.get("userId").getAsString());
        assertEquals("新街口|08:00|18:00", b.get("endStationName").getAsString() + "|" + b.get("onWorkTime").getAsString()
                + "|" + b.get("offWorkTime").getAsString());
    }

    private static ListView list(UICustomerLine a) {
        return (ListView) a.findViewById(R.id.lv_comm);
    }

    private static View view(UICustomerLine a, int i) {
        ListView lv = list(a);
        // Row i exists only once the adapter holds more than i items; getView with a null
        // convertView then builds a fresh row, not the on-screen child.
        waitFor(() -> lv.getAdapter().getCount() > i);
        return lv.getAdapter().getView(i, null, lv);
    }

    /** The row's header, start station and supporters as shown. */
    private static String row(UICustomerLine a, int i) {
        View v = view(a, i);
        return ((TextView) v.findViewById(R.id.txt_name)).getText() + "|" + ((TextView) v.findViewById(R.id.txt_on_area)).getText()
                + "|" + ((TextView) v.findViewById(R.id.txt_number)).getText();
    }

    private static void support(UICustomerLine a, int i) {
        // Clicks the support area of row i as the adapter builds it.
        view(a, i).findViewById(R.id.lin_support).performClick();
    }
}
