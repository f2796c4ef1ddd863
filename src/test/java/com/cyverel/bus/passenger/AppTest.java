package com.cyverel.bus.passenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.fragment.FragmentFactory;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.user.UILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;

import stubserver.BusServer;

/**
 * Base of the app's tests: the replacement server on loopback, the app's host setting pointed at it,
 * and waiting for loopj's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BusServer server;

    @Before
    public void startServer() {
        server = BusServer.start();
        SettingPre.saveServer("127.0.0.1:" + server.port());
        LocationClient.clearFix();
        FragmentFactory.mFragments.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds (HTTP answers arrive there), for 10 s at most. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A registered user (password "123456") logged in through the login screen. */
    protected void loginAs(String phone) {
        server.addUser(phone, "123456", 1);
        UILogin a = start(UILogin.class);
        type(a, R.id.edit_username, phone);
        type(a, R.id.edit_pwd, "123456");
        tap(a, R.id.btn_login);
        waitFor(() -> !"0".equals(UserPre.getUserID()));
    }

    /** The screen that from started last, opened as cls. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return nextController(from, cls).get();
    }

    /** The screen that from started last, opened as cls (its controller, to pause and resume it). */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup();
    }

    /** The screen that a row of the 我的 tab opens, as cls. */
    protected static <T extends Activity> ActivityController<T> openRow(int row, Class<T> cls) {
        UIMain m = start(UIMain.class);
        while (Shadows.shadowOf(m).getNextStartedActivity() != null) {
            // screens started before (UILogin's UIMain)
        }
        tap(m, R.id.rb_my);
        tap(m, row);
        return nextController(m, cls);
    }

    /** Sends an order call of the app's own API (a booking, a cancel, ...) and waits for its success answer. */
    protected static void order(Consumer<HttpRequestListener<CommResponse>> call) {
        CommResponse[] r = new CommResponse[1];
        call.accept(new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                r[0] = response;
            }
        });
        waitFor(() -> r[0] != null);
        assertEquals(r[0].getMessage(), "1", r[0].getStat());
    }

    /** Taps the latest dialog's sure button. */
    protected static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
    }

    protected static void assertToast(Activity a, int id, String toast) {
        tap(a, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
