/*
 * Shows a fixed list of bus brands and returns the tapped one to the caller under RESULT_FOR_MODE,
 * then closes. The list is built in initView on the seat-list layout and ChoiceSeatAdapter;
 * initData loads nothing.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.ChoiceSeatAdapter;
import com.cyverel.bus.passenger.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型
 */
public class UIChoiceMode extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView lvMode;
    private List<String> mDatas;
    private ChoiceSeatAdapter adapter;
    public static final String RESULT_FOR_MODE="result_for_mode";

    @Override
    protected void initView() {
        setContentView(R.layout.ui_chose_seat);
        lvMode = (ListView) findViewById(R.id.lv_seat);
        initTitle("不限品牌");
        mDatas = new ArrayList<>();
        // The first entry is the same text as the title, and it is returned like any other brand
        // string.
        mDatas.add("不限品牌");
        mDatas.add("厦门金龙");
        mDatas.add("苏州金龙");
        mDatas.add("厦门金旅");
        mDatas.add("宇通");
        mDatas.add("中通");
        mDatas.add("安凯");
        mDatas.add("西沃");
        mDatas.add("北方");
        adapter = new ChoiceSeatAdapter(mDatas);
        lvMode.setAdapter(adapter);
        lvMode.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDatas directly because the adapter shows that list in the same order.
        String brand=mDatas.get(position);
        Intent intent=new Intent();
        Bundle b=new Bundle();
        b.putString(RESULT_FOR_MODE,brand);
        intent.putExtras(b);
        setResult(RESULT_OK,intent);
        finish();
    }
}
