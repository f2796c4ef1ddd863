/*
 * Lists the user's own custom bus lines followed by popular lines, with pull-to-refresh, a title
 * action that opens UIAddCustomerLine and a support action for each line. Loading is chained:
 * initCustomerLine fetches the own lines into a fresh mDatas and then always calls
 * initCustomerLineHot, which appends the popular lines and builds a new adapter. Pulling the list
 * down reruns the whole chain, and so does a successful support call.
 */
package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.CustomerLineAdapter;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.CustomerLineResponse;
import com.cyverel.bus.passenger.holder.CustomerLineHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制路线
 */
public class UICustomerLine extends BaseActivity implements CustomerLineHolder.OnSupportInterface {
    @InjectView(R.id.txt_remind)
    TextView txtRemind;
    @InjectView(R.id.lin_no)
    LinearLayout linNo;
    @InjectView(R.id.lv_comm)
    ListView lvComm;
    @InjectView(R.id.ptr_comm)
    PtrFrameLayout ptrComm;
    /**
     * Starts empty so that the adapter created in initView has a list. Each load replaces this
     * list, so new lines appear only after initCustomerLineHot builds a new adapter.
     */
    private List<CustomerLineResponse.CustomerLine> mDatas = new ArrayList<>();
    private List<CustomerLineResponse.CustomerLine> hotDatas;
    private CustomerLineAdapter adapter;
    private boolean isRefresh;


    @Override
    protected void initView() {
        setContentView(R.layout.ui_customer_line);
        initTitle("定制路线", "添加");
        ButterKnife.inject(this);
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        ptrComm.setHeaderView(header);
        // The header serves both as the view shown while pulling and as a UI handler, so it is
        // registered in both roles to follow the pull state.
        ptrComm.addPtrUIHandler(header);
        ptrComm.setPtrHandler(new PtrDefaultHandler(){
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh=true;
                initCustomerLine();
            }
        });
        adapter=new CustomerLineAdapter(mDatas);
        lvComm.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initCustomerLine();
    }

    /**
     * The own lines first. The hot lines are asked for once they have come, and the list is built
     * from mDatas, the own lines followed by the hot lines.
     */
    private void initCustomerLine(){
        HttpIndexApi.getCustomerLine(new HttpRequestListener<CustomerLineResponse>(CustomerLineResponse.class){
            @Override
            public void onResponse(CustomerLineResponse response) {
                // Ends the pull animation on every reply, success or not; the hot-lines reply
                // calls it again.
                ptrComm.refreshComplete();
                // A new list is made even on failure, so a failed own-lines reply drops the old
                // own lines and leaves only the hot lines.
                mDatas=new ArrayList<CustomerLineResponse.CustomerLine>();
                if(response.getStat().equals("1")){
                    for(int i=0;i<response.getData().size();i++){
                        CustomerLineResponse.CustomerLine customerLine=response.getData().get(i);
                        // Own lines never carry the hot mark.
                        customerLine.setIsHot(false);
                        mDatas.add(customerLine);
                    }
                }
                // Runs whatever the stat is, so the hot lines are fetched even when the own lines
                // failed.
                initCustomerLineHot();
            }
        });
    }

    private void initCustomerLineHot(){
        HttpIndexApi.getCustomerLineHot(new HttpRequestListener<CustomerLineResponse>(CustomerLineResponse.class){
            @Override
            public void onResponse(CustomerLineResponse response) {
                ptrComm.refreshComplete();
                // If this reply isn't stat "1", nothing is rebuilt, and the list keeps its
                // previous adapter and data.
                if(response.getStat().equals("1")){
                    hotDatas=new ArrayList<CustomerLineResponse.CustomerLine>();
                    for(int i=0;i<response.getData().size();i++){
                        CustomerLineResponse.CustomerLine customerLine=response.getData().get(i);
                        // Only the first hot line is marked hot; for example, three hot lines get
                        // the flags true, false, false.
                        if(i==0){
                            customerLine.setIsHot(true);
                        }else{
                            customerLine.setIsHot(false);
                        }
                        hotDatas.add(customerLine);
                    }
                    mDatas.addAll(hotDatas);
                    // A new adapter over the combined list, with the own lines first and the hot
                    // lines after them.
                    adapter=new CustomerLineAdapter(mDatas);
                    lvComm.setAdapter(adapter);
                    // The support callback is set on the holder the adapter exposes; the cast
                    // requires getHolder to return a CustomerLineHolder.
                    CustomerLineHolder holder= (CustomerLineHolder) adapter.getHolder();
                    holder.setSupportInterface(UICustomerLine.this);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(R.id.txt_action_right==v.getId()){
            startActivity(this,UIAddCustomerLine.class);
        }
    }
    @Override
    public void support(String bookId) {
        // On success the whole list is reloaded so the new support shows; otherwise the server's
        // message is shown.
        HttpIndexApi.supportLine(bookId, new HttpRequestListener<CommResponse>(CommResponse.class){
            @Override
            public void onResponse(CommResponse response) {
                if(response.getStat().equals("1")){
                    showToast("感谢支持");
                    initCustomerLine();
                }else{
                    showToast(response.getMessage());
                }
            }
        });
    }
}
