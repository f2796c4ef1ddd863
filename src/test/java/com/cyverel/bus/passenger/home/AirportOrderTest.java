/*
 * Tests the airport drop-off tile on the home tab against the stub server. A user whose company
 * status is 2 fills the order form one required field at a time, and the stored booking is checked
 * on the server. A signed-out user is sent to UILogin, while a freshly added user and a user with
 * status 1 each get a dialog instead of the form.
 */
package com.cyverel.bus.passenger.home;

import android.app.Dialog;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.home.UIMfsjOrder;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.ui.user.UIQyrz;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AirportOrderTest extends HomeTest {

    @Test
    public void certifiedUserOrdersDropOff() {
        loginAs("13800006001");
        // Logs in again so that the app holds status 2 before the tile is tapped.
        login("13800006001", 2);
        UIMfsjOrder a = next(tile(), UIMfsjOrder.class);
        // Each assertToast taps submit with one more field still missing, which checks the
        // validation order: time, departure address, arrival address, flight.
        assertToast(a, R.id.btn_star_yd, "请填写出发时间");
        tap(a, R.id.rel_chooce_time);
        pickTime();
        String time = text(a, R.id.txt_choose_time);
        // The picked time must read as yyyy-MM-dd HH:mm, which the final check rebuilds from the
        // date field and the time field.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertToast(a, R.id.btn_star_yd, "请填出发地址");
        type(a, R.id.edit_on_area, "新街口");
        assertToast(a, R.id.btn_star_yd, "请填抵达地址");
        type(a, R.id.edit_off_area, "禄口机场");
        assertToast(a, R.id.btn_star_yd, "请填乘坐班次");
        type(a, R.id.et_branch, "MU2801");
        tap(a, R.id.rel_add);
        tap(a, R.id.rel_add);
        tap(a, R.id.rel_reduce);
        // Two adds and one reduce leave 2, so the count starts at 1.
        assertEquals("2", text(a, R.id.txt_user_number));
        type(a, R.id.edit_remind, "两件大行李");
        tap(a, R.id.btn_star_yd);
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        JsonObject o = server.airportOrders.get(0);
        // Joins the stored fields with | so that one comparison shows every mismatch at once.
        assertEquals("新街口|禄口机场|MU2801|2|两件大行李|" + time, o.get("fromAddr").getAsString() + "|" + o.get("toAddr").getAsString()
                + "|" + o.get("flightNumber").getAsString() + "|" + o.get("passengerNumber").getAsString()
                + "|" + o.get("remark").getAsString()
                + "|" + o.get("useCarDate").getAsString() + " " + o.get("useCarTime").getAsString());
    }

    @Test
    public void gateSendsOthersElsewhere() {
        assertEquals(UILogin.class.getName(), next(tile()).getComponent().getClassName());
        loginAs("13800006002");
        UIMain main = tile();
        assertEquals("您还没有企业认证，通过企业认证后，才能使用免费送机功能", dialogText(R.id.dialog_message));
        // Confirming the not-certified dialog opens UIQyrz.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals(UIQyrz.class.getName(), next(main).getComponent().getClassName());
        login("13800006002", 1);
        UIMain review = tile();
        assertEquals("企业认证审核通过后，才能使用免费送机功能", dialogText(R.id.dialog_message));
        assertEquals("我知道了", dialogText(R.id.dialog_sure));
        // Empties the queue of started screens so that the null check below sees only what sure()
        // starts.
        while (next(review) != null) {
            // screens started before (the login's UIMain)
        }
        sure();
        // The button of the pending-review dialog only closes it and starts no screen.
        assertNull(next(review));
    }

    /** Home tab of the app's main screen, the drop-off tile tapped. */
    private static UIMain tile() {
        // Starts a new UIMain on each call, so every call checks the gate again.
        UIMain main = start(UIMain.class);
        tap(main, R.id.rel_mfsj);
        return main;
    }

    private static android.content.Intent next(UIMain main) {
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Logs in again once the server holds this company certification status. */
    private void login(String phone, int status) {
        // Changes the stored user's corpUserStatus, then waits until a fresh login has copied it
        // into UserPre.
        server.user(phone).addProperty("corpUserStatus", status);
        UILogin a = start(UILogin.class);
        type(a, R.id.edit_username, phone);
        type(a, R.id.edit_pwd, "123456");
        tap(a, R.id.btn_login);
        waitFor(() -> UserPre.getCorpStatus() == status);
    }
}
