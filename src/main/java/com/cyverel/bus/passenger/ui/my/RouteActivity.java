/*
 * Shows an order's progress as a fixed six-step list, from waiting for a driver's quote through
 * choosing, paying, being served and confirming to reviewing. initView reads the integer order
 * state from the launching intent and passes it to setRoute. setRoute fills infos with RouteInfo
 * entries and hands them to a RouteItemAdapter on the list view. States 11 to 15 each give notes
 * to one more step than the state before, and any other value leaves the list empty.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.RouteItemAdapter;
import com.cyverel.bus.passenger.entity.RouteInfo;
import com.cyverel.bus.passenger.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RouteActivity extends BaseActivity {

    private ListView routeList = null;
    /**
     * Backing list for the adapter; setRoute only appends to it, and initView calls setRoute once.
     */
    private List<RouteInfo> infos = new ArrayList<>();
    private RouteInfo routeInfo;
    private RouteInfo routeInfo1;
    private int orderState;
    private ScrollView scrollView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_route);
        routeList = (ListView) findViewById(R.id.lv_route_list);
        initTitle("进度查询");

        scrollView = (ScrollView) findViewById(R.id.sv);
        // Starts the scroll view at its top.
        scrollView.smoothScrollTo(0, 0);

        // The launching intent must carry extras; when they have no orderState key the screen
        // shows state 11, the first step.
        orderState = getIntent().getExtras().getInt("orderState", 11);

        setRoute(orderState);
    }



    /**
     * 设置订单进程
     * @param orderState
     */
    private void setRoute(int orderState) {
        // The first RouteInfo gets position orderState minus 10, so state 13 gives position 3.
        // Steps up to that index carry their notes and later steps have empty text, so for state
        // 13 steps one to three have notes and steps four to six are blank.
        switch (orderState) {
            case 11:
                routeInfo1 = new RouteInfo("等待司机报价", "您的信息已经提交，请耐心等待");
                routeInfo1.setPosition(1);
                infos.add(routeInfo1);
                infos.add(new RouteInfo("等待您的选择", ""));
                infos.add(new RouteInfo("等待您的付款",""));
                infos.add(new RouteInfo("等待司机服务", ""));
                infos.add(new RouteInfo("确认服务", ""));
                infos.add(new RouteInfo("评价", ""));
                new RouteInfo().setPosition(1);
                break;
            case 12:
                routeInfo1 = new RouteInfo("等待司机报价", "您的信息已经提交，请耐心等待");
                routeInfo1.setPosition(2);
                infos.add(routeInfo1);
                infos.add(new RouteInfo("等待您的选择", "司机已报价，请选择"));
                infos.add(new RouteInfo("等待您的付款",""));
                infos.add(new RouteInfo("等待司机服务", ""));
                infos.add(new RouteInfo("确认服务", ""));
                infos.add(new RouteInfo("评价", ""));

                break;
            case 13:
                routeInfo1 = new RouteInfo("等待司机报价", "您的信息已经提交，请耐心等待");
                routeInfo1.setPosition(3);
                infos.add(routeInfo1);
                infos.add(new RouteInfo("等待您的选择", "司机已报价，请选择"));
                infos.add(new RouteInfo("等待您的付款","已选择报价，请完成订单支付"));
                infos.add(new RouteInfo("等待司机服务", ""));
                infos.add(new RouteInfo("确认服务", ""));
                infos.add(new RouteInfo("评价", ""));
                break;
            case 14:
                routeInfo1 = new RouteInfo("等待司机报价", "您的信息已经提交，请耐心等待");
                routeInfo1.setPosition(4);
                infos.add(routeInfo1);
                infos.add(new RouteInfo("等待您的选择", "司机已报价，请选择"));
                infos.add(new RouteInfo("等待您的付款","已选择报价，请完成订单支付"));
                infos.add(new RouteInfo("等待司机服务", "您已经支付订单，祝您出行愉快，如果完成该服务，请确认服务"));
                infos.add(new RouteInfo("确认服务", ""));
                infos.add(new RouteInfo("评价", ""));
                break;
            case 15:
                routeInfo1 = new RouteInfo("等待司机报价", "您的信息已经提交，请耐心等待");
                routeInfo1.setPosition(5);
                infos.add(routeInfo1);
                infos.add(new RouteInfo("等待您的选择", "司机已报价，请选择"));
                infos.add(new RouteInfo("等待您的付款","已选择报价，请完成订单支付"));
                infos.add(new RouteInfo("等待司机服务", "您已经支付订单，祝您出行愉快，如果完成该服务，请确认服务"));
                infos.add(new RouteInfo("确认服务", "您已经确认服务，给此次旅程评价"));
                infos.add(new RouteInfo("评价", ""));
                break;
        }

        // Runs for every state, including unmatched ones, so the list view always gets an adapter,
        // possibly over an empty list.
        RouteItemAdapter itemAdapter = new RouteItemAdapter(this, infos);
        routeList.setAdapter(itemAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
