/*
 * Shows the passenger's unfinished charter orders in a pull-to-refresh list and routes each row's
 * action button to a dialog, a network call or another screen. initData and pull-to-refresh both
 * call initOrder, which on success replaces mDatas and the adapter and registers this fragment as
 * the row holder's listener. Row actions come back through onCancleOrder and onViewPrice, which
 * first store orderId (and line) in fields. sure() and startServer read those fields later, so a
 * dialog must follow the click that set them. A successful cancel reloads the list.
 */
package com.cyverel.bus.passenger.fragment.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.TravelBcNoFinishAdapter;
import com.cyverel.bus.passenger.application.AppContext;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.holder.TravelBcNoFinishHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.my.UIBjList;
import com.cyverel.bus.passenger.ui.my.UIFinishServer;
import com.cyverel.bus.passenger.ui.my.UIPay;
import com.cyverel.bus.passenger.ui.my.UITravelOrderDetail;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;
import com.cyverel.bus.passenger.widget.dialog.MessageDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TravelBcNoFinishFragment extends BaseFragment implements TravelBcNoFinishHolder.OnCancleOrdeInterface, AdapterView.OnItemClickListener, TravelBcNoFinishHolder.OnViewPriceInterface, MessageDialog.MessageDialogListener {

    private LinearLayout linNo;
    private ListView lvComm;
    private PtrFrameLayout ptrComm;
    /**
     * Rows currently shown. initOrder replaces this list with the server list, and onItemClick
     * indexes it by list position, so it must stay in step with the adapter in use.
     */
    private List<TravelOrderResponse.Data> mDatas;
    private TravelBcNoFinishAdapter adapter;
    /**
     * When true, initOrder skips the loading dialog because the pull-to-refresh header already
     * shows progress. Only onRefreshBegin sets it.
     */
    private boolean isRefresh = false;
    /**
     * Order chosen by the last row action. sure() and startServer rely on it being set before a
     * dialog is confirmed.
     */
    private String orderId;
    /**
     * Line value from the last onViewPrice call, passed on to UIFinishServer after startServer
     * succeeds.
     */
    private String line;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_common_listview);
    }

    @Override
    protected void initView() {
        linNo = (LinearLayout) findViewById(R.id.lin_no);
        lvComm = (ListView) findViewById(R.id.lv_comm);
        ptrComm = (PtrFrameLayout) findViewById(R.id.ptr_comm);
        // Starts with an empty list and adapter so the ListView has a valid adapter before the
        // first response arrives.
        mDatas = new ArrayList<>();
        adapter = new TravelBcNoFinishAdapter(mDatas);
        lvComm.setAdapter(adapter);
        PtrDefaultHeader header = new PtrDefaultHeader(getActivity());
        ptrComm.setHeaderView(header);
        // The header is both the drawn view and a UI handler, so it receives pull and release
        // state updates to animate.
        ptrComm.addPtrUIHandler(header);
        ptrComm.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                initOrder();
            }
        });
        lvComm.setOnItemClickListener(this);
    }

    /**
     * 查询未完成的订单
     */
    private void initOrder() {
        // Passes 10 as the request argument. The listener shows the loading dialog only for the
        // first load and rebuilds the list on response.
        HttpMyApi.getTravelOrder(10, new HttpRequestListener<TravelOrderResponse>(TravelOrderResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (!isRefresh) {
                    showLoadingDialog(getActivity(), "加载中...");
                }
            }

            @Override
            public void onResponse(TravelOrderResponse response) {
                // Ends the refresh animation before looking at the status, so the header is
                // released on every reply that reaches this method.
                ptrComm.refreshComplete();
                // Only stat "1" counts as success. Any other stat shows the empty view but leaves
                // the previous adapter and rows in place.
                if (response.getStat().equals("1")) {
                    mDatas = response.getData();
                    if (mDatas != null && mDatas.size() > 0) {
                        linNo.setVisibility(View.GONE);
                        // A new adapter is built for the new list instead of updating the old one.
                        // Its holder is then given this fragment as listener, so row buttons reach
                        // onCancleOrder and onViewPrice.
                        adapter = new TravelBcNoFinishAdapter(mDatas);
                        lvComm.setAdapter(adapter);
                        TravelBcNoFinishHolder holder = (TravelBcNoFinishHolder) adapter.getHolder();
                        holder.setOnCancleOrder(TravelBcNoFinishFragment.this);
                        holder.setViewPriceInterface(TravelBcNoFinishFragment.this);
                    } else {
                        // A successful reply with a null or empty list removes the adapter, so no
                        // stale rows stay behind the empty view.
                        lvComm.setAdapter(null);
                        linNo.setVisibility(View.VISIBLE);
                    }
                } else {
                    linNo.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initOrder();
    }

    /**
     * 取消订单
     */
    @Override
    public void onCancleOrder(String orderId, String name) {
        // Stored before the dialog opens because sure() reads it when the user confirms.
        this.orderId = orderId;
        // Only the "取消订单" label opens the confirm dialog. Other labels do nothing here.
        if (name.equals("取消订单")) {
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.getDialog(getActivity(), "取消提醒", "您确定要取消订单吗？");
            messageDialog.seteditDialogListener(TravelBcNoFinishFragment.this);
        }
    }

    /**
     * 查看订单详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("点击");
        Bundle b = new Bundle();
        Gson gson = new Gson();
        // The row is serialized to JSON with Gson and passed as the "data" extra, so the detail
        // screen receives the order as text rather than the list object.
        String data = gson.toJson(mDatas.get(position));
        b.putString("data",data);
        System.out.println("订单返回的数据：" + mDatas.get(position).getOrderStatus());
        startActivity(getActivity(), UITravelOrderDetail.class,b);
    }

    /**
     * 根据按钮名称处理报价、取消、确认服务、退款和支付
     */
    @Override
    public void onViewPrice(final String lineKM, final String orderId, String name, String line, String price) {
        // Both fields are saved for the later dialog callbacks. The label checks below are
        // separate ifs, so each rule that matches the label runs.
        this.line = line;
        this.orderId = orderId;
        // Uses contains rather than equals, so any label with "报价" in it opens the quote list with
        // this orderId and lineKM.
        if (name.contains("报价")) {
            Bundle b = new Bundle();
            b.putString("orderId", orderId);
            b.putString("lineKM", lineKM);
            startActivity(getActivity(), UIBjList.class, b);
        }
        if (name.equals("取消订单")) {
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.getDialog(getActivity(), "取消提醒", "您确定要取消订单吗？");
            messageDialog.seteditDialogListener(TravelBcNoFinishFragment.this);
        }
        // This dialog has its own listener, which calls startServer with the orderId parameter
        // captured here rather than the field.
        if (name.equals("确认服务")) {
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.getDialog(getActivity(), "开始服务", "确定要开始服务吗？");
            messageDialog.seteditDialogListener(new MessageDialog.MessageDialogListener() {
                @Override
                public void sure() {
                    startServer(orderId);
                }

                @Override
                public void cancel() {

                }
            });
        }
        // Confirming the refund dialog goes to this fragment's sure(), the same handler as the
        // cancel dialog, which sends cancleOrder for the stored orderId.
        if (name.equals("申请退款")) {
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.getDialog(getActivity(), "退款提醒", "您确定申请退款么吗？，退款成功后资金会原路返回");
            messageDialog.seteditDialogListener(TravelBcNoFinishFragment.this);
        }
        // Passes price and orderId to the payment screen as string extras.
        if (name.equals("立即支付")){
            Bundle b = new Bundle();
            b.putString("price",price);
            b.putString("orderId",orderId);
            startActivity(getActivity(),UIPay.class,b);
        }
    }

    @Override
    public void sure() {
        // Uses the orderId stored by the last row action. Stat "1" reloads the list; any other
        // stat toasts the server message.
        HttpMyApi.cancleOrder(orderId, new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                if (response.getStat().equals("1")) {
                    initOrder();
                } else {
                    AppContext.showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    public void cancel() {

    }

    /**
     * 确认服务
     */
    private void startServer(final String orderId) {
        // On success opens UIFinishServer with the line saved by onViewPrice and this call's
        // orderId. On failure it shows the server message.
        HttpMyApi.startServer("" + orderId, new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                if (response.getStat().equals("1")) {
                    Bundle b = new Bundle();
                    b.putString("line", line);
                    b.putString("orderId", orderId);
                    startActivity(getActivity(), UIFinishServer.class, b);
                } else {
                    AppContext.showToast(response.getMessage());
                }
            }
        });
    }
}
