/*
 * Adapts InvoiceResponse.Invoice items for selection. The list passes straight to MyBaseAdapter,
 * and getHolder creates a new ChoiceInvoiceHolder on each call.
 */
package com.cyverel.bus.passenger.adapter;

import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.holder.BaseHolder;
import com.cyverel.bus.passenger.holder.ChoiceInvoiceHolder;

import java.util.List;

public class ChoiceInvoiceAdapter extends MyBaseAdapter<InvoiceResponse.Invoice> {

	public ChoiceInvoiceAdapter(List<InvoiceResponse.Invoice> mDatas) {
		super(mDatas);
	}

	@Override
	protected BaseHolder getHolder() {
		return new ChoiceInvoiceHolder();
	}

}
