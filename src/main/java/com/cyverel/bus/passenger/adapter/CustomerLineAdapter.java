/*
 * Adapts CustomerLineResponse.CustomerLine entries. The constructor forwards the list to
 * MyBaseAdapter, and getHolder supplies a newly created CustomerLineHolder on every call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.CustomerLineResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.CustomerLineHolder;

import java.util.List;

public class CustomerLineAdapter extends MyBaseAdapter<CustomerLineResponse.CustomerLine> {

	public CustomerLineAdapter(List<CustomerLineResponse.CustomerLine> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new CustomerLineHolder();
	}

}
