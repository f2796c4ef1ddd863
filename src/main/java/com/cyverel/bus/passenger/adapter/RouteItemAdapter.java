/*
 * Draws a vertical timeline of RouteInfo nodes. The first item's getPosition marks the current
 * node as a 1-based index. Each row is styled as passed, current or upcoming by comparing position
 * + 1 with that index, which sets the icon, the connector line colours and heights, and the text
 * colour. Rows are recycled through a ViewHolder stored as the view's tag, so each visual property
 * a branch touches has to be set again on every bind.
 */
package com.cyverel.bus.passenger.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.RouteInfo;
import com.cyverel.bus.passenger.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteItemAdapter extends BaseAdapter {

	private Context			context;
	/**
	 * The empty default list is replaced by the constructor's list, which is kept by reference.
	 */
	private List<RouteInfo>	infos = new ArrayList<RouteInfo>();

	public RouteItemAdapter(Context context, List<RouteInfo> infos){
		this.context = context;
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the index, so ids do not stay stable when the data changes.
		return position;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Child views are inflated and looked up only for a new row. A recycled row reuses the
		// holder it saved with setTag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.view_route_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_route_icon);
			holder.icon_top_line = convertView.findViewById(R.id.icon_top_line);
			holder.icon_bottom_line = convertView.findViewById(R.id.icon_bottom_line);
			holder.ll_bottom_line = (LinearLayout) convertView.findViewById(R.id.ll_bottom_line);
			holder.info = (TextView) convertView.findViewById(R.id.tv_route_info);
			// Linkify.ALL makes web addresses, emails, phone numbers and map addresses in the node
			// text clickable.
			holder.info.setAutoLinkMask(Linkify.ALL);
			holder.time = (TextView) convertView.findViewById(R.id.tv_route_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only element 0 carries the current index, and it is compared 1-based. With a value of 3,
		// rows 0 and 1 are passed, row 2 is current, and rows 3 and up are upcoming.
		final int currentPosition = infos.get(0).getPosition();

		if (position + 1 < currentPosition) {
			// 过去了
			holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.blue));

			// For a passed node, the blue icon is shown, both connectors take the title colour,
			// and the top line is set to the full 20dp.
			holder.icon_top_line.setVisibility(View.VISIBLE);
			holder.icon_bottom_line.setVisibility(View.VISIBLE);
			holder.ll_bottom_line.setVisibility(View.VISIBLE);
			holder.info.setTextColor(Color.parseColor("#017ab1"));
			holder.time.setTextColor(Color.parseColor("#017ab1"));
			LayoutParams layoutParams = holder.icon_top_line.getLayoutParams();
			layoutParams.height = UIUtils.dip2px(20);
			holder.icon_top_line.setLayoutParams(layoutParams);
			holder.icon_top_line.setBackground(UIUtils.getDrawable(R.color.title_bg));
			holder.icon_bottom_line.setBackground(UIUtils.getDrawable(R.color.title_bg));

		} else if (position + 1 == currentPosition) {
			// 当前所处的位置
			if (position != 0) {
				// A current node below the top gets the choose icon and a shorter 16dp top line. A
				// current node in the first row keeps the blue icon and a 20dp top line.
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.choose));
				holder.icon_top_line.setVisibility(View.VISIBLE);
				LayoutParams layoutParams = holder.icon_top_line.getLayoutParams();
				layoutParams.height = UIUtils.dip2px(16);
				holder.icon_top_line.setLayoutParams(layoutParams);
			} else {
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.blue));
				LayoutParams layoutParams = holder.icon_top_line.getLayoutParams();
				layoutParams.height = UIUtils.dip2px(20);
				holder.icon_top_line.setLayoutParams(layoutParams);
			}
			// Below the current node the bottom connector turns gray, matching the upcoming nodes,
			// while the line above it stays in the title colour.
			holder.icon_bottom_line.setVisibility(View.VISIBLE);
			holder.ll_bottom_line.setVisibility(View.VISIBLE);
			holder.info.setTextColor(Color.parseColor("#017ab1"));
			holder.time.setTextColor(Color.parseColor("#017ab1"));
			holder.icon_top_line.setBackground(UIUtils.getDrawable(R.color.title_bg));
			holder.icon_bottom_line.setBackground(UIUtils.getDrawable(R.color.gray_divider));

		} else if (position + 1 > currentPosition) {
			// 未来的事情
			holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.gary));

			// An upcoming node gets a gray icon, gray connectors and gray text, and the bottom
			// line area is removed with GONE.
			holder.icon_top_line.setVisibility(View.VISIBLE);
			holder.icon_bottom_line.setVisibility(View.VISIBLE);
			LayoutParams layoutParams = holder.icon_top_line.getLayoutParams();
			layoutParams.height = UIUtils.dip2px(20);
			holder.icon_top_line.setLayoutParams(layoutParams);
			holder.icon_top_line.setBackground(UIUtils.getDrawable(R.color.gray_divider));
			holder.icon_bottom_line.setBackground(UIUtils.getDrawable(R.color.gray_divider));
			holder.ll_bottom_line.setVisibility(View.GONE);
			holder.info.setTextColor(Color.parseColor("#666666"));
			holder.time.setTextColor(Color.parseColor("#666666"));
		}

		// 当元素为最后一个时,设置底竖线不可见
		if (position == infos.size() - 1) {
			// For the last row, this overrides whichever branch ran. The bottom connectors become
			// INVISIBLE, which keeps their space, and the top line is forced visible so the
			// timeline ends at this node.
			holder.icon_bottom_line.setVisibility(View.INVISIBLE);
			holder.ll_bottom_line.setVisibility(View.INVISIBLE);
			holder.icon_top_line.setVisibility(View.VISIBLE);
		}

		// Text sizes are set on every bind in sp, the default unit of setTextSize(float).
		holder.info.setTextSize(16);
		holder.time.setTextSize(14);
		holder.info.setText(infos.get(position).getInfo());
		holder.time.setText(infos.get(position).getTime());

		return convertView;
	}

	/**
	 * Holds a row's child views so that findViewById runs only once per inflated row.
	 */
	static class ViewHolder {

		private View		icon_top_line;	// 节点上线竖线
		private View		icon_bottom_line;	// 节点底线竖线
		private ImageView	icon;			// 节点图标
		private TextView	info;			// 节点事件
		private TextView	time;			// 节点时间
		private LinearLayout ll_bottom_line;
	}
}
