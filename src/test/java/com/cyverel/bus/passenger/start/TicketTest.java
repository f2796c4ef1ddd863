/*
 * Tests the vertical ticket pager on the tickets tab against the app's server. Bookings and
 * cancels go through the app's own HTTP calls via order(), and a pull-to-refresh reloads the list.
 * pages() counts the pager's adapter and page() reads each ticket's fields from its fragment.
 * FragmentFactory.mFragments is static state shared across screens: the restore test clears it so
 * that no fragment survives the restart. The first test's steps build on each other: two bookings,
 * leaving and coming back, logging out and in, then two cancels.
 */
package com.cyverel.bus.passenger.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.fragment.FragmentFactory;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.UISplash;
import com.cyverel.bus.passenger.ui.setting.UISetting;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.widget.DirectionalViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import in.srain.cube.views.ptr.PtrFrameLayout;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TicketTest extends AppTest {

    @Test
    public void myTicketsAsVerticalPagesPullToRefreshAndNone() {
        loginAs("13800003201");
        // Marks the guide as seen, so the splash goes straight on to the main screen.
        SettingPre.setFirst(false);
        UISplash splash = start(UISplash.class);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        UIMain main = next(splash, UIMain.class);
        tap(main, R.id.rb_rush);
        View none = main.findViewById(R.id.lin_no);
        // No bookings yet, so the empty notice must show before anything is booked.
        waitFor(() -> none.getVisibility() == View.VISIBLE);

        // Two days ahead. The second booking is one day ahead, so the pages have a known order.
        LocalDate day = LocalDate.now().plusDays(2);
        book("12", "3", day);
        pull(main);
        waitFor(() -> pages(main) == 1);
        assertEquals(View.GONE, none.getVisibility());

        // Booked later but dated earlier, this ticket becomes page 0: pages are ordered by date,
        // not by when they were booked.
        book("11", "7", day.minusDays(1));
        pull(main);
        waitFor(() -> pages(main) == 2);
        View first = page(main, 0);
        assertEquals("苏A10101", text(first, R.id.txt_number));
        assertEquals("7", text(first, R.id.txt_seat_number));
        // The page shows the date as month/day: the yyyy-MM-dd text loses its first five
        // characters and its dash becomes a slash.
        assertEquals(day.minusDays(1).toString().substring(5).replace('-', '/'), text(first, R.id.txt_date));
        assertEquals("07:30", text(first, R.id.txt_time));
        // The position reads "index+1/count", here 1/2 for the first of two.
        assertEquals("1/2", text(first, R.id.txt_position));
        assertEquals("- - - - 向上滑动，切换下一张 - - - -", text(first, R.id.txt_remind));
        // The QR image view must hold an actual bitmap, not just an empty drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) first.findViewById(R.id.img_ewm)).getDrawable()).getBitmap());
        assertEquals("仙林中心", text(first, R.id.txt_start));
        assertEquals("新街口", text(first, R.id.txt_end));
        View second = page(main, 1);
        assertEquals("08:10", text(second, R.id.txt_time));
        assertEquals("2/2", text(second, R.id.txt_position));
        // Only the last page has this notice; the others invite the user to swipe up.
        assertEquals("- - - - 已经到最后一张了 - - - -", text(second, R.id.txt_remind));

        // Away and back, also through 首页: the same pages.
        for (int tab : new int[]{R.id.rb_my, R.id.rb_rush, R.id.rb_home, R.id.rb_rush}) {
            tap(main, tab);
        }
        waitFor(() -> pages(main) == 2);
        assertEquals("2/2", text(page(main, 1), R.id.txt_position));

        // Logged out from 设置 and in again: the new main screen's tab opens with them.
        tap(main, R.id.rb_my);
        tap(main, R.id.txt_action_right);
        // Opened from the me tab's right action, which is why rb_my is tapped first.
        UISetting setting = next(main, UISetting.class);
        tap(setting, R.id.rel_exit);
        sure();
        UILogin login = next(setting, UILogin.class);
        type(login, R.id.edit_username, "13800003201");
        type(login, R.id.edit_pwd, "123456");
        tap(login, R.id.btn_login);
        // The login screen finishes before the new main screen is read from it.
        waitFor(login::isFinishing);
        UIMain again = next(login, UIMain.class);
        tap(again, R.id.rb_rush);
        // A new main screen after logging in again still shows both tickets on its first visit to
        // the tab.
        waitFor(() -> pages(again) == 2);
        assertEquals("1/2", text(page(again, 0), R.id.txt_position));

        // A cancel, then pull-to-refresh on the rebuilt tab: one page left.
        order(l -> HttpMyApi.cancleFreeOrder(server.busOrders.get(0).get("orderId").getAsString(), l));
        pull(again);
        waitFor(() -> pages(again) == 1);
        assertEquals("1/1", text(page(again, 0), R.id.txt_position));

        // The last one cancelled too: the pull leaves no page and shows the notice.
        order(l -> HttpMyApi.cancleFreeOrder(server.busOrders.get(1).get("orderId").getAsString(), l));
        pull(again);
        // Zero pages with the empty notice shown again means the adapter was cleared or emptied,
        // not left stale.
        waitFor(() -> pages(again) == 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin_no).getVisibility());
    }

    /** The process ends while the tickets show; the main screen restored from its saved state shows them again. */
    @Test
    public void ticketsShowAgainAfterProcessRestore() {
        loginAs("13800003202");
        book("12", "3", LocalDate.now().plusDays(2));
        // Built with no splash; the login came from loginAs alone.
        ActivityController<UIMain> c = Robolectric.buildActivity(UIMain.class).setup();
        tap(c.get(), R.id.rb_rush);
        waitFor(() -> pages(c.get()) == 1);
        Bundle state = new Bundle();
        // Pause, then save, then stop, in the order Android follows before the process is killed.
        c.pause().saveInstanceState(state).stop();
        // Without clearing this, the restored screen could reuse the old fragment objects, which a
        // new process would not have.
        FragmentFactory.mFragments.clear();
        // setup(state) hands the saved bundle to the new activity's creation, as a restart after
        // the process was killed would.
        UIMain restored = Robolectric.buildActivity(UIMain.class).setup(state).get();
        tap(restored, R.id.rb_rush);
        waitFor(() -> pages(restored) == 1);
        assertEquals("1/1", text(page(restored, 0), R.id.txt_position));
    }

    private void book(String jobId, String seat, LocalDate date) {
        order(l -> HttpIndexApi.freeOrder(jobId, seat, date.toString(), l));
    }

    /** Pulls the ticket page down to refresh (the header's animation left out). */
    private static void pull(UIMain main) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((PtrFrameLayout) main.findViewById(R.id.ptr_ticket)).autoRefresh(true, 0);
    }

    /**
     * Forces a 480x800 layout and then idles, so the pager builds and lays out its page fragments'
     * views before they are read.
     */
    private static void layout(UIMain main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    private static int pages(UIMain main) {
        DirectionalViewPager vp = (DirectionalViewPager) main.findViewById(R.id.vp_ticket);
        // With no adapter yet the count is 0, so waiting for zero pages also works before the
        // first load.
        return vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
    }

    /** The page at position (pages are added in order: the first, then the one below it). */
    private static View page(UIMain main, int position) {
        // Laid out first, otherwise the page fragments may have no views yet.
        layout(main);
        // Reads the pages from the child fragments of the factory's entry 1, in the order that
        // fragment manager lists them.
        List<Fragment> pages = FragmentFactory.createFragment(1).getChildFragmentManager().getFragments();
        return pages.get(position).getView();
    }

    private static String text(View v, int id) {
        // The cast assumes the id names a TextView inside v; any other view type throws.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
