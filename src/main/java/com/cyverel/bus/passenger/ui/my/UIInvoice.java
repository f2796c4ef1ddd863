/*
 * Lists the user's invoice addresses with pull-to-refresh, an empty-state panel and a row for
 * adding one. initInvoice fetches the list on every onResume and on each pull. It then builds a
 * new adapter and registers this activity with InvoiceHolder for the edit, delete and set-default
 * actions. Edit opens UIAddInvoice with the row's data; delete and set-default call the server and
 * reload through initInvoice on success. The isRefresh flag decides whether a load shows the
 * loading dialog.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.InvoiceAdapter;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.holder.InvoiceHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 发票地址管理
 */
public class UIInvoice extends BaseActivity implements InvoiceHolder.OnInvoiceEditInterface,
        InvoiceHolder.ONInvoiceDeleteInterface, InvoiceHolder.OnSetDefaultInvoice {
    @InjectView(R.id.lin_no)
    LinearLayout linNo;
    @InjectView(R.id.lv_comm)
    ListView lvComm;
    @InjectView(R.id.ptr_comm)
    PtrFrameLayout ptrComm;
    @InjectView(R.id.img_add)
    ImageView imgAdd;
    @InjectView(R.id.txt_add_invoice)
    TextView txtAddInvoice;
    @InjectView(R.id.rel_add_invoice)
    RelativeLayout relAddInvoice;
    private InvoiceAdapter adapter;
    private List<InvoiceResponse.Invoice> mDatas;
    /**
     * Starts false and is only ever set to true. After the first pull or set-default, every later
     * load, including those from onResume, shows no loading dialog.
     */
    private boolean isRefresh = false;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_my_invoice);
        ButterKnife.inject(this);
        initTitle("发票地址管理");
        relAddInvoice.setOnClickListener(this);
        // The same header object serves as the frame's header view and as its UI handler, so it
        // tracks the pull state it draws.
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);
        ptrComm.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull already shows its own header, so the flag suppresses the loading dialog
                // for this load.
                isRefresh = true;
                initInvoice();
            }
        });
    }

    /**
     * 初始化发票列表信息
     */
    private void initInvoice() {
        HttpMyApi.getInvoice(new HttpRequestListener<InvoiceResponse>(InvoiceResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (!isRefresh) {
                    showLoadingDialog(UIInvoice.this, "加载中...");
                }


            }

            @Override
            public void onResponse(InvoiceResponse response) {
                // The pull header is collapsed before stat is checked, so it also closes on a
                // failed reply. On failure the list is left as it was.
                ptrComm.refreshComplete();
                if (response.getStat().equals("1")) {
                    mDatas = response.getData();
                    LogUtil.e("data" + mDatas.size() + (mDatas.isEmpty() ? "" : mDatas.get(0).getLinkMan()));
                    // An empty list shows the placeholder and removes the adapter so no stale rows
                    // remain.
                    if (mDatas.size() <= 0) {
                        linNo.setVisibility(View.VISIBLE);
                        lvComm.setAdapter(null);
                    } else {
                        linNo.setVisibility(View.GONE);
                        // A new adapter is built on every load. Edit and delete are registered
                        // through static setters, while set-default is registered on the holder
                        // that getHolder returns.
                        adapter = new InvoiceAdapter(mDatas);
                        lvComm.setAdapter(adapter);
                        InvoiceHolder holder = (InvoiceHolder) adapter.getHolder();
                        InvoiceHolder.setEditInterface(UIInvoice.this);
                        InvoiceHolder.setDeleteInterface(UIInvoice.this);
                        holder.setDefaultInvoice(UIInvoice.this);
                    }

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded here rather than in initView, so it is fetched on first display and
        // again after returning from UIAddInvoice.
        initInvoice();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rel_add_invoice:
                startActivity(this, UIAddInvoice.class);
                break;
            default:
                break;

        }
    }

    /**
     * 发票信息编辑接口
     */
    @Override
    public void onEditInvoice(String addrId, String data, int isDefault, boolean isEdit) {
        LogUtil.e("isDefault" + isDefault);
        // Only acts when isEdit is false. It then opens UIAddInvoice with the row's data and
        // addrId; isDefault is only logged.
        if (!isEdit) {
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putString("addrId", addrId);
            startActivity(this, UIAddInvoice.class, bundle);
        }
    }

    /**
     * 发票地址删除接口
     */
    @Override
    public void onDeleteInvoice(String addrId) {
        LogUtil.e("onDeleteIncoice" + addrId);
        HttpMyApi.deleteInvoice(addrId, new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                if (response.getStat().equals("1")) {
                    showToast("删除成功");
                    // Reloads after a successful delete so the removed row and a possible empty
                    // state show up.
                    initInvoice();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * 设置默认发票信息
     */
    @Override
    public void setDefaultInvoice(String addrId) {
        LogUtil.e("addrId" + addrId);
        HttpMyApi.setDefaultInvoice(addrId, new HttpRequestListener<LoginResponse>(LoginResponse.class) {
            @Override
            public void onResponse(LoginResponse response) {
                if (response.getStat().equals("1")) {
                    // On success, the default invoice from the reply is saved to UserPre as Gson
                    // JSON, and the list reloads without a dialog. A failed reply changes nothing
                    // and shows no message.
                    isRefresh = true;
                    UserPre.saveDefaultInvoice(new Gson().toJson(response.getData().getDefaultInvoice()));
                    initInvoice();
                }

            }
        });

    }
}
