/*
 * Tests the charter order form UITravelOrder against the stub server. The first test taps submit
 * after each field is filled, checking every validation toast in order. It then picks brand,
 * seats, places, invoice and fees on their own screens and compares the stored order and the first
 * row of the order list. The second test closes the invoice screen before its titles load and
 * makes the geocoder fail. Helper screens are taken from the started-activity queue and returned
 * through back.
 */
package com.cyverel.bus.passenger.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.home.UIChoiceArea;
import com.cyverel.bus.passenger.ui.home.UIChoiceCost;
import com.cyverel.bus.passenger.ui.home.UIChoiceInvoice;
import com.cyverel.bus.passenger.ui.home.UIChoiceMode;
import com.cyverel.bus.passenger.ui.home.UISearchArea;
import com.cyverel.bus.passenger.ui.home.UISeat;
import com.cyverel.bus.passenger.ui.home.UITravelOrder;
import com.cyverel.bus.passenger.ui.home.UITravelOrderFinish;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class CharterOrderTest extends HomeTest {

    @Test
    public void charterOrderKeepsDestinationWhenReturnPlaceIsPicked() {
        loginAs("13800007001");
        // The invoice title is stored under the logged-in user's id, which is known only after
        // loginAs.
        server.invoices.add(JsonParser.parseString("{addrId:1,userId:'" + UserPre.getUserID()
                + "',invoiceTitle:'蓝天公司',address:'南京',linkMan:'张三',linkPhone:'1'}").getAsJsonObject());
        UIMain main = start(UIMain.class);
        tap(main, R.id.rel_wydc);
        UITravelOrder o = next(main, UITravelOrder.class);
        assertToast(o, R.id.txt_action_right, "请输入行程");
        type(o, R.id.edit_line, "南京-苏州");
        assertToast(o, R.id.txt_action_right, "请选择巴士品牌");
        tap(o, R.id.rel_brand);
        // Row 4 of the brand list, which the final check expects as carBrand 宇通.
        pickRow(o, UIChoiceMode.class, R.id.lv_seat, 4);
        assertToast(o, R.id.txt_action_right, "请选择出发时间");
        tap(o, R.id.rel_on_time);
        pickTime();
        assertToast(o, R.id.txt_action_right, "请选择返程时间");
        tap(o, R.id.rel_off_time);
        pickTime();
        assertToast(o, R.id.txt_action_right, "请选择出发地");
        pickPlace(o, R.id.rel_on_area, 32.05, 118.80);
        assertToast(o, R.id.txt_action_right, "请选择目的地");
        pickPlace(o, R.id.rel_to_area, 32.10, 118.90);
        assertToast(o, R.id.txt_action_right, "出发地和目的地不可以相同！");
        // Replaces the destination through the search screen: its first result becomes toAddr 观前街,
        // with the coordinates 31.3120, 120.6280 that the final check expects.
        tap(o, R.id.rel_to_area);
        UIChoiceArea area = next(o, UIChoiceArea.class);
        tap(area, R.id.lin_area);
        UISearchArea search = next(area, UISearchArea.class);
        type(search, R.id.edit_search, "观前街");
        tap(search, R.id.txt_search);
        ListView lv = (ListView) search.findViewById(R.id.lv_area);
        // The result list gets an adapter only once the search answer arrives.
        waitFor(() -> lv.getAdapter() != null);
        lv.performItemClick(null, 0, 0);
        back(o, area);
        // The times picked so far are rejected; the return date is then moved one day past the
        // picker's current date.
        assertToast(o, R.id.txt_action_right, "时间有误");
        tap(o, R.id.rel_off_time);
        // Takes the alert dialog's first child as its DatePicker.
        DatePicker p = (DatePicker) ((ViewGroup) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
        Calendar c = Calendar.getInstance();
        // Calendar.set rolls an overflowing day into the next month, so the 31st plus one becomes
        // the 1st; c is also the expected returnCarDate.
        c.set(p.getYear(), p.getMonth(), p.getDayOfMonth() + 1);
        p.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        pickTime();
        tap(o, R.id.txt_user_number);
        pickRow(o, UISeat.class, R.id.lv_seat, 3);
        // These two taps give the carNumber 2 and recvScope 2 that the final check expects.
        tap(o, R.id.rel_add_car);
        tap(o, R.id.rb_company);
        tap(o, R.id.rel_fp);
        UIChoiceInvoice inv = next(o, UIChoiceInvoice.class);
        ListView lvi = (ListView) inv.findViewById(R.id.lv_invoice);
        waitFor(() -> lvi.getAdapter() != null);
        // Picks the first title, 蓝天公司, which is stored as invoiceName with isInvoice 1.
        lvi.performItemClick(null, 0, 0);
        tap(inv, R.id.txt_action_right);
        back(o, inv);
        tap(o, R.id.rel_price);
        UIChoiceCost cost = next(o, UIChoiceCost.class);
        ListView lvc = (ListView) cost.findViewById(R.id.lv_seat);
        // Rows 0 and 3 are stored one-based as needService "1, 4", and the order list names them
        // 油费, 餐费.
        lvc.getAdapter().getView(0, null, lvc).findViewById(R.id.rel_bus).performClick();
        lvc.getAdapter().getView(3, null, lvc).findViewById(R.id.rel_bus).performClick();
        tap(cost, R.id.txt_action_right);
        back(o, cost);
        // Picking the return place last must change only returnAddr; the check confirms that
        // toAddr is still 观前街.
        pickPlace(o, R.id.rel_back_area, 31.23, 121.47);
        assertEquals("上海市上海市", text(o, R.id.tv_back_area));
        tap(o, R.id.txt_action_right);
        waitFor(o::isFinishing);
        UITravelOrderFinish done = next(o, UITravelOrderFinish.class);
        JsonObject t = server.travelOrders.get(0);
        StringBuilder got = new StringBuilder();
        for (String k : new String[]{"line", "carBrand", "seatNumber", "carNumber", "recvScope", "fromAddr", "toAddr", "toLat",
                "toLng", "invoiceName", "isInvoice", "needService", "returnCarDate", "returnAddr"}) {
            got.append(t.get(k).getAsString()).append('|');
        }
        // %tF formats c as yyyy-MM-dd.
        assertEquals("南京-苏州|宇通|45|2|2|江苏省南京市|观前街|31.3120|120.6280|蓝天公司|1|1, 4|"
                + String.format("%tF", c) + "|上海市上海市|", got.toString());

        // The order list names the fees by the codes the form wrote.
        tap(done, R.id.btn_look_order);
        ListView rows = (ListView) next(done, com.cyverel.bus.passenger.ui.my.UITravelOrder.class).findViewById(R.id.lv_comm);
        // Waits for at least one row past the headers, then builds the first real row from the
        // adapter.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("用户承担：油费, 餐费", ((TextView) row.findViewById(R.id.txt_user)).getText().toString());
    }

    @Test
    public void invoiceDoneBeforeTheTitlesComeAndPlaceWithoutAddress() {
        loginAs("13800007002");
        UIMain main = start(UIMain.class);
        tap(main, R.id.rel_wydc);
        UITravelOrder o = next(main, UITravelOrder.class);
        tap(o, R.id.rel_fp);
        synchronized (server) { // the server is busy: 完成 is tapped before the titles come
            UIChoiceInvoice inv = next(o, UIChoiceInvoice.class);
            tap(inv, R.id.txt_action_right);
            back(o, inv);
        }
        // Closing the invoice screen before any title is chosen leaves the form's invoice text
        // empty.
        assertEquals("", text(o, R.id.txt_fp));

        SettingPre.saveServer("127.0.0.1:" + server.port() + "/down"); // the geocoder answers an error
        tap(o, R.id.rel_on_area);
        UIChoiceArea area = next(o, UIChoiceArea.class);
        ((MapView) area.findViewById(R.id.map_view)).getMap().performMapLongClick(new LatLng(32.05, 118.80));
        // The failed address lookup must show as this toast.
        waitForToast("抱歉，未能找到结果");
    }

    /** Opens the list screen that from started last and taps row n. */
    private static void pickRow(Activity from, Class<? extends Activity> cls, int list, int n) {
        // Takes the last started activity, so this must run right after the tap that opened the
        // list.
        Activity a = next(from, cls);
        ((ListView) a.findViewById(list)).performItemClick(null, n, n);
        back(from, a);
    }

    /** Long-presses the map at lat/lng, waits for its address and confirms the place. */
    private static void pickPlace(UITravelOrder o, int row, double lat, double lng) {
        tap(o, row);
        // Resetting toasts stops the wait below from being met by an earlier place's address
        // toast.
        ShadowToast.reset();
        UIChoiceArea area = next(o, UIChoiceArea.class);
        ((MapView) area.findViewById(R.id.map_view)).getMap().performMapLongClick(new LatLng(lat, lng));
        // String.valueOf turns a missing toast into "null" instead of throwing; the address toast
        // that is waited for ends in 市.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("市"));
        tap(area, R.id.txt_action_right);
        back(o, area);
    }
}
