/*
 * Adapts SmsResponse items through MyBaseAdapter. getHolder returns a new SmsHolder on each call,
 * so no holder instance is shared.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.SmsResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.SmsHolder;

import java.util.List;

public class SmsAdapter extends MyBaseAdapter<SmsResponse> {

	public SmsAdapter(List<SmsResponse> mDatas) {
		super(mDatas);
	}

	@Override
	protected BaseHolder getHolder() {
		return new SmsHolder();
	}

}
