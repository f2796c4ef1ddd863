/*
 * Hands CityResponse.City items to MyBaseAdapter unchanged. getHolder is made public here and
 * returns a fresh CityHolder on each call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.CityResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.CityHolder;

import java.util.List;

public class CityAdapter extends MyBaseAdapter<CityResponse.City> {

	public CityAdapter(List<CityResponse.City> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new CityHolder();
	}

}
