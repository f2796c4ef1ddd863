package com.cyverel.bus.passenger.my;

import android.view.View;
import android.widget.ListView;

import com.cyverel.bus.passenger.AppTest;

/** A list's rows laid out as on screen, in the 我的 tab's tests. */
abstract class MyRowTest extends AppTest {

    /** The list's row at position, laid out as on screen. */
    static View row(ListView lv, int position) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 1600);
        return lv.getChildAt(position);
    }
}
