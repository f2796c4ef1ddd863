/*
 * Shows the fixed about-product screen: initView sets its layout and title, and initData loads
 * nothing.
 */
package com.cyverel.bus.passenger.ui.setting;

import android.os.Bundle;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * 关于产品
 *
 */
public class UIAbout extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.ui_about);
		initTitle("关于产品");
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

}
