/*
 * Seeds a paid charter order at status 13 straight into the server. It then confirms service from
 * the travel order list and rates the trip. Confirming moves the order to status 21 and opens the
 * finished-service screen, from which the rating screen is reached. Each rating bar left at zero
 * yields its own toast, in the order service, interior, vehicle. Returning from the
 * finished-service screen closes the old list and starts a new one.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.my.UIEvaulate;
import com.cyverel.bus.passenger.ui.my.UIFinishServer;
import com.cyverel.bus.passenger.ui.my.UITravelOrder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;

public class EvaluateTest extends MyRowTest {

    @Test
    public void confirmsServiceAndEvaluatesTrip() {
        loginAs("13800002050");
        // JsonParser reads this single-quoted JSON in lenient mode; userId ties the order to the
        // logged-in user so that the list shows it.
        JsonObject o = JsonParser.parseString("{orderId:'9001',orderSN:'T9001',line:'南京-苏州',carNumber:'1',"
                + "seatNumber:'33',carBrand:'宇通',useCarDate:'2030-01-01',needService:'',priceCount:'1',lineKM:'200',"
                + "selPrice:'300',selStatus:'1',payStatus:'0',commentStatus:'0',orderStatus:'13',userId:'"
                + UserPre.getUserID() + "'}").getAsJsonObject();
        server.travelOrders.add(o);
        server.markPaid("9001");

        UITravelOrder t = openRow(R.id.rel_lybs, UITravelOrder.class).get();
        ListView lv = (ListView) t.findViewById(R.id.lv_comm);
        waitFor(() -> lv.getCount() == 1);
        View r = row(lv, 0);
        // With status 13 and marked paid, the row's action reads 确认服务.
        assertEquals("确认服务", ((TextView) r.findViewById(R.id.txt_cancel)).getText().toString());
        r.findViewById(R.id.rel_cancle).performClick();
        sure();
        // The finished-service screen starts only after the server answers, so the test waits for
        // the started intent before it reads the status.
        waitFor(() -> Shadows.shadowOf(t).peekNextStartedActivity() != null);
        assertEquals("21", o.get("orderStatus").getAsString());
        UIFinishServer f = next(t, UIFinishServer.class);

        tap(f, R.id.rel_evaluate);
        UIEvaulate e = next(f, UIEvaulate.class);
        assertEquals("南京-苏州", text(e, R.id.txt_line));
        assertToast(e, R.id.btn_submit, "请为服务评价打个分");
        ((RatingBar) e.findViewById(R.id.rb_fwpf)).setRating(5);
        assertToast(e, R.id.btn_submit, "请为车内环境打个分");
        ((RatingBar) e.findViewById(R.id.rb_cnhj)).setRating(4);
        assertToast(e, R.id.btn_submit, "请为车况打个分");
        ((RatingBar) e.findViewById(R.id.rb_ckpf)).setRating(3);
        type(e, R.id.edit_evaulate, "司机很准时");
        tap(e, R.id.btn_submit);
        waitFor(e::isFinishing);
        // The first stored comment carries the three star values and the text, read back in that
        // order.
        JsonObject c = server.comments.get(0);
        assertEquals("5 4 3 司机很准时", c.get("star").getAsString() + " " + c.get("star2").getAsString() + " "
                + c.get("star3").getAsString() + " " + c.get("commentContent").getAsString());

        // Returning finishes the old list t and starts a fresh order list from f.
        tap(f, R.id.rel_return);
        assertTrue(t.isFinishing());
        next(f, UITravelOrder.class);
    }
}
