/*
 * Adapts the same InvoiceResponse.Invoice type as ChoiceInvoiceAdapter. It differs only in binding
 * each item through a new InvoiceHolder returned by getHolder.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.InvoiceHolder;

import java.util.List;

public class InvoiceAdapter extends MyBaseAdapter<InvoiceResponse.Invoice> {

	public InvoiceAdapter(List<InvoiceResponse.Invoice> mDatas) {
		super(mDatas);
	}

	@Override
	public BaseHolder getHolder() {
		return new InvoiceHolder();
	}

}
