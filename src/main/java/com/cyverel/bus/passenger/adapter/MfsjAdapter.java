/*
 * Passes MfsjResponse.Data items to MyBaseAdapter unchanged. getHolder creates a new MfsjHolder on
 * every call, so no holder is reused between calls.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.MfsjResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.MfsjHolder;

import java.util.List;

public class MfsjAdapter extends MyBaseAdapter<MfsjResponse.Data> {

	public MfsjAdapter(List<MfsjResponse.Data> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new MfsjHolder();
	}

}
