/*
 * Gives LocationClient a fixed coordinate and starts the splash with first run turned off. It then
 * advances the main looper 500 ms so that UIMain is started, and waits until UserPre holds the
 * city expected for that fix. Going from the 我的 tab through settings to the city chooser must then
 * show the same city.
 */
package com.cyverel.bus.passenger.start;

import static org.junit.Assert.assertEquals;

import com.baidu.location.LocationClient;
import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.UISplash;
import com.cyverel.bus.passenger.ui.setting.UIChoiceCity;
import com.cyverel.bus.passenger.ui.setting.UISetting;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LocateCityTest extends AppTest {

    @Test
    public void cityOfTheFixIsSavedAndShownInCityChooser() {
        LocationClient.setFix(31.30, 120.62);
        SettingPre.setFirst(false);
        UISplash splash = start(UISplash.class);
        // Idling the main looper 500 ms lets the splash's posted step run, so the next line finds
        // UIMain started.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        UIMain main = next(splash, UIMain.class);
        // The city is saved after the fix resolves, so this waits instead of asserting at once.
        waitFor(() -> "苏州市".equals(UserPre.getNowCity()));

        tap(main, R.id.rb_my);
        tap(main, R.id.txt_action_right);
        UISetting setting = next(main, UISetting.class);
        tap(setting, R.id.rel_city);
        UIChoiceCity choice = next(setting, UIChoiceCity.class);
        assertEquals("苏州市", text(choice, R.id.txt_city));
    }
}
