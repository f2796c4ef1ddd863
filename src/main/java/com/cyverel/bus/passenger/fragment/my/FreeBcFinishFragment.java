/*
 * Shows a pull-to-refresh list of free-bus orders fetched by HttpMyApi.getFreeBcOrder with the
 * argument 20, and opens an order's detail screen when a row is tapped. initView builds the views
 * and attaches an empty adapter, then initData starts the first initOrder, and each pull gesture
 * starts another. Every successful non-empty response replaces both mDatas and the adapter, so
 * onItemClick indexes the list from the latest load. The buy callback from the row holder opens
 * the free-bus application screen.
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
import com.cyverel.bus.passenger.entity.json.FreeBusOrderResponse;
import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.holder.FreeBcNoFinishHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;
import com.cyverel.bus.passenger.ui.my.UIOrderDetail;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FreeBcFinishFragment extends BaseFragment implements AdapterView.OnItemClickListener, FreeBcNoFinishHolder.OnBuyInterface {

    private LinearLayout linNo;
    private ListView lvComm;
    private PtrFrameLayout ptrComm;

    /**
     * Set when a load comes from a pull gesture so that no loading dialog is shown; it is never
     * cleared, so every later load also skips the dialog.
     */
    private  boolean isRefresh = false;

    /**
     * Holds the rows from the most recent load, and onItemClick reads it by position, so it must
     * stay the same list the current adapter shows.
     */
    private List<FreeBusOrderResponse.Data> mDatas;
    private FreeBcNoFinishAdapter adapter;



    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_common_listview);
    }

    @Override
    protected void initView() {

        linNo = (LinearLayout) findViewById(R.id.lin_no);
        lvComm = (ListView) findViewById(R.id.lv_comm);
        ptrComm = (PtrFrameLayout) findViewById(R.id.ptr_comm);



        // An empty adapter is attached first so the list has a valid adapter before the first
        // response arrives.
        mDatas = new ArrayList<>();
        adapter = new FreeBcNoFinishAdapter(mDatas);
        lvComm.setAdapter(adapter);


        PtrDefaultHeader header = new PtrDefaultHeader(getActivity());
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);
        // The header view receives the pull UI callbacks, and this handler starts a reload on each
        // completed pull.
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
        HttpMyApi.getFreeBcOrder(20, new HttpRequestListener<FreeBusOrderResponse>(FreeBusOrderResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                if(!isRefresh){
                    showLoadingDialog(getActivity(),"加载中...");
                }
            }

            @Override
            public void onResponse(FreeBusOrderResponse response) {
                // Called on every response, including loads that did not come from a pull, so the
                // header always leaves its refreshing state.
                ptrComm.refreshComplete();
                // Only a stat of "1" takes the data path; any other stat shows the empty view and
                // leaves the list as it was.
                if(response.getStat().equals("1")){

                    mDatas = response.getData();

                    if(mDatas!=null && mDatas.size()>0){
                        linNo.setVisibility(View.GONE);

                        // A new adapter is built around the new list instead of updating the old
                        // one, so the holder listener below has to be set again after each load.
                        adapter = new FreeBcNoFinishAdapter(mDatas);
                        lvComm.setAdapter(adapter);

                        FreeBcNoFinishHolder holder = (FreeBcNoFinishHolder)adapter.getHolder();
                        holder.setOnBuy(FreeBcFinishFragment.this);

                    }else{
                        // Detaching the adapter clears rows from an earlier load when the new
                        // result is null or empty.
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
    protected void initData(Bundle savedInstanceState) {
        initOrder();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The tapped order is serialized with Gson and passed under the key "data"; for example,
        // position 2 sends the third element of mDatas.
        String data = new Gson().toJson(mDatas.get(position));
        bundle.putString("data", data);

        startActivity(getActivity(), UIOrderDetail.class, bundle);
    }



    @Override
    public void buy() {
        // Opens the application screen with no extras.
        startActivity(getActivity(), UIApplyFreeBus.class);
    }
}
