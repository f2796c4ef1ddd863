/*
 * Displays the company information screen: it only sets the ui_qyxx layout and its title, with no
 * data loading.
 */
package com.cyverel.bus.passenger.ui.user;

import android.os.Bundle;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;

public class UIQyxx extends BaseActivity{

    @Override
    protected void initView() {
        this.setContentView(R.layout.ui_qyxx);
        this.initTitle("企业信息");
    }

    @Override
    protected void initData(Bundle bundle) {

    }
}
