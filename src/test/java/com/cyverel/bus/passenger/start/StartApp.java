/*
 * Drives the app from its launcher screen to the main screen for a person to look at, without
 * asserting anything. The location fix is set before any screen starts. Each guide page is then
 * shown in turn, the start button is tapped, and the main screen is built from the intent the
 * splash launched. Each of the three tabs is opened after that. For every screen, show() prints
 * the visible texts that texts() collects depth-first, then draws the window into a PNG.
 */
package com.cyverel.bus.passenger.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.UISplash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start command (README): `mvn -B test -Dtest=StartApp`. The replacement server on 127.0.0.1, then the
 * app from its launcher through the guide into UIMain, printing what each screen and tab shows and saving a
 * screenshot of each in target/screens. Left out of the plain test run (pom).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        // Must come before any screen starts: LocationClient.start() posts only the fix set here,
        // and with none set it delivers nothing.
        LocationClient.setFix(31.30, 120.62);
        UISplash splash = start(UISplash.class);
        ViewPager guide = (ViewPager) splash.findViewById(R.id.vp_splash);
        // The adapter is non-null only when the guide is shown (StartTest finds it null on a later
        // launch), so this expects a first launch.
        for (int page = 0; page < guide.getAdapter().getCount(); page++) {
            // Changing the page before show() means each capture holds that page.
            guide.setCurrentItem(page);
            show(splash, "guide page " + (page + 1));
        }
        tap(splash, R.id.rel_start);
        // Runs the main-thread work queued within the next second, including the splash's start of
        // the next screen, so that an intent is waiting to be read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // setup() takes the new activity through create, start and resume, so its first tab is
        // built before the loop taps.
        UIMain main = Robolectric.buildActivity(UIMain.class, next).setup().get();
        // The ids and names arrays are paired by index: the id at i is tapped and the name at i
        // labels its printout and file.
        int[] tabs = {R.id.rb_home, R.id.rb_rush, R.id.rb_my};
        String[] names = {"home", "tickets", "me"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            waitFor(() -> true);
            // Lets real time pass between the two waits, which running the main looper alone does
            // not.
            Thread.sleep(1500);
            waitFor(() -> true);
            show(main, "UIMain tab " + names[i]);
        }
    }

    private static void show(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println("== " + name + ":" + out);
        // Measured and laid out at a fixed 1080x1920 pixels whatever the configured screen, so the
        // view has a size to draw into and every PNG has the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Spaces become underscores, e.g. "UIMain tab home" is written as UIMain_tab_home.png;
        // running again overwrites the same files.
        try (FileOutputStream png = new FileOutputStream(new File(dir, name.replace(' ', '_') + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /**
     * A pre-order walk: a view that is not VISIBLE ends the walk for its whole subtree, and an
     * empty text is skipped, so the output reads like " [a] [b]".
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
