/*
 * Shows a pull-to-refresh list of travel orders fetched by HttpMyApi.getTravelOrder with the
 * argument 20, and routes the row buttons to the evaluate screen or the travel-order screen. The
 * list is fetched in initData, on every pull, and again in onResume, so it reloads whenever the
 * fragment comes back into view. Each successful non-empty response replaces mDatas and the
 * adapter, then reattaches the evaluate and buy-again callbacks. Tapping a row itself does
 * nothing.
 */
package com.cyverel.bus.passenger.fragment.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.TravelBcFinishAdapter;
import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.holder.TravelBcFinishHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.home.UITravelOrder;
import com.cyverel.bus.passenger.ui.my.UIEvaulate;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TravelBcFinishFragment extends BaseFragment implements AdapterView.OnItemClickListener, TravelBcFinishHolder.OnEvaluateOrdeInterface, TravelBcFinishHolder.OnBuyAgainInterface {

    private LinearLayout linNo;
    private ListView lvComm;
    private PtrFrameLayout ptrComm;

    /**
     * Suppresses the loading dialog for pull-triggered loads; it stays true after the first pull,
     * so resume reloads also run without the dialog from then on.
     */
    private  boolean isRefresh = false;

    private List<TravelOrderResponse.Data> mDatas;
    private TravelBcFinishAdapter adapter;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_common_listview);
    }

    @Override
    protected void initView() {
        linNo = (LinearLayout) findViewById(R.id.lin_no);
        lvComm = (ListView) findViewById(R.id.lv_comm);
        ptrComm = (PtrFrameLayout) findViewById(R.id.ptr_comm);



        // An empty adapter is attached before the first response arrives.
        mDatas = new ArrayList<>();
        adapter = new TravelBcFinishAdapter(mDatas);
        lvComm.setAdapter(adapter);


        PtrDefaultHeader header = new PtrDefaultHeader(getActivity());
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);
        // Each completed pull starts a reload.
        ptrComm.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh =true;
                initOrder();
            }
        });


        lvComm.setOnItemClickListener(this);
    }

    private void initOrder(){

        LogUtil.e("initOrder");
        // This request runs from three triggers: initData, a pull gesture and onResume.
        HttpMyApi.getTravelOrder(20, new HttpRequestListener<TravelOrderResponse>(TravelOrderResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                if(!isRefresh){
                    showLoadingDialog(getActivity(),"加载中...");
                }
            }

            @Override
            public void onResponse(TravelOrderResponse response) {

                // Ends the header's refresh state for every response, including loads that did not
                // come from a pull.
                ptrComm.refreshComplete();
                // Only a stat of "1" replaces the data; any other stat shows the empty view.
                if(response.getStat().equals("1")){
                    mDatas = response.getData();

                    if(mDatas!=null && mDatas.size()>0){
                        LogUtil.e("执行的这里.....");
                        linNo.setVisibility(View.GONE);
                        adapter = new TravelBcFinishAdapter(mDatas);
                        lvComm.setAdapter(adapter);



                        TravelBcFinishHolder holder = (TravelBcFinishHolder)adapter.getHolder();
                        // The evaluate callback is registered through setOnEvaluateOrde on this
                        // adapter's holder.
                        holder.setOnEvaluateOrde(TravelBcFinishFragment.this);
                        // The buy-again listener is set through a static method on the holder
                        // class, not on the holder instance above.
                        TravelBcFinishHolder.setOnBuyAgainInterface(TravelBcFinishFragment.this);



                    }else{
                        // Unlike the free-bus lists, the adapter is not detached here, so the
                        // previous adapter stays attached while the empty view is shown.
                        linNo.setVisibility(View.VISIBLE);
                    }

                }else{
                    linNo.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again on each resume, for example after returning from UIEvaulate; this
        // is in addition to the call in initData.
        initOrder();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initOrder();
    }

    /**
     * Row taps are ignored; only the holder's buttons navigate.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public void onEvaluateOrde(String orderId, String line) {

        // The line and order id are passed to UIEvaulate under the keys "line" and "orderId".
        Bundle bundle = new Bundle();
        bundle.putString("line", line);
        bundle.putString("orderId", orderId);
        startActivity(getActivity(), UIEvaulate.class, bundle);
    }


    @Override
    public void onBuyAgain(String orderId, String line) {
        // Neither orderId nor line is forwarded; the travel-order screen opens with no extras.
        startActivity(getActivity(), UITravelOrder.class);
    }
}
