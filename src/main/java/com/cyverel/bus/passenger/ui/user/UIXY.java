/*
 * Screen that shows the service agreement layout under its title; the agreement link on the
 * registration screen opens it.
 */
package com.cyverel.bus.passenger.ui.user;

import android.os.Bundle;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * 巴士之家服务协议
 */
public class UIXY extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.ui_xy);
		initTitle("巴士之家服务协议");
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

}
