/*
 * Hands FreeBusOrderResponse.Data orders to MyBaseAdapter as given. getHolder returns a new
 * FreeBcNoFinishHolder each time it is called.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.FreeBusOrderResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.FreeBcNoFinishHolder;

import java.util.List;

public class FreeBcNoFinishAdapter extends MyBaseAdapter<FreeBusOrderResponse.Data> {

	public FreeBcNoFinishAdapter(List<FreeBusOrderResponse.Data> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new FreeBcNoFinishHolder();
	}

}
