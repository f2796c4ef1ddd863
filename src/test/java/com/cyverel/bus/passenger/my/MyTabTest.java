/*
 * Drives the main screen's 我的 tab, first logged out and then logged in, and checks its summary
 * header and where its rows lead. myTab starts UIMain and taps the rb_my tab, and started reads
 * the class of the next activity a screen launched. The avatar test opens the head-pick dialog
 * fragment and answers its gallery request with a seeded image at a registered content URI. It
 * then waits for the fake server to record the uploaded file.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.my.UIFreeOrder;
import com.cyverel.bus.passenger.ui.user.UILogin;

import org.junit.Test;
import org.robolectric.Shadows;

public class MyTabTest extends AppTest {

    private UIMain myTab() {
        UIMain m = start(UIMain.class);
        tap(m, R.id.rb_my);
        return m;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * reads a newer launch; if nothing was started, getComponent is called on null and throws.
     */
    private static String started(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void summaryShowsUserAndSendsLoggedOutUserToLogin() {
        UIMain out = myTab();
        assertEquals("立即登录", text(out, R.id.txt_real_name));
        // Each tap must launch the login screen on its own; because started consumes the intent, a
        // row that launched nothing would fail its own iteration.
        for (int id : new int[]{R.id.img_header, R.id.txt_real_name, R.id.rel_smrz, R.id.rel_mfbc, R.id.rel_mfsj,
                R.id.rel_lybs, R.id.rel_grzl, R.id.rel_my_sms, R.id.rel_zhgl}) {
            tap(out, id);
            assertEquals(UILogin.class.getName(), started(out));
        }

        // Seeds corpUserStatus 2, a real name and an unread count of 1 under key "2"; below, that
        // gives img_qyrz and txt_smrz visible, txt_qyrz gone and the iv_message_mfbc dot shown.
        server.addUser("13800001001", "123456", 0).addProperty("corpUserStatus", 2);
        server.user("13800001001").addProperty("trueName", "张三");
        server.user("13800001001").getAsJsonObject("unread").addProperty("2", 1);
        loginAs("13800001001");
        UIMain m = myTab();
        // The dot only turns visible after the unread data arrives, so the header checks wait for
        // it first.
        waitFor(() -> m.findViewById(R.id.iv_message_mfbc).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(m, R.id.txt_real_name));
        assertEquals("13800001001", text(m, R.id.txt_user_name));
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_qyrz).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.txt_smrz).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.txt_qyrz).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_sex).getVisibility());
        // An ImageView only exposes a Drawable, so the drawable's shadow is asked which resource
        // id it was created from.
        assertEquals(R.mipmap.women, Shadows.shadowOf(((android.widget.ImageView) m.findViewById(R.id.img_sex)).getDrawable()).getCreatedFromResId());
        tap(m, R.id.rel_mfbc);
        assertEquals(UIFreeOrder.class.getName(), started(m));
        // Opening the free-order row must bring the server's unread count under key "2" back to 0.
        waitFor(() -> server.user("13800001001").getAsJsonObject("unread").get("2").getAsInt() == 0);
    }

    @Test
    public void changesAvatar() throws Exception {
        loginAs("13800001002");
        UIMain m = myTab();
        tap(m, R.id.img_header);
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment)
                m.getSupportFragmentManager().findFragmentByTag("HeadPickDialogFragment");
        d.getView().findViewById(R.id.dialog_gallery).performClick();
        byte[] png = java.util.Base64.getDecoder().decode(server.seed.get("png").getAsString());
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(m.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png));
        // Answers the pending gallery request with RESULT_OK and the URI whose stream holds the
        // seeded PNG bytes.
        Shadows.shadowOf(m).receiveResult(Shadows.shadowOf(m).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new android.content.Intent().setData(uri));
        waitFor(() -> !server.user("13800001002").get("headPic").getAsString().isEmpty());
        String head = server.user("13800001002").get("headPic").getAsString();
        // The stored key is the headPic path from "/upload/" on; the file kept under it must be
        // non-empty.
        assertTrue(server.files.get(head.substring(head.indexOf("/upload/"))).length > 0);
        assertTrue(com.cyverel.bus.passenger.common.UserPre.getUserHead().startsWith("file:"));
    }
}
