/*
 * Lists bus lines, either the results of a search or the lines near a position, chosen by the
 * "search" extra the launching intent must carry. initView reads the extras and sets up
 * pull-to-refresh, and initData and each pull run the same request for that mode. Each successful
 * response fills the ListView through a new NearBusLineAdater and registers this activity as
 * NearBusHolder's OnOrderInterface. onOrder then sends the user to login or to the order screen.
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
import com.cyverel.bus.passenger.adapter.NearBusLineAdater;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.NearBusLineResponse;
import com.cyverel.bus.passenger.holder.NearBusHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class UINearBus extends BaseActivity implements NearBusHolder.OnOrderInterface
{
    @InjectView(R.id.txt_remind)
    TextView txtRemind;
    @InjectView(R.id.lin_no)
    LinearLayout linNo;
    @InjectView(R.id.lv_comm)
    ListView lvComm;
    @InjectView(R.id.ptr_comm)
    PtrFrameLayout ptrComm;

    /**
     * Rebuilt around the new list on every successful response.
     */
    private NearBusLineAdater adater;
    private List<NearBusLineResponse.NearBusLine>mData;
    private String lng;
    private String lat;
    private String content;
    /**
     * Set once from the intent; it decides whether initSearch or initNearBus runs, both at load
     * and on pull-to-refresh.
     */
    private boolean search;
    private int startOrEnd;
    /**
     * Set true when a pull starts; while true, the requests skip the loading dialog because the
     * pull-to-refresh header is already on screen.
     */
    private boolean isRefresh = false;

    @Override protected void initView()
    {
        setContentView(R.layout.ui_near_bus);
        ButterKnife.inject(this);

        // getExtras() is null when the intent carries no extras, so callers must pass at least
        // "search". Search mode reads content and startOrEnd, nearby mode reads lat and lng, and
        // the other pair keeps its default of null or 0.
        search = getIntent().getExtras().getBoolean("search");
        if(search){
            initTitle("查询结果");
            content = getIntent().getExtras().getString("content");
            startOrEnd =getIntent().getExtras().getInt("startOrEnd");
        }else {
            initTitle("附近班车");
            lat =getIntent().getExtras().getString("lat");
            lng = getIntent().getExtras().getString("lng");
        }


        // The header is both the header view and a UI handler, so it receives the pull and refresh
        // state changes it draws from.
        PtrDefaultHeader header = new PtrDefaultHeader(this);
        ptrComm.setHeaderView(header);
        ptrComm.addPtrUIHandler(header);
        ptrComm.setPtrHandler(new PtrDefaultHandler()
        {
            // PtrDefaultHandler's default check only lets a pull start when the list can't scroll
            // further up.
            @Override public void onRefreshBegin(PtrFrameLayout frame)
            {
                isRefresh = true;
                if(search){
                    initSearch();
                }else {
                    initNearBus();
                }
            }
        });
    }
    private void initSearch()
    {
        // Queries by startOrEnd and content from the intent, with an empty first argument.
        HttpIndexApi.getBusClasses("",startOrEnd,content,new HttpRequestListener<NearBusLineResponse>(NearBusLineResponse.class)
        {
            @Override public void onStart()
            {
                super.onStart();
                if (!isRefresh)
                    showLoadingDialog(UINearBus.this, "查询中...");
            }
            @Override public void onResponse(NearBusLineResponse response)
            {
                // refreshComplete comes first on every response, so the pull header retracts even
                // when stat isn't "1".
                ptrComm.refreshComplete();
                if(response.getStat().equals("1"))
                {
                    mData = response.getData();
                    adater = new NearBusLineAdater(mData);
                    lvComm.setAdapter(adater);
                    // Registering after the adapter is set lets the holder's order action reach
                    // onOrder on this activity.
                    NearBusHolder.setOnOrderInterface(UINearBus.this);
                    // A null list or zero rows makes linNo visible; one or more rows hides it.
                    if (mData != null && mData.size() > 0)
                    {
                        linNo.setVisibility(View.GONE);
                        txtRemind.setText("附近没有可用的巴士");
                    } else
                    {
                        linNo.setVisibility(View.VISIBLE);
                        txtRemind.setText("暂时查询不到该班车");
                    }
                }else {
                    UINearBus.this.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Runs the same request a pull would, chosen by search.
     */
    @Override protected void initData(Bundle savedInstanceState)
    {
        if(search){
            initSearch();
        }else {
            initNearBus();
        }
    }

    private void initNearBus()
    {
        LogUtil.e("lat",lat+"lng"+lng);
        // Passes a fixed first argument with lat and lng as the strings taken straight from the
        // intent.
        HttpIndexApi.getNearBusLine("320000",lat,lng, new HttpRequestListener<NearBusLineResponse>(NearBusLineResponse.class)
        {
            @Override public void onStart()
            {
                super.onStart();
                if (!isRefresh)
                    showLoadingDialog(UINearBus.this, "加载中...");
            }
            @Override public void onResponse(NearBusLineResponse response)
            {
                ptrComm.refreshComplete();
                if(response.getStat().equals("1"))
                {
                    mData = response.getData();
                    adater = new NearBusLineAdater(mData);
                    lvComm.setAdapter(adater);
                    NearBusHolder.setOnOrderInterface(UINearBus.this);
                    if (mData != null && mData.size() > 0)
                    {
                        linNo.setVisibility(View.GONE);
                        txtRemind.setText("附近没有可用的巴士");
                    } else
                    {
                        linNo.setVisibility(View.VISIBLE);
                        txtRemind.setText("附近没有可用的巴士");
                    }
                }else {
                    UINearBus.this.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * A user id of "0" counts as not logged in, and the user goes to UILogin with "finish" set to
     * false; otherwise the row's data string goes to UIOrderMfbc under "data". getUserID() must
     * not return null.
     */
    @Override
    public void onOrder(String data)
    {
        //判断是否登录
        if(UserPre.getUserID().equals("0"))
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("finish",false);
            startActivity(this,UILogin.class,bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("data",data);
            startActivity(this,UIOrderMfbc.class,bundle);
        }

    }
}
