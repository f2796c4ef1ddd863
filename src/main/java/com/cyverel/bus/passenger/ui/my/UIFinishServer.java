/*
 * Order-complete screen that offers two exits. Return calls popActivityByClass for the order
 * detail and order list screens, opens a fresh UITravelOrder and closes itself. Evaluate opens
 * UIEvaulate with the line and order id. The left action image in the title takes the same path as
 * return.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * 订单完成
 */
public class UIFinishServer extends BaseActivity {
    @InjectView(R.id.rel_return)
    RelativeLayout relReturn;
    @InjectView(R.id.rel_evaluate)
    RelativeLayout relEvaluate;
    String line;
    private String orderId;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_finish_server);
        ButterKnife.inject(this);
        initTitle("完成");
        relReturn.setOnClickListener(this);
        relEvaluate.setOnClickListener(this);
        // Both extras are read here and later forwarded to UIEvaulate, so this screen needs the
        // same "line" and "orderId" extras.
        line = getIntent().getExtras().getString("line");
        orderId = getIntent().getExtras().getString("orderId");
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The three checks are separate ifs, but each compares a different id, so a click matches
        // at most one.
        if (v.getId() == R.id.rel_return) {
            ActivityManager.getActivityManager().popActivityByClass(UITravelOrderDetail.class);
            ActivityManager.getActivityManager().popActivityByClass(UITravelOrder.class);
            startActivity(this, UITravelOrder.class);
            finish();
        }
        if (v.getId() == R.id.rel_evaluate) {
            Bundle bundle = new Bundle();
            bundle.putString("line", line);
            bundle.putString("orderId", orderId);
            // This screen stays open after evaluate, so returning from the rating screen lands
            // back here.
            startActivity(this, UIEvaulate.class, bundle);

        }
        // Handled like the return row, so the title's left action rebuilds the order list instead
        // of only closing this screen.
        if (v.getId() == R.id.img_action_left) {
            ActivityManager.getActivityManager().popActivityByClass(UITravelOrderDetail.class);
            ActivityManager.getActivityManager().popActivityByClass(UITravelOrder.class);
            startActivity(this, UITravelOrder.class);
            finish();
        }
    }
}
