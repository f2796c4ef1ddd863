/*
 * Uses the same TravelOrderResponse.Data type as TravelBcFinishAdapter. It binds each item through
 * a new TravelBcNoFinishHolder, which getHolder creates on every call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.TravelBcNoFinishHolder;

import java.util.List;

public class TravelBcNoFinishAdapter extends MyBaseAdapter<TravelOrderResponse.Data> {

	public TravelBcNoFinishAdapter(List<TravelOrderResponse.Data> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new TravelBcNoFinishHolder();
	}

}
