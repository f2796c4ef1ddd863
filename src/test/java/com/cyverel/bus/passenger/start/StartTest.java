/*
 * Checks the first-launch guide, the tab switching on the main screen and the double back press
 * that exits. It also checks that a second launch skips the guide. The first test depends on state
 * the first launch leaves behind, so its steps must stay in this order. follow() advances past the
 * splash delay and builds the main screen from the intent the splash started. fragment() reads
 * whatever the main container holds.
 */
package com.cyverel.bus.passenger.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.fragment.HomeFragment;
import com.cyverel.bus.passenger.fragment.MyFragment;
import com.cyverel.bus.passenger.fragment.TicketFragment;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.UISplash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {

    @Test
    public void guideOnFirstLaunchSplashLaterThenTabsAndBackTwice() {
        UISplash splash = start(UISplash.class);
        ViewPager guide = (ViewPager) splash.findViewById(R.id.vp_splash);
        View go = splash.findViewById(R.id.rel_start);
        // On a first launch the guide has five pages and the splash image is hidden.
        assertEquals(5, guide.getAdapter().getCount());
        assertEquals(View.GONE, splash.findViewById(R.id.img_splash).getVisibility());
        // The start button follows the page: visible on the last page (index 4), gone on index 3,
        // so the test returns to index 4 before tapping it.
        guide.setCurrentItem(4);
        assertEquals(View.VISIBLE, go.getVisibility());
        guide.setCurrentItem(3);
        assertEquals(View.GONE, go.getVisibility());
        guide.setCurrentItem(4);
        tap(splash, R.id.rel_start);
        UIMain main = follow(splash);

        assertTrue(fragment(main) instanceof HomeFragment);
        tap(main, R.id.rb_rush);
        assertTrue(fragment(main) instanceof TicketFragment);
        // Nobody is logged in, so the tickets tab ends on its empty notice.
        waitFor(() -> main.findViewById(R.id.lin_no).getVisibility() == View.VISIBLE);
        tap(main, R.id.rb_my);
        assertTrue(fragment(main) instanceof MyFragment);

        // The first press only shows the toast and does not finish.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // After 2100 ms the earlier press no longer counts, so the next press shows the toast
        // again instead of exiting.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // Cleared so that the check below sees a toast from the second press and not the first
        // one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A third press right after the second one finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A second launch in the same test: the guide has no adapter and the splash image shows,
        // then it still leads to the home tab.
        splash = start(UISplash.class);
        assertNull(((ViewPager) splash.findViewById(R.id.vp_splash)).getAdapter());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_splash).getVisibility());
        assertTrue(fragment(follow(splash)) instanceof HomeFragment);
    }

    @Test
    public void mainOpenedWithoutTheLoginFlagShowsHome() {
        // Built directly with login=false and no splash, so this checks the default tab from the
        // intent alone.
        UIMain main = Robolectric.buildActivity(UIMain.class, new Intent().putExtra("login", false)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(main) instanceof HomeFragment);
    }

    /** Waits out the splash and opens the screen it starts. */
    private static UIMain follow(UISplash splash) {
        // 500 ms covers the splash's delay before it starts the next screen.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The splash finishes itself when it hands over, so it is not left under the main screen.
        assertTrue(splash.isFinishing());
        UIMain main = Robolectric.buildActivity(UIMain.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static Object fragment(UIMain main) {
        // Returns null when the container holds no fragment, which would fail the instanceof
        // checks.
        return main.getSupportFragmentManager().findFragmentById(R.id.fg_main);
    }
}
