/*
 * Runs an invoice through add, edit, set-default and delete, starting from the personal info
 * screen. The list screen's controller is kept so that pause and resume can reload it after each
 * child screen. The server's invoices list is checked alongside the screen. Setting the default
 * also updates the default invoice saved in UserPre, and the info screen shows it after it
 * resumes.
 */
package com.cyverel.bus.passenger.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.my.UIAddInvoice;
import com.cyverel.bus.passenger.ui.my.UIInvoice;
import com.cyverel.bus.passenger.ui.my.UIMyInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class InvoiceTest extends MyRowTest {

    @Test
    public void addsEditsSetsDefaultAndDeletesInvoice() {
        loginAs("13800002010");
        ActivityController<UIMyInfo> info = openRow(R.id.rel_grzl, UIMyInfo.class);
        tap(info.get(), R.id.rel_fp);
        ActivityController<UIInvoice> list = nextController(info.get(), UIInvoice.class);
        UIInvoice l = list.get();
        ListView lv = (ListView) l.findViewById(R.id.lv_comm);
        // With no invoices the list shows its lin_no placeholder.
        waitFor(() -> l.findViewById(R.id.lin_no).getVisibility() == View.VISIBLE);

        tap(l, R.id.rel_add_invoice);
        UIAddInvoice add = next(l, UIAddInvoice.class);
        assertEquals("添加发票", text(add, R.id.txt_action_title));
        assertToast(add, R.id.txt_action_right, "请输入发票抬头名称");
        type(add, R.id.edit_invoice_head, "某某公司");
        assertToast(add, R.id.txt_action_right, "请输入收票人姓名");
        type(add, R.id.edit_name, "王五");
        assertToast(add, R.id.txt_action_right, "请输入收票人联系方式");
        type(add, R.id.edit_phone, "12345");
        // A five-digit number gets the phone-format toast; the eleven-digit number typed next
        // passes.
        assertToast(add, R.id.txt_action_right, "请输入正确的手机号");
        type(add, R.id.edit_phone, "13900002010");
        assertToast(add, R.id.txt_action_right, "请输入收票人地址");
        type(add, R.id.edit_area, "南京市鼓楼区");
        // rb_zxf picks the subject that is stored as 咨询费, as checked below.
        tap(add, R.id.rb_zxf);
        tap(add, R.id.txt_action_right);
        waitForToast("提交成功");
        assertTrue(add.isFinishing());
        // v is the server's record itself, so its later changes can be read from it without
        // fetching again.
        JsonObject v = server.invoices.get(0);
        assertEquals("咨询费", v.get("invoiceSubject").getAsString());

        // Pause then resume makes the list screen fetch again and show the new row.
        list.pause().resume();
        waitFor(() -> lv.getCount() == 1);
        row(lv, 0).findViewById(R.id.rel_edit).performClick();
        // The row's edit button opens the same form, now titled for editing and filled with the
        // saved values.
        UIAddInvoice edit = next(l, UIAddInvoice.class);
        assertEquals("编辑", text(edit, R.id.txt_action_title));
        assertEquals("王五", text(edit, R.id.edit_name));
        type(edit, R.id.edit_invoice_head, "新公司");
        tap(edit, R.id.txt_action_right);
        waitFor(edit::isFinishing);
        assertEquals("新公司", v.get("invoiceTitle").getAsString());
        // Editing changes the one record in place; no second invoice is added.
        assertEquals(1, server.invoices.size());

        list.pause().resume();
        waitFor(() -> "新公司".equals(((TextView) row(lv, 0).findViewById(R.id.txt_gs_name)).getText().toString()));
        row(lv, 0).findViewById(R.id.cb_moren).performClick();
        // Waits for both the server flag and the locally saved default, because the info screen
        // reads the latter when it resumes.
        waitFor(() -> v.get("isDefault").getAsInt() == 1 && UserPre.getDefaultInvoice().contains("新公司"));
        info.pause().resume();
        assertEquals("新公司", text(info.get(), R.id.txt_default_fp));

        row(lv, 0).findViewById(R.id.rel_delete).performClick();
        waitForToast("删除成功");
        waitFor(() -> l.findViewById(R.id.lin_no).getVisibility() == View.VISIBLE);
        // After deletion the server holds no invoices and the list is back to its placeholder.
        assertTrue(server.invoices.isEmpty());
        assertEquals(0, lv.getCount());
    }
}
