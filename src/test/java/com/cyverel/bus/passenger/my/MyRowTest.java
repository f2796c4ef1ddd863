package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.UIMain;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opening the 我的 tab's rows and going from screen to screen. */
abstract class MyRowTest extends AppTest {

    /** The screen that the 我的 tab's row opens, as cls. */
    static <T extends Activity> ActivityController<T> openRow(int row, Class<T> cls) {
        UIMain m = start(UIMain.class);
        while (Shadows.shadowOf(m).getNextStartedActivity() != null) {
            // screens started before (UILogin's UIMain)
        }
        tap(m, R.id.rb_my);
        tap(m, row);
        return nextController(m, cls);
    }

    /** The screen that from started last, opened as cls (its controller, to pause and resume it). */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup();
    }

    /** The list's row at position, laid out as on screen. */
    static View row(ListView lv, int position) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 1600);
        return lv.getChildAt(position);
    }

    /** Taps the latest dialog's sure button. */
    static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
    }

    static void assertToast(Activity a, int id, String toast) {
        tap(a, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
