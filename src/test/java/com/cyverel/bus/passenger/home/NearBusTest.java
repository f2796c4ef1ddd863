/*
 * Tests the two ways from the map screen to the near-bus list: a place-name search and the
 * nearby-lines entry. The search test starts with the empty-field toast. It then searches a
 * destination that finds one line, and searches the same text as a start place, which finds none.
 * The second test sets a location fix before the map starts, so the nearby request can carry it.
 * count returns -1 while no adapter is set.
 */
package com.cyverel.bus.passenger.home;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;
import com.cyverel.bus.passenger.ui.home.UINearBus;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

public class NearBusTest extends HomeTest {

    /** Searching by place name: the empty-field toast, a destination found, a start place with no line. */
    @Test
    public void searchByPlaceName() {
        UIApplyFreeBus map = start(UIApplyFreeBus.class);
        assertToast(map, R.id.btn_serch, "请输入出发地或者目的地");

        // The text has spaces around the name and still finds one line.
        type(map, R.id.edit_content, " 新街口 ");
        UINearBus found = search(map);
        waitFor(() -> count(found) == 1);
        assertEquals("仙林中心 新街口", row(found, 0));

        // rb_from switches the search to the start place; the same text then matches no line and
        // the empty-result view shows.
        tap(map, R.id.rb_from);
        UINearBus none = search(map);
        waitFor(() -> text(none, R.id.txt_remind).equals("暂时查询不到该班车"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.lin_no).getVisibility());
    }

    /** Lines near me: the map's location fix is sent, and the line with the nearest station comes first. */
    @Test
    public void linesNearTheFix() {
        LocationClient.setFix(31.969, 118.797);
        UIApplyFreeBus map = start(UIApplyFreeBus.class);
        // Idling the main looper delivers the pending fix before the nearby tap.
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // the fix arrives
        tap(map, R.id.rel_nearby_bus);
        UINearBus near = next(map, UINearBus.class);
        waitFor(() -> count(near) == 3);
        // Of the three lines, the one with the station nearest the fix leads the list.
        assertEquals("河西中央公园 江宁开发区", row(near, 0));
    }

    private static UINearBus search(UIApplyFreeBus map) {
        tap(map, R.id.btn_serch);
        return next(map, UINearBus.class);
    }

    private static int count(UINearBus a) {
        ListView lv = (ListView) a.findViewById(R.id.lv_comm);
        // -1 keeps "no adapter yet" apart from an empty list, so a wait for a count of 0 cannot
        // pass before the list is loaded.
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    private static String row(UINearBus a, int i) {
        ListView lv = (ListView) a.findViewById(R.id.lv_comm);
        View v = lv.getAdapter().getView(i, null, lv);
        return ((TextView) v.findViewById(R.id.txt_on_area)).getText() + " " + ((TextView) v.findViewById(R.id.txt_to_area)).getText();
    }
}
