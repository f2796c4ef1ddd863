/*
 * Adapts NearBusLineResponse.NearBusLine entries. The list goes to MyBaseAdapter unchanged, and
 * getHolder returns a freshly built NearBusHolder on each call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.NearBusLineResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.NearBusHolder;

import java.util.List;

public class NearBusLineAdater extends MyBaseAdapter<NearBusLineResponse.NearBusLine> {

	public NearBusLineAdater(List<NearBusLineResponse.NearBusLine> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new NearBusHolder();
	}

}
