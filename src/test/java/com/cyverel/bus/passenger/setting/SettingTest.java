/*
 * Opens settings the way a user does and covers update, city choice, hotline, share, feedback, QR
 * code, about and log out. The update test first sees the up-to-date toast, then publishes version
 * 1.1 and an apk file on the fake server and mounts external storage. It gives the installed
 * package and the downloaded archive's package info signatures that first differ and then match,
 * so both outcomes of the download's signature comparison are reached. ShadowAlertDialog is reset
 * between the two runs so that each wait sees the newly shown dialog.
 */
package com.cyverel.bus.passenger.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.ui.setting.UIAbout;
import com.cyverel.bus.passenger.ui.setting.UIChoiceCity;
import com.cyverel.bus.passenger.ui.setting.UIEwm;
import com.cyverel.bus.passenger.ui.setting.UISetting;
import com.cyverel.bus.passenger.ui.user.UILogin;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;

public class SettingTest extends AppTest {

    /** Settings as a user opens them: main, the "我的" tab, its "设置" title text. */
    private static UISetting openSetting() {
        UIMain main = start(UIMain.class);
        tap(main, R.id.rb_my);
        tap(main, R.id.txt_action_right);
        return next(main, UISetting.class);
    }

    /**
     * Clicks a view inside the most recently shown dialog, for the custom-layout dialogs that
     * carry dialog_sure.
     */
    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void checkUpdateOffersAndDownloadsNewerVersion() {
        UISetting s = openSetting();
        tap(s, R.id.rel_update);
        waitForToast("当前已经是最新版本");

        // The server publishes 1.1 at the seeded url (a named host: the host setting leads to the server).
        server.seed.getAsJsonObject("version").addProperty("userAndroidVer", "1.1");
        server.files.put("/download/bus.apk", "new release".getBytes(StandardCharsets.UTF_8));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The archive info is registered at this path, and the install intent must point at the
        // same file.
        String apk = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bushome.apk";
        ShadowPackageManager pm = Shadows.shadowOf(s.getPackageManager());
        // The installed package is given one signature here and the archive another, so the first
        // download must be rejected.
        pm.getInternalMutablePackageInfo(s.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = s.getPackageName();
        archive.signatures = new Signature[]{new Signature("0c0d")};
        pm.setPackageArchiveInfo(apk, archive);

        // Another signature: the integrity check rejects the download.
        tap(s, R.id.rel_update);
        // The prompt appears only after the version check completes; its positive button starts
        // the download.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("下载失败");

        // The app's own signature: the downloaded file goes to the installer.
        archive.signatures = new Signature[]{new Signature("0a0b")};
        // Without the reset the earlier dialog would still be the latest one, so the wait would
        // pass at once and click a stale button.
        ShadowAlertDialog.reset();
        tap(s, R.id.rel_update);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line still reads the same
        // install intent.
        waitFor(() -> Shadows.shadowOf(s).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk, install.getData().getPath());
    }

    @Test
    public void chooseCity() {
        UISetting s = openSetting();
        tap(s, R.id.rel_city);
        UIChoiceCity city = next(s, UIChoiceCity.class);
        ListView list = (ListView) city.findViewById(R.id.lv_comm);
        // getChildAt needs child views, so the test waits for all 4 cities in the adapter and then
        // has the shadow populate the rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        Shadows.shadowOf(list).populateItems();
        list.getChildAt(2).findViewById(R.id.rel_city).performClick();
        tap(city, R.id.img_action_left);
        // The third city chosen must show in txt_city of the settings screen started from the
        // chooser.
        assertEquals("苏州市", text(next(city, UISetting.class), R.id.txt_city));
    }

    @Test
    public void hotlineShareFeedbackAndPages() {
        UISetting s = openSetting();
        tap(s, R.id.txt_tell);
        tapDialog(R.id.dialog_sure);
        Intent call = Shadows.shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Confirming the hotline dialog must place a direct ACTION_CALL to the configured tel:
        // URI.
        assertEquals("tel:40000000000", call.getDataString());

        tap(s, R.id.rel_shared);
        // Sharing goes through a chooser, and the actual share intent sits in the chooser's
        // EXTRA_INTENT.
        Intent share = Shadows.shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.app-download.example/appdown.html"));

        tap(s, R.id.rel_yjfk);
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(feedback.isShowing());
        assertEquals("意见反馈", Shadows.shadowOf(feedback).getTitle().toString());

        tap(s, R.id.rel_ewm);
        UIEwm ewm = next(s, UIEwm.class);
        assertEquals("二维码", text(ewm, R.id.txt_action_title));
        // The QR page's root is the content view's first child; the image view is the first child
        // of its second child.
        ViewGroup page = (ViewGroup) ((ViewGroup) ewm.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((ImageView) ((ViewGroup) page.getChildAt(1)).getChildAt(0)).getDrawable());
        tap(s, R.id.rel_about);
        assertEquals("关于产品", text(next(s, UIAbout.class), R.id.txt_action_title));
    }

    @Test
    public void logOut() {
        loginAs("13800002001");
        UISetting s = openSetting();
        assertEquals(View.VISIBLE, s.findViewById(R.id.rel_exit).getVisibility());
        tap(s, R.id.rel_exit);
        tapDialog(R.id.dialog_sure);
        // A user id of "0" is what the tests read as logged out.
        assertEquals("0", UserPre.getUserID());
        next(s, UILogin.class);
        // A settings screen opened after logging out hides the exit row.
        assertEquals(View.GONE, openSetting().findViewById(R.id.rel_exit).getVisibility());
    }
}
