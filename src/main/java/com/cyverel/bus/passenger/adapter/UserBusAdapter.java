/*
 * Hands UserCost entries to MyBaseAdapter unchanged. getHolder is public here and creates a new
 * UserBusHolder on every call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.UserCost;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.UserBusHolder;

import java.util.List;

public class UserBusAdapter extends MyBaseAdapter<UserCost> {

	public UserBusAdapter(List<UserCost> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new UserBusHolder();
	}

}
