/*
 * Shows a list of ActivityResponse.Data items. The constructor passes the list straight to
 * MyBaseAdapter, and getHolder returns a new ActivityHolder on every call, so no holder instance
 * is shared.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.ActivityResponse;
import com.cyverel.bus.passenger.holder.ActivityHolder;
import com.cyverel.bus.passenger.holder.BaseHolder;

import java.util.List;

public class ActivityAdapter extends MyBaseAdapter<ActivityResponse.Data> {

	public ActivityAdapter(List<ActivityResponse.Data> mDatas) {
		super(mDatas);
	}

	@Override
	protected BaseHolder getHolder() {
		return new ActivityHolder();
	}

}
