/*
 * Shows the time-choice layout and nothing else; no data is loaded and no input is handled here.
 */
package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;

public class UIChoiceDate extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.ui_choose_time);
	}

	@Override
	protected void initData(Bundle bundle) {

	}
}
