/*
 * Runs both certification forms, each opened from its row on the me screen. Each test first
 * submits a bad form and reads the toast, then submits a valid one. It then checks the user record
 * on the server and what reopening the same row shows.
 */
package com.cyverel.bus.passenger.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyverel.bus.passenger.AppTest;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.user.UIQyrz;
import com.cyverel.bus.passenger.ui.user.UIQyxx;
import com.cyverel.bus.passenger.ui.user.UISmrz;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CertificationTest extends AppTest {

    @Test
    public void realName() {
        loginAs("13800005001");
        UISmrz smrz = openRow(R.id.rel_smrz, UISmrz.class).get();
        tap(smrz, R.id.btn_finish_smrz);
        // Submitting empty is rejected on the screen, before anything reaches the server.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(smrz, R.id.edit_real_name, "张三");
        type(smrz, R.id.edit_id, "320102199001011234");
        tap(smrz, R.id.btn_finish_smrz);
        // The screen finishes itself once the server accepts.
        waitFor(smrz::isFinishing);

        assertEquals("张三", server.user("13800005001").get("trueName").getAsString());
        UISmrz again = openRow(R.id.rel_smrz, UISmrz.class).get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin_has_smrz).getVisibility());
        assertEquals("张三", text(again, R.id.txt_ture_name));
        // Reopened, the 18-character ID shows its first 6 and last 4 characters with the middle 8
        // as asterisks.
        assertEquals("320102********1234", text(again, R.id.txt_id_card));
    }

    @Test
    public void enterprise() {
        loginAs("13800005002");
        UIQyrz qyrz = openRow(R.id.txt_qyrz, UIQyrz.class).get();
        type(qyrz, R.id.edit_organization_code, "12345678");
        tap(qyrz, R.id.btn_submit);
        // An 8-digit organization code is refused; the code must be exactly 9 digits.
        assertEquals("请填写9位组织机构代码", ShadowToast.getTextOfLatestToast());
        type(qyrz, R.id.edit_organization_code, "123456789");
        type(qyrz, R.id.edit_organization_name, "某某科技有限公司");
        type(qyrz, R.id.edit_corp_name, "李四");
        type(qyrz, R.id.edit_corp_code, "320102198001011111");
        type(qyrz, R.id.edit_real_name, "王五");
        type(qyrz, R.id.edit_id, "320102199002022222");
        tap(qyrz, R.id.btn_submit);
        waitForToast("提交成功");

        JsonObject u = server.user("13800005002");
        // Status 1 is set both on the server's record and in the local UserPre, so both sides
        // agree that the check is pending.
        assertEquals(1, u.get("corpUserStatus").getAsInt());
        assertEquals("某某科技有限公司", u.get("corpName").getAsString());
        assertEquals(1, UserPre.getCorpStatus());
        // Under review: the same entry now shows the enterprise information.
        assertEquals("企业信息", text(openRow(R.id.txt_qyrz, UIQyxx.class).get(), R.id.txt_action_title));
    }
}
