/*
 * Shows the QR code screen from a fixed layout with its title; initData has nothing to load.
 */
package com.cyverel.bus.passenger.ui.setting;

import android.os.Bundle;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * 二维码
 *
 */
public class UIEwm  extends BaseActivity{

	@Override
	protected void initView() {
		setContentView(R.layout.ui_ewm);
		initTitle("二维码");
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

}
