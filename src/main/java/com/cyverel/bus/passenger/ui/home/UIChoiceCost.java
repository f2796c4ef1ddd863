/*
 * Shows five fixed expense types and returns the chosen names. initView splits the comma-separated
 * "costs" extra into names. initCost marks each fixed entry whose name equals a trimmed name as
 * clicked, then hands the list to UserBusAdapter. Confirming returns UserBusHolder.getName() as
 * one string and clears UserBusHolder.costs.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.UserBusAdapter;
import com.cyverel.bus.passenger.entity.json.UserCost;
import com.cyverel.bus.passenger.holder.UserBusHolder;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UIChoiceCost extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView lvMode;

	private LinearLayout linNo;

	private UserBusAdapter adapter;
	private List<UserCost> mDatas = new ArrayList<UserCost>();

	private List<String> costs = new ArrayList<String>();

	public static String RESULT_FOR_COST = "result_for_cost";
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.txt_action_right) {
			List<String> names = UserBusHolder.getName();
			Intent intent = new Intent();
			Bundle b = new Bundle();
			// The names are sent as the list's toString text, a single string rather than separate
			// values.
			b.putString(RESULT_FOR_COST, names.toString());
			intent.putExtras(b);
			setResult(RESULT_OK, intent);
			UserBusHolder.costs.clear();
			finish();
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.ui_chose_seat);
		lvMode = (ListView) findViewById(R.id.lv_seat);

		lvMode.setOnItemClickListener(this);

		linNo = (LinearLayout) findViewById(R.id.lin_no);
		
		try {
			// A missing key gives "", which splits into one empty name that matches nothing.
			// Missing extras throw inside the try and the error is swallowed, so costs stays an
			// empty list.
			String c = getIntent().getExtras().getString("costs", "");
			LogUtil.e("c" + c);
			String[] split = c.split(",");
			costs = Arrays.asList(split);
		} catch (Exception e) {
		}


		initCost();
	}

	private void initCost() {
		UserCost c1 = new UserCost();
		c1.setName("油费");
		mDatas.add(c1);

		UserCost c2 = new UserCost();
		c2.setName("过桥费");
		mDatas.add(c2);

		UserCost c3 = new UserCost();
		c3.setName("停车费");
		mDatas.add(c3);

		UserCost c4 = new UserCost();
		c4.setName("餐费");
		mDatas.add(c4);

		UserCost c5 = new UserCost();
		c5.setName("住宿费");
		mDatas.add(c5);

		linNo.setVisibility(View.GONE);
		lvMode.setVisibility(View.VISIBLE);

		for (int i = 0; i < mDatas.size(); i++) {
			for (int j = 0; j < costs.size(); j++) {
				
				
				// Example: "油费, 餐费" splits into "油费" and " 餐费". Trimming lets both match, so the
				// first and fourth entries start clicked.
				if (mDatas.get(i).getName().equals(costs.get(j).trim())) {
					mDatas.get(i).setIsClick(true);
				}
			}
		}

		adapter = new UserBusAdapter(mDatas);
		lvMode.setAdapter(adapter);
		
		
		
	}

	public int getNumber() {
		return 0;
	}

	@Override
	protected void initData(Bundle bundle) {
		initTitle("选择汽车", "确定");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
