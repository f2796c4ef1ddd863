/*
 * Follows the same pattern for BJListResponse.Data. The list goes to MyBaseAdapter unchanged, and
 * getHolder creates a fresh BjListHolder on every call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.BJListResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.BjListHolder;

import java.util.List;

public class BJListAdapter extends MyBaseAdapter<BJListResponse.Data> {

	public BJListAdapter(List<BJListResponse.Data> mDatas) {
		super(mDatas);
	}

	@Override
	protected BaseHolder getHolder() {
		return new BjListHolder();
	}

}
