package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.fragment.my.FreeBcFinishFragment;
import com.cyverel.bus.passenger.fragment.my.FreeBcNoFinishFragment;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * Free-bus orders: an unfinished and a finished tab, each a list fragment.
 */
public class UIFreeOrder extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rgOrder;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_my_order);
        initTitle("免费班车");
        rgOrder = (RadioGroup) findViewById(R.id.rg_order);
        rgOrder.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Opens on the unfinished tab.
        rgOrder.check(R.id.rb_no_finish);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A new fragment per switch, so each tab loads its list afresh.
        if (checkedId == R.id.rb_no_finish) {
            instantiateFrament(R.id.fl_order, new FreeBcNoFinishFragment());
        } else if (checkedId == R.id.rb_finish) {
            instantiateFrament(R.id.fl_order, new FreeBcFinishFragment());
        }
    }
}
