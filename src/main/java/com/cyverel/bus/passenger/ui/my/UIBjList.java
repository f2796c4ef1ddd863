/*
 * Lists the quotes received for one order and opens the detail of the chosen quote. initView reads
 * orderId and lineKM from the extras and wires pull-to-refresh so that each pull calls initBJList,
 * while initData starts the first load. Each successful load replaces data and the adapter, and
 * only the first success adds a header that shows lineKM. List taps then map each row below that
 * header to its entry in data.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.BJListAdapter;
import com.cyverel.bus.passenger.entity.json.BJListResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class UIBjList extends BaseActivity implements AdapterView.OnItemClickListener {


    private ListView lvComm;
    private PtrFrameLayout ptrComm;
    private BJListAdapter adapter;
    private String orderId;
    private List<BJListResponse.Data> data;
    private String lineKM;
    /**
     * Stays false until a load succeeds and adds the header. Then it is true, so the header is not
     * added again.
     */
    private boolean headerAdded;
    {
        headerAdded = false;
    }
    @Override
    protected void initView() {
        setContentView(R.layout.ui_bj_list);
        initTitle("报价列表");
        lvComm = (ListView) findViewById(R.id.lv_comm);
        ptrComm = (PtrFrameLayout) findViewById(R.id.ptr_comm);
        orderId = getIntent().getExtras().getString("orderId");
        lineKM = getIntent().getExtras().getString("lineKM");

        PtrDefaultHeader header = new PtrDefaultHeader(this);
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);
        ptrComm.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Each pull reloads the quotes for the same orderId.
                initBJList();
            }
        });
        lvComm.setOnItemClickListener(this);
    }

    private void initBJList() {
        HttpMyApi.getBJList(orderId, new HttpRequestListener<BJListResponse>(BJListResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIBjList.this, "加载中");
            }

            @Override
            public void onResponse(BJListResponse response) {
                // The refresh indicator stops before the stat check, so a failed reply still ends
                // the pull; after a failure the previous data and adapter stay in place.
                ptrComm.refreshComplete();
                if (response.getStat().equals("1")){
                    data = response.getData();
                    LogUtil.e("da"+new Gson().toJson(data));
                    // 列表
                    adapter = new BJListAdapter(response.getData());

                    // The header is added once and shows the order's lineKM.
                    if (!headerAdded){
                        // view_bj_head is inflated only once. Later loads keep it, because the
                        // ListView holds its header views across setAdapter calls.
                        View viewHead = UIUtils.inflate(R.layout.view_bj_head);
                        TextView txtKM = (TextView) viewHead.findViewById(R.id.txt_km);
                        txtKM.setText(lineKM);
                        lvComm.addHeaderView(viewHead);
                        headerAdded = true;
                    }
                    lvComm.setAdapter(adapter);

                }

            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // The first load runs here without any pull gesture; after that, loads come only from
        // pull-to-refresh.
        initBJList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header row, so quote rows start at 1 and position - 1 indexes data;
        // tapping the first quote gives position 1 and data.get(0). isShow is passed as true so
        // UIBjDetail shows its accept button, and no orderStatusName is passed.
        if (position>=1) {
            LogUtil.e("position" + position);
            LogUtil.e("data" + new Gson().toJson(data));
            Bundle bundle = new Bundle();
            bundle.putString("priceId", data.get(position - 1).getPriceId());
            bundle.putBoolean("isShow", true);
            startActivity(this, UIBjDetail.class, bundle);
        }
    }
}
