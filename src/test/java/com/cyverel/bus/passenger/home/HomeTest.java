package com.cyverel.bus.passenger.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.cyverel.bus.passenger.AppTest;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertTrue;

/** Going from screen to screen in the home area's tests. */
abstract class HomeTest extends AppTest {

    /** Hands the finished child's result back to from. */
    static void back(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity s = Shadows.shadowOf(child);
        Shadows.shadowOf(from).receiveResult(child.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    /** Confirms the date-time picker at the time it offers. */
    static void pickTime() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
