package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * An order list screen: an unfinished and a finished tab, each a list fragment.
 */
public abstract class UIOrderTabs extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    protected abstract String title();

    protected abstract BaseFragment noFinishFragment();

    protected abstract BaseFragment finishFragment();

    @Override
    protected void initView() {
        setContentView(R.layout.ui_my_order);
        initTitle(title());
        ((RadioGroup) findViewById(R.id.rg_order)).setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Opens on the unfinished tab (checked in the layout: RadioGroup.check would call the
        // listener twice, and the first fragment's load would find no activity).
        instantiateFrament(R.id.fl_order, noFinishFragment());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A new fragment per switch, so each tab loads its list afresh.
        instantiateFrament(R.id.fl_order, checkedId == R.id.rb_finish ? finishFragment() : noFinishFragment());
    }
}
