/*
 * Adapts MyBusRespose.Data.BusInfo entries for a list. The constructor hands the list to
 * MyBaseAdapter, and getHolder returns a new BusListHolder each time it is called.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.MyBusRespose;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.BusListHolder;

import java.util.List;

public class BusListAdapter extends MyBaseAdapter<MyBusRespose.Data.BusInfo>{

	public BusListAdapter(List<MyBusRespose.Data.BusInfo> mDatas) {
		super(mDatas);
	}

	@Override
	protected BaseHolder getHolder() {
		return new BusListHolder();
	}

}
