/*
 * Places orders through the app's own HTTP calls via order, or edits the server's lists directly,
 * then opens a list screen from its row. rows lays the ListView out at 480 by 2400 on each poll so
 * that its children exist and can be counted and clicked. awaitNext waits for a screen that starts
 * only after a server answer. The charter tests share charter, select and travel, which book an
 * order, choose its first quote and look it up by id in travelOrders. Status values read back from
 * the server (13, 21, 30) show the effect of each step.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;
import com.cyverel.bus.passenger.ui.my.RouteActivity;
import com.cyverel.bus.passenger.ui.my.UIBigImage;
import com.cyverel.bus.passenger.ui.my.UIBjDetail;
import com.cyverel.bus.passenger.ui.my.UIBjList;
import com.cyverel.bus.passenger.ui.my.UIBusDetail;
import com.cyverel.bus.passenger.ui.my.UIBusList;
import com.cyverel.bus.passenger.ui.my.UIEvaulate;
import com.cyverel.bus.passenger.ui.my.UIFinishServer;
import com.cyverel.bus.passenger.ui.my.UIFreeOrder;
import com.cyverel.bus.passenger.ui.my.UIMfsj;
import com.cyverel.bus.passenger.ui.my.UIMoreOrder;
import com.cyverel.bus.passenger.ui.my.UIOrderDetail;
import com.cyverel.bus.passenger.ui.my.UIPay;
import com.cyverel.bus.passenger.ui.my.UITravelOrder;
import com.cyverel.bus.passenger.ui.my.UITravelOrderDetail;
import com.cyverel.bus.passenger.widget.dialog.MessageNoTitleDialog;
import com.cyverel.bus.passenger.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** The order lists of the 我的 tab: free bus, free airport drop-off and charter orders. */
public class MyOrdersTest extends AppTest {

    /** The screen that from starts once the server's answer has come, opened as cls. */
    private static <T extends Activity> T awaitNext(Activity from, Class<T> cls) {
        // Peeking does not consume the intent, so next can still take it once its class matches.
        waitFor(() -> {
            android.content.Intent i = Shadows.shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(cls.getName());
        });
        return next(from, cls);
    }

    /** The list's rows on screen, once it shows n of them (headers not counted). */
    private static ListView rows(Activity a, int n) {
        return rows((ListView) a.findViewById(R.id.lv_comm), n);
    }

    private static ListView rows(ListView lv, int n) {
        waitFor(() -> {
            // A ListView creates child views only when laid out, so every poll measures and lays
            // it out before counting; the tall size keeps all expected rows on screen.
            lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            lv.layout(0, 0, 480, 2400);
            // With n of 0 the adapter may still be unset and the check passes; headers count among
            // the children, so with one header two rows need three children.
            return (n == 0 || lv.getAdapter() != null) && lv.getChildCount() == n + lv.getHeaderViewsCount();
        });
        return lv;
    }

    private static String rowText(ListView lv, int position, int id) {
        // Reads from the laid-out children, so the list must have passed through rows first.
        return ((TextView) lv.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView lv, int position, int id) {
        lv.getChildAt(position).findViewById(id).performClick();
    }

    @Test
    public void freeBusOrders() {
        loginAs("13800001101");
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Two free-bus orders for tomorrow, placed with the app's own call and differing only in
        // the second argument.
        order(l -> HttpIndexApi.freeOrder("12", "3", tomorrow, l));
        order(l -> HttpIndexApi.freeOrder("12", "4", tomorrow, l));
        // With buyDate removed, the detail shows only the bare 下单： label checked below.
        server.busOrders.forEach(o -> o.remove("buyDate")); // an order whose buy date is missing
        UIFreeOrder list = openRow(R.id.rel_mfbc, UIFreeOrder.class).get();
        ListView lv = rows(list, 2);
        // The row at position 1 turns out to be the first stored order, as the status check after
        // cancelling shows.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        UIOrderDetail detail = next(list, UIOrderDetail.class);
        assertTrue(text(detail, R.id.txt_order).startsWith("订单号：B"));
        assertEquals("下单：", text(detail, R.id.txt_order_time));
        tap(detail, R.id.rel_cancle);
        sure();
        // Cancelling from the detail finishes it, and a fresh list starts once the server answers.
        list = awaitNext(detail, UIFreeOrder.class);
        assertTrue(detail.isFinishing());
        assertEquals("已取消", server.busOrders.get(0).get("orderStatusName").getAsString());
        lv = rows(list, 1);
        // The remaining row is cancelled from its own button, which empties the list and shows the
        // placeholder.
        tapRow(lv, 0, R.id.rel_cancle);
        sure();
        rows(list, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_no).getVisibility());
        assertEquals("已取消", server.busOrders.get(1).get("orderStatusName").getAsString());

        // Status 20 with its name moves the second order to the finished tab, where buy-again
        // opens the map screen.
        server.busOrders.get(1).addProperty("orderStatus", 20);
        server.busOrders.get(1).addProperty("orderStatusName", "已完成");
        tap(list, R.id.rb_finish);
        tapRow(rows(list, 1), 0, R.id.rel_buy_again);
        next(list, UIApplyFreeBus.class);
    }

    @Test
    public void airportOrders() {
        loginAs("13800001102");
        order(l -> {
            try {
                // startReserver throws the checked ParseException, which the lambda cannot pass
                // on, so it is rethrown as an AssertionError.
                HttpMyApi.startReserver(LocalDate.now().plusDays(2) + " 09:30", "仙林中心", "禄口机场", "MU2801", "2", "", l);
            } catch (java.text.ParseException e) {
                throw new AssertionError(e);
            }
        });
        UIMfsj list = openRow(R.id.rel_mfsj, UIMfsj.class).get();
        tapRow(rows(list, 1), 0, R.id.rel_cancle);
        sure();
        // Cancelling the single airport order empties the list and marks the server record 已取消.
        waitForToast("取消成功");
        rows(list, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_no).getVisibility());
        assertEquals("已取消", server.airportOrders.get(0).get("orderStatusName").getAsString());
    }

    /** A charter order booked with the app's booking call; the seeded drivers quote when they have the seats. */
    private String charter(String seats) {
        String day = LocalDate.now().plusDays(3).toString();
        order(l -> HttpMyApi.travelOrder("南京一日游", "华通客车", seats, "1", day + " 08:00", day + " 18:00", 0, 0, "",
                null, "新街口", "中山陵", null, "", null, null, "118.784", "32.041", "118.848", "32.064", "", "", l));
        // The new order is the last entry of travelOrders, and its id is returned for the later
        // lookups.
        return server.travelOrders.get(server.travelOrders.size() - 1).get("orderId").getAsString();
    }

    private JsonObject travel(String orderId) {
        // Linear search by id; it returns null when no order matches, and callers then fail on
        // their first get.
        for (JsonObject o : server.travelOrders) if (o.get("orderId").getAsString().equals(orderId)) return o;
        return null;
    }

    private JsonObject firstQuote(String orderId) {
        // The first quote stored for the order; select sends its priceId.
        for (JsonObject p : server.prices) if (p.get("orderId").getAsString().equals(orderId)) return p;
        return null;
    }

    private void select(String orderId) {
        order(l -> HttpMyApi.selectPrice(orderId, firstQuote(orderId).get("priceId").getAsString(), l));
    }

    @Test
    public void charterOrderList() {
        loginAs("13800001201");
        // a is left unpaid after its quote is chosen, b is paid, c is paid and its service
        // started, and d, for 60 seats, has no quote chosen.
        String a = charter("45"), b = charter("45"), c = charter("45"), d = charter("60");
        select(a);
        select(b);
        server.markPaid(b);
        select(c);
        server.markPaid(c);
        order(l -> HttpMyApi.startServer(c, l));
        UITravelOrder list = openRow(R.id.rel_lybs, UITravelOrder.class).get();
        // c is not in this tab; the three rows are d, b and a, and their texts and buttons are
        // checked by position.
        ListView lv = rows(list, 3);
        assertEquals("取消订单", rowText(lv, 0, R.id.txt_cancel));
        assertEquals("申请退款", rowText(lv, 1, R.id.txt_bj));
        tapRow(lv, 1, R.id.rel_cancle);
        sure();
        awaitNext(list, UIFinishServer.class);
        // Confirming b's service sets status 21 and opens the finished-service screen.
        assertEquals("21", travel(b).get("orderStatus").getAsString());
        tapRow(lv, 2, R.id.rel_cancle);
        // Row 2 is a, whose button opens payment at a's chosen price.
        assertEquals(travel(a).get("selPrice").getAsString() + "元", text(next(list, UIPay.class), R.id.txt_price));
        // The confirmed tap on row 2 ends with a at status 30, leaving one row, d, which is then
        // cancelled too.
        tapRow(lv, 2, R.id.rel_view_bj);
        sure();
        tapRow(rows(list, 1), 0, R.id.rel_cancle);
        sure();
        rows(list, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_no).getVisibility());
        assertEquals("30", travel(a).get("orderStatus").getAsString());
        assertEquals("30", travel(d).get("orderStatus").getAsString());

        // The finished tab holds c and b: c's row opens evaluation with its id, and the next row's
        // buy-again opens the home package's UITravelOrder.
        tap(list, R.id.rb_finish);
        lv = rows(list, 2);
        tapRow(lv, 0, R.id.rel_evaluate);
        assertEquals(c, next(list, UIEvaulate.class).getIntent().getStringExtra("orderId"));
        tapRow(lv, 1, R.id.rel_buy_again);
        // Written in full because the imported UITravelOrder from the my package has the same
        // simple name.
        next(list, com.cyverel.bus.passenger.ui.home.UITravelOrder.class);
    }

    @Test
    public void charterOrderDetail() {
        loginAs("13800001202");
        String a = charter("45");
        select(a);
        UITravelOrder list = openRow(R.id.rel_lybs, UITravelOrder.class).get();
        ListView lv = rows(list, 1);
        // Opens the detail of the order whose quote is chosen but not yet paid.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        UITravelOrderDetail detail = next(list, UITravelOrderDetail.class);
        assertEquals("待支付", text(detail, R.id.txt_state));
        assertEquals("已选择报价单", text(detail, R.id.txt_bj));
        tap(detail, R.id.txt_state);
        // The route screen lists six steps: step 2 carries the chosen-quote text and step 3 has no
        // time yet.
        ListView route = rows((ListView) next(detail, RouteActivity.class).findViewById(R.id.lv_route_list), 6);
        assertEquals("已选择报价，请完成订单支付", rowText(route, 2, R.id.tv_route_time));
        assertEquals("", rowText(route, 3, R.id.tv_route_time));
        // The more screen shows the 45 seats booked, and default texts for the invoice, the
        // receiver and the remark, since charter sent none.
        tap(detail, R.id.txt_more);
        UIMoreOrder more = next(detail, UIMoreOrder.class);
        assertEquals("华通客车", text(more, R.id.txt_brand));
        assertEquals("45座", text(more, R.id.txt_seat));
        assertEquals("不需要发票", text(more, R.id.txt_fp));
        assertEquals("收票人信息：无", text(more, R.id.txt_fp_info));
        assertEquals("暂无备注信息", text(more, R.id.txt_bz));
        tap(detail, R.id.rel_cancle);
        sure();
        // Cancelling from the detail closes both the detail and the original list, and a fresh
        // list starts.
        awaitNext(detail, UITravelOrder.class);
        assertTrue(detail.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals("30", travel(a).get("orderStatus").getAsString());
    }

    @Test
    public void quotes() {
        loginAs("13800001203");
        String a = charter("45"), e = charter("45");
        // With its quotes removed, e has none left to list.
        server.prices.removeIf(p -> p.get("orderId").getAsString().equals(e)); // e's drivers took their quotes back
        UITravelOrder list = openRow(R.id.rel_lybs, UITravelOrder.class).get();
        ListView lv = rows(list, 2);
        // Row 0 is e, the later order; its text still reads 3 quotes after the removal, while its
        // quote screen shows none.
        assertEquals("3个报价", rowText(lv, 0, R.id.txt_cancel));
        tapRow(lv, 0, R.id.rel_cancle);
        UIBjList none = next(list, UIBjList.class);
        waitFor(() -> ((ListView) none.findViewById(R.id.lv_comm)).getAdapter() != null);
        // With no quote rows the only child is a header, which shows the order's distance.
        assertEquals(travel(e).get("lineKM").getAsString(), rowText(rows(none, 0), 0, R.id.txt_km));

        tapRow(lv, 1, R.id.rel_cancle);
        JsonObject order = travel(a);
        // With a gone from the server, the quote screen's first load fails; the dialog check waits
        // for a dialog to show and close before a is put back.
        server.travelOrders.remove(order); // the first load fails; a pull then loads the quotes
        int shown = ShadowDialog.getShownDialogs().size();
        UIBjList bj = next(list, UIBjList.class);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());
        server.travelOrders.add(order);
        ((PtrFrameLayout) bj.findViewById(R.id.ptr_comm)).autoRefresh(true, 0);
        ListView q = rows(bj, 3);
        assertEquals(travel(a).get("lineKM").getAsString(), rowText(q, 0, R.id.txt_km));
        q.performItemClick(q.getChildAt(1), 1, 1);
        UIBjDetail detail = next(bj, UIBjDetail.class);
        JsonObject quote = firstQuote(a);
        waitFor(() -> !text(detail, R.id.bj_name).isEmpty());
        assertEquals(quote.get("priceTrueName").getAsString(), text(detail, R.id.bj_name));
        // Parsing and then joining with "" gives Java's double text, so a price stored as 300
        // shows as 300.0.
        assertEquals(Double.parseDouble(quote.get("driverPrice").getAsString()) + "", text(detail, R.id.txt_price));

        tap(detail, R.id.rel_bj);
        UIBusList driver = next(detail, UIBusList.class);
        ListView buses = rows((ListView) driver.findViewById(R.id.lv_bus), 2);
        assertEquals("苏A20201", rowText(buses, 1, R.id.txt_car_mobe));
        buses.performItemClick(buses.getChildAt(1), 1, 1);
        UIBusDetail bus;
        synchronized (server) { // the server holds its answer: a photo tapped before it opens nothing
            bus = next(driver, UIBusDetail.class);
            tap(bus, R.id.img_xsz);
        }
        waitFor(() -> text(bus, R.id.txt_cp).equals("苏A20201"));
        tap(bus, R.id.txt_phone); // the masked number is not called
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageNoTitleDialog);
        tap(bus, R.id.img_xsz);
        ImageView big = (ImageView) next(bus, UIBigImage.class).findViewById(R.id.img_big);
        // Waits until the big image is no longer the moren placeholder, that is, until the photo
        // has loaded.
        waitFor(() -> Shadows.shadowOf(big.getDrawable()).getCreatedFromResId() != R.mipmap.moren);

        tap(detail, R.id.btn_sure);
        sure();
        // Choosing the quote asks for confirmation, then payment opens once the server answers;
        // the order keeps that priceId and moves to status 13.
        UIPay pay = awaitNext(detail, UIPay.class);
        assertEquals(quote.get("driverPrice").getAsString() + "元", text(pay, R.id.txt_price));
        assertEquals(quote.get("priceId").getAsString(), travel(a).get("selPriceId").getAsString());
        assertEquals("13", travel(a).get("orderStatus").getAsString());
    }

    @Test
    public void pay() {
        loginAs("13800001204");
        String a = charter("45");
        select(a);
        UITravelOrder list = openRow(R.id.rel_lybs, UITravelOrder.class).get();
        tapRow(rows(list, 1), 0, R.id.rel_cancle);
        UIPay pay = next(list, UIPay.class);
        tap(pay, R.id.rel_wxzf);
        // The payment entry screen is started for a result only after the charge request, sent
        // with channel wx, is answered.
        waitFor(() -> Shadows.shadowOf(pay).peekNextStartedActivityForResult() != null && Shadows.shadowOf(pay)
                .peekNextStartedActivityForResult().intent.getComponent().getClassName().endsWith("WXPayEntryActivity"));
        android.content.Intent charge = Shadows.shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals("wx", server.charges.get(0).get("channel").getAsString());
        // The payment screen's stand-in answers unpaid: nothing happens.
        WXPayEntryActivity unpaid = Robolectric.buildActivity(WXPayEntryActivity.class, charge).setup().get();
        // Handing back the unpaid screen's own result leaves the payment screen open and the order
        // at 13.
        Shadows.shadowOf(pay).receiveResult(charge, Shadows.shadowOf(unpaid).getResultCode(), Shadows.shadowOf(unpaid).getResultIntent());
        assertFalse(pay.isFinishing());
        assertEquals("13", travel(a).get("orderStatus").getAsString());
        // Paid: the provider's notice reaches the server and the payment screen answers success.
        server.markPaid(a);
        // RESULT_OK with pay_result "success" brings up the success dialog; confirming it closes
        // payment and the list, and the new list's row offers 确认服务.
        Shadows.shadowOf(pay).receiveResult(charge, Activity.RESULT_OK, new android.content.Intent().putExtra("pay_result", "success"));
        assertEquals("支付成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        sure();
        assertTrue(pay.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals("确认服务", rowText(rows(next(pay, UITravelOrder.class), 1), 0, R.id.txt_cancel));
    }
}
