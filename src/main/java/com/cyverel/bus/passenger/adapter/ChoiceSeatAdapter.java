/*
 * Adapts a list of plain String entries through MyBaseAdapter. getHolder is public here and
 * returns a new ChoiceSeatHolder every time.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.ChoiceSeatHolder;

import java.util.List;

public class ChoiceSeatAdapter extends MyBaseAdapter<String>{

	public ChoiceSeatAdapter(List<String> mDatas) {
		super(mDatas);
		
	}

	@Override
	public BaseHolder getHolder() {
		return new ChoiceSeatHolder();
	}

}
