package com.cyverel.bus.passenger.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.fragment.FragmentFactory;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.home.UIChoiceDate;
import com.cyverel.bus.passenger.ui.home.UIWebViewHome;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class HomePageTest extends HomeTest {

    /** The home tab shows the server's banners and activities; tapping either opens its page. */
    @Test
    public void bannersAndActivitiesOpenTheirPages() {
        FragmentFactory.mFragments.clear(); // a fresh process: no cached tabs
        UIMain main = start(UIMain.class);
        ListView list = (ListView) main.findViewById(R.id.lv_hd);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_index);
        waitFor(() -> list.getCount() == 4 && pager.getChildCount() > 0);

        View row = list.getAdapter().getView(2, null, list);
        assertEquals("新用户注册送乘车券", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        list.performItemClick(row, 3, 3);
        assertEquals(server.port() + "/page/act2.html", page(main));

        pager.getChildAt(0).performClick();
        assertEquals(server.port() + "/page/banner1.html", page(main));
    }

    /** With no banners from the server the home tab still opens and shows its activities. */
    @Test
    public void noBannersLeaveAnEmptyPager() {
        server.ads.clear();
        UIMain main = start(UIMain.class);
        ListView list = (ListView) main.findViewById(R.id.lv_hd);
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> list.getCount() == 4 && System.currentTimeMillis() > answered);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_index)).getChildCount());
    }

    /** Opens the UIWebViewHome that from started and returns the tail of the url it loaded. */
    private static String page(UIMain from) {
        UIWebViewHome web = next(from, UIWebViewHome.class);
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        return url.substring(url.lastIndexOf(':') + 1);
    }

    @Test
    public void choiceDateShowsItsLayout() {
        assertNotNull(start(UIChoiceDate.class).findViewById(R.id.txt_three));
    }
}
