/*
 * Lists free-bus orders fetched by HttpMyApi.getFreeBcOrder with the argument 10 in a
 * pull-to-refresh list, and lets the user cancel an order after confirming it in a dialog. The row
 * holder reports a cancel through onCancleOrder, which stores the order id in a field and opens a
 * MessageDialog. The dialog's sure callback then reads that field to call cancleFreeOrder, and a
 * successful cancel reloads the list through initOrder. Tapping a row opens the order detail
 * screen with the order as JSON, and the buy callback opens the free-bus application screen.
 */
package com.cyverel.bus.passenger.fragment.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.FreeBcNoFinishAdapter;
import com.cyverel.bus.passenger.application.AppContext;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.FreeBusOrderResponse;
import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.holder.FreeBcNoFinishHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;
import com.cyverel.bus.passenger.ui.my.UIOrderDetail;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;
import com.cyverel.bus.passenger.widget.dialog.MessageDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FreeBcNoFinishFragment extends BaseFragment implements AdapterView.OnItemClickListener, FreeBcNoFinishHolder.OnCancleOrdeInterface, MessageDialog.MessageDialogListener, FreeBcNoFinishHolder.OnBuyInterface {

    private LinearLayout linNo;
    private ListView lvComm;
    private PtrFrameLayout ptrComm;

    /**
     * Set by a pull gesture so that the loading dialog is skipped; it is never reset, so reloads
     * after a cancel also skip the dialog once any pull has happened.
     */
    private  boolean isRefresh = false;

    private  FreeBcNoFinishAdapter adapter;
    private List<FreeBusOrderResponse.Data> mDatas;

    /**
     * Carries the id chosen in onCancleOrder over to sure(), because the dialog callback takes no
     * arguments; a second onCancleOrder before confirming replaces the pending id.
     */
    private String orderId;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_common_listview);
    }

    @Override
    protected void initView() {
        linNo = (LinearLayout) findViewById(R.id.lin_no);
        lvComm = (ListView) findViewById(R.id.lv_comm);
        ptrComm = (PtrFrameLayout) findViewById(R.id.ptr_comm);


        mDatas = new ArrayList<>();
        // Attached empty so the list is valid before the first response.
        adapter = new FreeBcNoFinishAdapter(mDatas);
        lvComm.setAdapter(adapter);


        PtrDefaultHeader header = new PtrDefaultHeader(getActivity());
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);
        // Each completed pull runs initOrder again.
        ptrComm.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                initOrder();
            }
        });


        lvComm.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initOrder();
    }

    private void initOrder(){
        // Runs for the first load, for each pull, and after every successful cancel.
        HttpMyApi.getFreeBcOrder(10, new HttpRequestListener<FreeBusOrderResponse>(FreeBusOrderResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                if(!isRefresh){
                    showLoadingDialog(getActivity(),"加载中...");
                }
            }

            @Override
            public void onResponse(FreeBusOrderResponse response) {
                // Ends the header's refresh state on every response, whether or not the load came
                // from a pull.
                ptrComm.refreshComplete();
                if(response.getStat().equals("1")){
                    // Reassigning the field makes later clicks index the new list; null or empty
                    // data falls to the else branch, which detaches the adapter.
                    mDatas = response.getData();

                    if(mDatas!=null && mDatas.size()>0){
                        linNo.setVisibility(View.GONE);

                        adapter = new FreeBcNoFinishAdapter(mDatas);
                        lvComm.setAdapter(adapter);

                        // Both listeners are set on the holder of the newly built adapter, because
                        // the previous adapter is replaced on every load.
                        FreeBcNoFinishHolder holder = (FreeBcNoFinishHolder)adapter.getHolder();
                        holder.setOnBuy(FreeBcNoFinishFragment.this);
                        holder.setOnCancleOrder(FreeBcNoFinishFragment.this);

                    }else{
                        lvComm.setAdapter(null);
                        linNo.setVisibility(View.VISIBLE);
                    }

                }else{
                    linNo.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The clicked order is sent to the detail screen as a Gson JSON string under the key
        // "data".
        String data = new Gson().toJson(mDatas.get(position));
        bundle.putString("data", data);

        startActivity(getActivity(), UIOrderDetail.class, bundle);
    }

    @Override
    public void onCancleOrder(String orderId) {

        this.orderId = orderId;

        // The dialog reports the user's answer back through this fragment's sure and cancel
        // methods, which are registered by the next call.
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.getDialog(getActivity(), "取消提醒", "您确定要取消订单吗？");
        messageDialog.seteditDialogListener(this);

        LogUtil.e("orderId"+orderId);
    }

    @Override
    public void sure() {

        // orderId + "" turns the stored id into a String, so if onCancleOrder never ran the
        // request carries the text "null".
        HttpMyApi.cancleFreeOrder(orderId+"", new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {

                // On success the whole list is fetched again, so the display follows the server's
                // updated list; on failure the server's message is shown as a toast.
                if(response.getStat().equals("1")){
                    initOrder();
                }else{
                    AppContext.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Declining sends no request and keeps the stored orderId.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void buy() {
        // Opens the application screen with no extras.
        LogUtil.e(".......");
        startActivity(getActivity(), UIApplyFreeBus.class);
    }
}
