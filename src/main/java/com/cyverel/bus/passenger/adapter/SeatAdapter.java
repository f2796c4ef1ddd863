/*
 * Passes SeatBean items to MyBaseAdapter unchanged. getHolder is public here and builds a new
 * SeatHolder on every call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.SeatBean;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.SeatHolder;

import java.util.List;

/**
 * 座位适配器
 */
public class SeatAdapter extends MyBaseAdapter<SeatBean> {

	public SeatAdapter(List<SeatBean> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new SeatHolder();
	}

}
