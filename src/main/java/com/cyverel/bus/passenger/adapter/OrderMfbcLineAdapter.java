/*
 * Lists the stations of one line in a RecyclerView, showing each StationLocal's sort order and
 * station name in a row inflated from view_recy_line. onCreateViewHolder builds a LineHolder that
 * looks up both text views once. onBindViewHolder then only writes text into those cached views
 * for the given position.
 */
package com.cyverel.bus.passenger.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.NearBusLineResponse;
import com.cyverel.bus.passenger.util.UIUtils;

import java.util.List;

/**
 * 线路站点列表适配器
 */
public class OrderMfbcLineAdapter extends RecyclerView.Adapter<OrderMfbcLineAdapter.LineHolder> {

	/**
	 * Keeps the caller's list by reference rather than as a copy. getItemCount and
	 * onBindViewHolder both read it live.
	 */
	private List<NearBusLineResponse.NearBusLine.StationLocal> mDatas;

	public OrderMfbcLineAdapter(List<NearBusLineResponse.NearBusLine.StationLocal> data) {
		mDatas = data;
	}

	@Override
	public LineHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		// The viewGroup and viewType arguments are not used, so every row gets the same layout.
		View view = UIUtils.inflate(R.layout.view_recy_line);
		return new LineHolder(view);
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public void onBindViewHolder(LineHolder lineHolder, int position) {
		lineHolder.txtId.setText(mDatas.get(position).getSortOrder());
		lineHolder.txtName.setText(mDatas.get(position).getStationName());
	}

	/**
	 * Caches the row view and its two text views so that each bind skips the findViewById lookups.
	 */
	class LineHolder extends RecyclerView.ViewHolder {

		private View		view;
		private TextView	txtId;
		private TextView	txtName;

		public LineHolder(View itemView) {
			super(itemView);
			view = itemView;
			txtId = (TextView) itemView.findViewById(R.id.txt_id);
			txtName = (TextView) itemView.findViewById(R.id.txt_name);

		}
	}

}
