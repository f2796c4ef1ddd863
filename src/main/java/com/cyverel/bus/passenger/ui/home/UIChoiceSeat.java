/*
 * Loads the seat map for the trip named by the jobId and time extras, shows it in a grid and
 * returns the chosen seat number. initView reads the extras and binds the views, and initData
 * starts the request. The response builds mDatas, pads it with aisle cells for three known bus
 * sizes and registers this activity as SeatHolder's static listener. Taps arrive in onChoiceSeat,
 * which toggles one selection and shows or hides the seat reminder, and the submit button reads
 * that reminder's visibility to decide whether a seat is chosen.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.SeatAdapter;
import com.cyverel.bus.passenger.entity.SeatBean;
import com.cyverel.bus.passenger.entity.json.SeatResponse;
import com.cyverel.bus.passenger.holder.SeatHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.AutoButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择座位
 */
public class UIChoiceSeat extends BaseActivity implements SeatHolder.OnChoiceSeat {
    @InjectView(R.id.grid_seat)
    GridView gridSeat;
    @InjectView(R.id.lin_seat)
    LinearLayout linSeat;
    @InjectView(R.id.lin_seat_remind)
    LinearLayout linSeatRemind;
    @InjectView(R.id.btn_submit)
    AutoButton btnSubmit;
    @InjectView(R.id.txt_position)
    TextView txtPosition;
    @InjectView(R.id.lin_remind)
    LinearLayout linRemind;

    private String jobId;
    private String time;
    private SeatAdapter adapter;
    /**
     * Grid cells in display order, with aisle spacers mixed in, so an index here is a grid
     * position, not a seat number; the list is rebuilt on each successful response.
     */
    private List<SeatBean> mDatas;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_choice_seat);
        ButterKnife.inject(this);
        initTitle("选择座位");
        // The launching intent must carry extras, because getExtras() is dereferenced without a
        // check.
        jobId = getIntent().getExtras().getString("jobId");
        time = getIntent().getExtras().getString("time");
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initSeat();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            // linSeatRemind doubles as the selection flag: onChoiceSeat makes it INVISIBLE when a
            // tap deselects the chosen seat. Before any tap, its state is whatever the layout
            // sets.
            if (linSeatRemind.getVisibility() == View.INVISIBLE) {
                showToast("请选择座位");
            } else {
                // The seat number is taken from the text that onChoiceSeat wrote, not read back
                // from mDatas.
                String seat = txtPosition.getText().toString().trim();
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("seat", seat);
                intent.putExtras(b);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void initSeat() {
        LogUtil.e("jobId" + jobId);
        LogUtil.e("time" + time);
        HttpIndexApi.choiceSeat(jobId, time, new HttpRequestListener<SeatResponse>(SeatResponse.class) {
            @Override
            public void onResponse(SeatResponse response) {
                if (response.getStat().equals("1")) {
                    mDatas = new ArrayList<SeatBean>();
                    List<SeatResponse.Seat> data = response.getData();
                    for (int i = 0; i < data.size(); i++) {
                        SeatBean seatBean = new SeatBean();
                        seatBean.setSeatState(data.get(i).getSeatState());
                        seatBean.setPosition(data.get(i).getSeatNo());
                        seatBean.setSex(data.get(i).getSex());
                        mDatas.add(seatBean);
                    }
                    LogUtil.e("date size" + data.size());
                    // insert empty aisle cells so the grid matches the bus layout
                    if (data.size() == 13) {
                        gridSeat.setNumColumns(4);
                        SeatBean s=new SeatBean();
                        // A position of 0 marks a spacer, and this one SeatBean instance is
                        // inserted at every gap.
                        s.setPosition(0);
                        mDatas.add(2,s);
                        mDatas.add(6,s);
                        mDatas.add(10,s);
                    }
                    // 16 seats: four spacers at 2, 6, 10 and 14 give 20 cells in five rows of
                    // four, with the gap in the same column on every row.
                    if (data.size() == 16) {
                        gridSeat.setNumColumns(4);
                        SeatBean s=new SeatBean();
                        s.setPosition(0);
                        mDatas.add(2,s);
                        mDatas.add(6,s);
                        mDatas.add(10,s);
                        mDatas.add(14,s);
                    }
                    // 45 seats: ten spacers at 2, 7, … 47 give 55 cells in five columns. Rows 0 to
                    // 9 have the gap in the middle column, and the last row (cells 50 to 54) is
                    // five seats across.
                    if (data.size() == 45) {
                        gridSeat.setNumColumns(5);
                        SeatBean s=new SeatBean();
                        s.setPosition(0);
                        mDatas.add(2,s);
                        mDatas.add(7,s);
                        mDatas.add(12,s);
                        mDatas.add(17,s);
                        mDatas.add(22,s);
                        mDatas.add(27,s);
                        mDatas.add(32,s);
                        mDatas.add(37,s);
                        mDatas.add(42,s);
                        mDatas.add(47,s);
                    }
                    // The seat area, the reminder and the submit button appear only once data has
                    // arrived.
                    linSeat.setVisibility(View.VISIBLE);
                    linRemind.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    LogUtil.e("size" + mDatas.size());
                    adapter = new SeatAdapter(mDatas);
                    // SeatHolder keeps this listener statically, which is why it is registered
                    // here and cleared in onDestroy.
                    SeatHolder.setOnChoiceSeat(UIChoiceSeat.this);
                    gridSeat.setAdapter(adapter);
                }
            }
        });

    }

    @Override
    public void onChoiceSeat(int position) {
        // A tap flips the tapped cell's isCanClicl flag and clears the flag on every other cell.
        // If the cell was already chosen, the tap deselects it and hides the reminder; otherwise
        // it becomes the only chosen cell and the reminder shows. For example, tapping index 5
        // twice first selects it and shows the reminder, then clears it and hides the reminder.
        linSeatRemind.setVisibility(View.VISIBLE);
        // The text is written even on a deselecting tap; submit still refuses it because the
        // reminder is then invisible.
        txtPosition.setText("" + mDatas.get(position).getPosition());
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == position) {
                if (mDatas.get(i).isCanClicl()) {
                    linSeatRemind.setVisibility(View.INVISIBLE);
                } else {
                    linSeatRemind.setVisibility(View.VISIBLE);
                }
                mDatas.get(i).setIsCanClicl(!mDatas.get(i).isCanClicl());
            } else {
                mDatas.get(i).setIsCanClicl(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static listener stops SeatHolder from calling back into a destroyed
        // activity.
        SeatHolder.setOnChoiceSeat(null);
        super.onDestroy();
    }
}
