/*
 * Shows the messages stored by BusSmsDao in a pull-to-refresh list and lets the passenger clear
 * them. getSms reloads everything from the store and switches between the list and the empty
 * placeholder. It runs on first load, on each pull and after clearing. The title's right action is
 * added only when messages exist; it opens a confirmation dialog whose sure deletes all messages
 * and reloads.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.SmsAdapter;
import com.cyverel.bus.passenger.db.dao.BusSmsDao;
import com.cyverel.bus.passenger.entity.json.SmsResponse;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;
import com.cyverel.bus.passenger.widget.dialog.MessageDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class UISms extends BaseActivity implements MessageDialog.MessageDialogListener {


    @InjectView(R.id.lin_no)
    LinearLayout linNo;
    @InjectView(R.id.lv_comm)
    ListView lvComm;
    @InjectView(R.id.ptr_comm)
    PtrFrameLayout ptrComm;
    private boolean isRefresh = false;
    BusSmsDao dao;
    private SmsAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_my_sms);
        ButterKnife.inject(this);
        initTitle("消息中心");
        final PtrDefaultHeader header = new PtrDefaultHeader(this);
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);

        // A pull calls getSms, which ends the refresh animation before reading, because findAll
        // returns its list directly.
        ptrComm.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                getSms();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getSms();
    }

    private void getSms() {
        // A fresh dao is created on each load and kept in the field for sure to use, so sure
        // relies on getSms having run once.
        ptrComm.refreshComplete();
        dao = new BusSmsDao(this);
        List<SmsResponse> all = dao.findAll();
        // A null or empty result shows the placeholder and leaves the title as it was.
        if (all != null && all.size() > 0) {
            linNo.setVisibility(View.GONE);
            initTitle("消息中心", "清空", true);
            adapter=new SmsAdapter(all);
            lvComm.setVisibility(View.VISIBLE);
            lvComm.setAdapter(adapter);
        } else {
            lvComm.setVisibility(View.GONE);
            linNo.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < all.size(); i++) {
            LogUtil.e(".." + all.get(i).getMsgContent()+"time"+all.get(i).getPushTime());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()== R.id.txt_action_right){
            MessageDialog dialog=new MessageDialog(this);
            dialog.getDialog(this,"删除提醒","确认清除全部消息么？");
            dialog.seteditDialogListener(this);
        }
    }

    @Override
    public void sure() {
        // Reloading after deleting switches the screen to the empty placeholder.
        dao.deleteAll();
        getSms();
    }

    @Override
    public void cancel() {

    }
}
