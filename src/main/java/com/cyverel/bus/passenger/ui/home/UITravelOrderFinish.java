package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;
import android.view.View;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * Shown after a charter order was submitted: the drivers quote next. Leads to the order list or
 * back to the home page.
 */
public class UITravelOrderFinish extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.ui_travel_order_finish);
        initTitle("提交成功");
        findViewById(R.id.btn_look_order).setOnClickListener(this);
        findViewById(R.id.btn_back_home).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_look_order) {
            startActivity(this, com.cyverel.bus.passenger.ui.my.UITravelOrder.class);
            finish();
        }
        if (v.getId() == R.id.btn_back_home) {
            finish();
        }
    }
}
