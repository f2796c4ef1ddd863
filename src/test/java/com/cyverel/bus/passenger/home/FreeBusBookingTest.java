/*
 * Books a free-bus seat through the order screen and checks that the seat is then held for another
 * user. The screen is opened directly with a JSON line as its "data" extra. pickRun chooses
 * tomorrow in the date popup and the 08:10 run in the run list, seats opens the seat grid, and
 * seat taps one cell. The chooser screens' results reach the order screen only through back, which
 * passes the finished child's result along. Before each choice is made, every control that needs
 * it is checked for its toast.
 */
package com.cyverel.bus.passenger.home;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.home.UIChoiceBc;
import com.cyverel.bus.passenger.ui.home.UIChoiceSeat;
import com.cyverel.bus.passenger.ui.home.UIOrderMfbc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FreeBusBookingTest extends HomeTest {

    /**
     * Line id 1 with its two stations in sort order, from 仙林中心 to 新街口.
     */
    private static final String LINE = "{\"lineId\":\"1\",\"startStationName\":\"仙林中心\",\"endStationName\":\"新街口\","
            + "\"stationLocalList\":[{\"sortOrder\":\"1\",\"stationName\":\"仙林中心\"},{\"sortOrder\":\"2\",\"stationName\":\"新街口\"}]}";

    @Test
    public void bookedSeatIsTakenForTheNextUser() {
        loginAs("13800005001");
        UIOrderMfbc order = open();
        assertToast(order, R.id.btn_submit, "请选择出行日期");
        assertToast(order, R.id.rel_on_bc, "请选择出行日期");
        assertToast(order, R.id.rel_seat, "请选择出行日期");
        pickRun(order);
        // The chosen run shows 16 free seats before any booking.
        assertEquals("请选择座位号，还剩16座", text(order, R.id.txt_seat));
        assertToast(order, R.id.btn_submit, "请选择座位");
        UIChoiceSeat seats = seats(order);
        assertToast(seats, R.id.btn_submit, "请选择座位");
        seat(seats, 3);
        assertEquals("3", text(seats, R.id.txt_position));
        tap(seats, R.id.btn_submit);
        // The seat screen finishes on submit; back delivers its result so the order screen can
        // show the chosen seat.
        back(order, seats);
        assertEquals("座位：3号", text(order, R.id.txt_seat));
        tap(order, R.id.btn_submit);
        waitForToast("订购成功");
        // The server keeps taken seats by id "12" and date; the booking lands under tomorrow's
        // date, keyed by seat 3.
        assertTrue(server.takenSeats("12", LocalDate.now().plusDays(1).toString()).containsKey(3));

        // For a second user one seat fewer is left, and tapping seat 3 leaves nothing selected, so
        // submit still asks for a seat.
        loginAs("13800005002");
        order = open();
        pickRun(order);
        assertEquals("请选择座位号，还剩15座", text(order, R.id.txt_seat));
        seats = seats(order);
        seat(seats, 3);
        assertToast(seats, R.id.btn_submit, "请选择座位");
    }

    private static UIOrderMfbc open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UIOrderMfbc.class);
        i.putExtra("data", LINE);
        // setup takes the activity through create, start and resume, so its views exist when the
        // test taps them.
        return Robolectric.buildActivity(UIOrderMfbc.class, i).setup().get();
    }

    /** Tomorrow, then the 08:10 run (16 seats). */
    private static void pickRun(UIOrderMfbc order) {
        tap(order, R.id.rel_on_time);
        // The date choice is made in a popup, reached as the application's latest popup window;
        // the assertion below checks that txt_two gives tomorrow's date.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_two).performClick();
        assertTrue(text(order, R.id.txt_on_time).startsWith("日期：" + LocalDate.now().plusDays(1).format(
                java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
        assertToast(order, R.id.btn_submit, "请选择乘车班次");
        assertToast(order, R.id.rel_seat, "请选择乘车班次");
        tap(order, R.id.rel_on_bc);
        UIChoiceBc bc = next(order, UIChoiceBc.class);
        ListView lv = (ListView) bc.findViewById(R.id.lv_comm);
        waitFor(() -> lv.getAdapter() != null);
        // Position 1 of the run list holds 08:10, and performItemClick with that position and id
        // selects it as a tap would.
        assertEquals("08:10", lv.getAdapter().getItem(1));
        lv.performItemClick(null, 1, 1);
        back(order, bc);
        assertEquals("班车：08:10", text(order, R.id.txt_on_bc));
    }

    private static UIChoiceSeat seats(UIOrderMfbc order) {
        tap(order, R.id.rel_seat);
        UIChoiceSeat seats = next(order, UIChoiceSeat.class);
        GridView grid = (GridView) seats.findViewById(R.id.grid_seat);
        // The grid's adapter is set only once the seat data arrives, so seat never works on an
        // empty grid.
        waitFor(() -> grid.getAdapter() != null);
        return seats;
    }

    /** Taps the seat's cell (seat n sits at grid index n, after the first aisle). */
    private static void seat(UIChoiceSeat seats, int n) {
        GridView grid = (GridView) seats.findViewById(R.id.grid_seat);
        grid.getAdapter().getView(n, null, grid).findViewById(R.id.img_seat).performClick();
    }
}
