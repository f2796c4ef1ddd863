package com.cyverel.bus.passenger.home;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.fragment.FragmentFactory;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class FreeBusMapTest extends HomeTest {

    /** The home tile opens the map, which after the first fix shows the count and markers of buses on the road. */
    @Test
    public void mapShowsBusesInService() {
        LocationClient.setFix(32.04, 118.80);
        FragmentFactory.mFragments.clear(); // a fresh process: no cached tabs
        UIMain main = start(UIMain.class);
        tap(main, R.id.rel_mfbs);
        ActivityController<UIApplyFreeBus> c = nextController(main, UIApplyFreeBus.class);
        UIApplyFreeBus map = c.get();
        waitFor(() -> text(map, R.id.txt_remind).equals("当前有4辆巴士在行驶服务中"));

        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        assertEquals(4, baiduMap.getOverlays().size());
        assertEquals(31.969, ((Marker) baiduMap.getOverlays().get(2)).getPosition().latitude, 1e-6);
        assertEquals(32.04, baiduMap.getLocationData().latitude, 1e-6);

        // Left for 附近班车 and back: the refresh goes on, and a bus gone off the road drops out.
        tap(map, R.id.rel_nearby_bus);
        c.pause().stop();
        server.buses.stream().filter(b -> b.has("lat")).findFirst().get().remove("lat");
        c.restart().resume();
        waitFor(() -> text(map, R.id.txt_remind).equals("当前有3辆巴士在行驶服务中"));
    }
}
