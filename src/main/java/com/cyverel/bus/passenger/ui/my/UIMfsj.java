/*
 * Lists the user's orders from HttpMyApi.getSjOrder with pull-to-refresh, and lets a row cancel an
 * order after a confirmation dialog. initData and each pull call initOrder, which rebuilds the
 * adapter and switches between the list and the linNo empty view. A row's cancel tap reaches
 * oncancleOrder through the holder listener; that stores orderId and opens MessageDialog. sure()
 * then sends cancleAirOrder for that id and reloads the list. The isRefresh flag, shared by these
 * paths, decides whether a load shows the blocking loading dialog.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.MfsjAdapter;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.MfsjResponse;
import com.cyverel.bus.passenger.holder.MfsjHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;
import com.cyverel.bus.passenger.widget.dialog.MessageDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/*
 * 免费送机
 */
public class UIMfsj extends BaseActivity implements MfsjHolder.OnCancleOrderInterface, MessageDialog.MessageDialogListener {

    private LinearLayout linNo;
    private ListView lvComm;
    private PtrFrameLayout ptrComm;


    /**
     * Set true by a pull or after a successful cancel; while it is true, initOrder's onStart skips
     * the loading dialog.
     */
    private boolean isRefresh = false;
    private MfsjAdapter adapter;

    /**
     * Carries the id from the row's cancel callback to sure(), because the dialog confirmation
     * arrives later without the id.
     */
    private int orderId;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_mfsj);
        initTitle("免费送机订单");
        linNo = (LinearLayout) findViewById(R.id.lin_no);
        lvComm = (ListView) findViewById(R.id.lv_comm);
        ptrComm = (PtrFrameLayout) findViewById(R.id.ptr_comm);
        // The header is both the header view and a UI handler, so it draws the pull progress as
        // well as occupying the header slot.
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);
        ptrComm.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                isRefresh = true;
                initOrder();
            }
        });
    }

    private void initOrder() {
        HttpMyApi.getSjOrder(0, new HttpRequestListener<MfsjResponse>(MfsjResponse.class) {

            @Override
            public void onStart() {
                super.onStart();
                if (!isRefresh) showLoadingDialog(UIMfsj.this, "加载中...");
            }

            @Override
            public void onResponse(MfsjResponse response) {
                // Runs first on every response, success or not, so a pulled header always
                // collapses.
                ptrComm.refreshComplete();
                // Only stat "1" counts as success; any other value shows the empty view and the
                // server's message.
                if (response.getStat().equals("1")) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // A fresh adapter replaces the list on each successful load rather than
                        // updating the old one.
                        adapter = new MfsjAdapter(response.getData());
                        lvComm.setAdapter(adapter);
                        linNo.setVisibility(View.GONE);

                        // The cancel listener goes onto the holder the adapter returns, which is
                        // how row taps reach oncancleOrder; a new adapter needs this wiring again.
                        MfsjHolder holder = (MfsjHolder) adapter.getHolder();

                        holder.setCancleOrderInterface(UIMfsj.this);

                    } else {
                        // Clearing the adapter removes rows left from an earlier load before the
                        // empty view is shown.
                        lvComm.setAdapter(null);
                        linNo.setVisibility(View.VISIBLE);
                    }
                } else {
                    linNo.setVisibility(View.VISIBLE);
                    showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initOrder();
    }

    @Override
    public void oncancleOrder(int id) {

        this.orderId = id;

        //***********消息弹框****************
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.getDialog(UIMfsj.this, "取消提醒", "您确定要取消订单吗？");
        messageDialog.seteditDialogListener(UIMfsj.this);
    }

    @Override
    public void sure() {
        HttpMyApi.cancleAirOrder(orderId, new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIMfsj.this, "提交中...");
            }

            @Override
            public void onResponse(CommResponse response) {
                if (response.getStat().equals("1")) {
                    showToast("取消成功");
                    // Marked as a refresh so the reload after cancelling shows no second loading
                    // dialog.
                    isRefresh = true;
                    initOrder();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Declining only closes the confirmation; no request is sent, and orderId keeps its value
     * until the next cancel tap.
     */
    @Override
    public void cancel() {

    }
}
