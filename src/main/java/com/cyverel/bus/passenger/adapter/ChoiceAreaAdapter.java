/*
 * Binds AreaResponse items through MyBaseAdapter. Here getHolder is made public, and it builds a
 * new ChoiceAreaHolder on each call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.AreaResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.ChoiceAreaHolder;

import java.util.List;

public class ChoiceAreaAdapter extends MyBaseAdapter<AreaResponse> {

	public ChoiceAreaAdapter(List<AreaResponse> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new ChoiceAreaHolder();
	}

}
