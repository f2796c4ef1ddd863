/*
 * Lists the bookable shifts of a line on a chosen date and returns the picked shift to the caller.
 * initView reads lineId and time from the intent and decides whether time is today. initData asks
 * HttpIndexApi.choiceBc for the shifts and, on success, fills three index-aligned lists of
 * departure times, remaining tickets and shift ids. For today it drops shifts leaving within ten
 * minutes. The list shows the departure times, and a tap returns the time, shift id and ticket
 * count found at the tapped index.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.ChoiceSeatAdapter;
import com.cyverel.bus.passenger.entity.json.BCResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UIChoiceBc extends BaseActivity implements AdapterView.OnItemClickListener {

	@InjectView(R.id.txt_remind) TextView txtRemind;// 无可预定班次提示

	@InjectView(R.id.lin_no) LinearLayout linNo;// 空界面

	@InjectView(R.id.lv_comm) ListView lvComm;

	@InjectView(R.id.ptr_comm) PtrFrameLayout ptrComm;

	private ChoiceSeatAdapter adapter;

	private List<String> mDatas;

	private String lineId;

	private String time;

	/**
	 * Remaining tickets, aligned by index with mDatas.
	 */
	private List<String> mSurplusTicketList;

	// 与 mDatas 一一对应的班次id
	private List<String> mJobIdList;

	/**
	 * Shifts from the last successful response, before any filtering.
	 */
	private List<BCResponse.BC> data;

	private boolean isToday = false;

	@Override
	protected void initView() {
		setContentView(R.layout.ui_choice_bc);
		initTitle("选择班次");
		ButterKnife.inject(this);

		lineId = getIntent().getExtras().getString("lineId");

		time = getIntent().getExtras().getString("time");

		// time must be in yyyy-MM-dd form to equal today's date; trim ignores surrounding spaces.
		// Any other date, past or future, counts as not today and keeps all shifts.
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		String format = sim.format(date);

		if (format.equals(time.trim())) {
			isToday = true;
		}else{
			isToday = false;
		}
		lvComm.setOnItemClickListener(this);

	}

	@Override
	protected void initData(Bundle bundle) {
		HttpIndexApi.choiceBc(lineId, time, new HttpRequestListener<BCResponse>(BCResponse.class) {
			public void onResponse(BCResponse response) {
				// 查询成功
				if (response.getStat().equals("1")) {
					try {
						mDatas = new ArrayList<String>();
						mSurplusTicketList = new ArrayList<String>();
						mJobIdList = new ArrayList<String>();
						// Departure and current time are both parsed as HH:mm only, so they share
						// one base day and their difference is time of day. The seconds of the
						// current time are dropped.
						SimpleDateFormat sim = new SimpleDateFormat("HH:mm");
						data = response.getData();
						for (int i = 0; i < data.size(); i++) {
							 
							Date date = sim.parse(data.get(i).getCarTime());
							Date nowDate = new Date();
							String nowTime = sim.format(nowDate);
							nowDate = sim.parse(nowTime);
							
							LogUtil.e("oldTime" + date.getTime());
							LogUtil.e("newTime" + nowDate.getTime());
							LogUtil.e("-", (date.getTime() - nowDate.getTime()) + "");
							// 当选择当天时，只保留晚于当前时间十分钟以上的班次
							if (isToday) {
								// Example: at 08:00, an 08:10 departure differs by exactly 600000
								// ms and is dropped, while an 08:11 departure (660000 ms) is kept.
								if ((date.getTime() - nowDate.getTime()) > 10 * 60 * 1000) {
									mDatas.add(data.get(i).getCarTime());
									mSurplusTicketList.add(data.get(i).getSurplusTicket());
									mJobIdList.add(data.get(i).getJobId());
								}
							} else {// 当选择非当天时
								mDatas.add(data.get(i).getCarTime());
								mSurplusTicketList.add(data.get(i).getSurplusTicket());
								mJobIdList.add(data.get(i).getJobId());
							}

						}

						// An empty response, or one where every shift today is filtered out, shows
						// the hint instead of the list.
						if (mDatas != null && mDatas.size() > 0) {
							linNo.setVisibility(View.GONE);
							adapter = new ChoiceSeatAdapter(mDatas);
							lvComm.setAdapter(adapter);
						} else {
							txtRemind.setText("没有可以预定的班次");
							linNo.setVisibility(View.VISIBLE);
						}
					} catch (ParseException e) {
						// A departure time that does not parse as HH:mm ends the loop there, so no
						// adapter is set and the empty state is left as it was.
						e.printStackTrace();
					}

				}

			}

		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position indexes all three lists, which stay aligned because each kept shift is added to
		// all of them together.
		String time = mDatas.get(position);
		String seatNumber = mSurplusTicketList.get(position);
		System.out.println("seatNumber:" + seatNumber);
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putString("time", time);
		b.putString("jobId", mJobIdList.get(position));// 班次id
		b.putString("seatNumber", seatNumber);// 余票数
		intent.putExtras(b);
		setResult(RESULT_OK, intent);
		finish();

	}

}
