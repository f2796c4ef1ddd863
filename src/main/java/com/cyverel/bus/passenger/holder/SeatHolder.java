/*
 * Draws one cell of a seat-map grid. The seat's clickable flag, state and sex set the icon, the
 * number text and the text colour, and for some grid sizes the cells at aisle positions are
 * hidden. A tap on the icon reports the cell's grid position to a static OnChoiceSeat listener,
 * unless the seat state is 1. onClick relies on the data and position cached by the latest
 * refreshView.
 */
package com.cyverel.bus.passenger.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.SeatBean;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;

public class SeatHolder extends BaseHolder<SeatBean> implements View.OnClickListener {

    @InjectView(R.id.img_seat)
    ImageView imgSeat;
    @InjectView(R.id.txt_seat)
    TextView txtSeat;
    @InjectView(R.id.frg_seat)
    FrameLayout frgSeat;
    private SeatBean data;
    private int position;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_griditem_seat);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void refreshView() {
        data = getData();
        position = getPosition();
        // totalNumber is the total cell count and picks the aisle layout. For 16 and 20 cells the
        // aisle is every 4th cell from 2 (2, 6, 10, 14); for 55 it is every 5th (2, 7, ... 47). Any
        // other total keeps whatever visibility the cell already had.
        int totalNumber = getTotalNumber();
        LogUtil.e("totalNumber" + totalNumber);
        LogUtil.e("canCilck" + data.isCanClicl());
        // State 1 skips both branches and gets its icon below. For other states, a clickable seat
        // shows the choose icon with its number hidden, and a non-clickable seat shows the
        // unchoose icon with its number visible.
        if (data.isCanClicl() && data.getSeatState() != 1) {
            imgSeat.setImageResource(R.mipmap.seat_choose_site);
            txtSeat.setVisibility(View.GONE);
        } else if (!data.isCanClicl() && data.getSeatState() != 1) {
            txtSeat.setVisibility(View.VISIBLE);
            imgSeat.setImageResource(R.mipmap.seat_unchoose);
        }
        // 各车型中作为过道的格子不显示
        if (totalNumber == 16) {
            // Only 2, 6 and 10 are hidden here, so in a 16-cell grid position 14 still shows.
            if (position != 2 && position != 6 && position != 10) {
                frgSeat.setVisibility(View.VISIBLE);
                // The label uses the bean's own position, which is separate from the grid position
                // used in the aisle test.
                txtSeat.setText("" + data.getPosition());
            } else {
                frgSeat.setVisibility(View.GONE);
            }
        }
        if (totalNumber == 20) {
            if (position != 2 && position != 6 && position != 10 && position != 14) {
                frgSeat.setVisibility(View.VISIBLE);
                txtSeat.setText("" + data.getPosition());
            } else {
                frgSeat.setVisibility(View.GONE);
            }
        }
        if (totalNumber == 55) {
            if (position != 2 && position != 7 && position != 12 && position != 17 && position != 22
                    && position != 27 && position != 32 && position != 37 && position != 42 && position != 47
                    ) {
                frgSeat.setVisibility(View.VISIBLE);
                txtSeat.setText("" + data.getPosition());
            } else {
                frgSeat.setVisibility(View.GONE);
            }
        }
        LogUtil.e("state" + data.getSeatState());
        // This runs after the clickable branch, so state 1 always ends with the selected icon. For
        // other states the colour follows sex: 1 and 0 get distinct colours, and any other value
        // gets white.
        if (data.getSeatState() == 1) {
            imgSeat.setImageResource(R.mipmap.seat_selected_site);
            txtSeat.setTextColor(Color.parseColor("#017ab1"));
        } else {
            if (data.getSex() == 1) {
                txtSeat.setTextColor(Color.parseColor("#017ab1"));
            } else if (data.getSex() == 0) {
                txtSeat.setTextColor(Color.parseColor("#F052D0"));
            } else {
                txtSeat.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        imgSeat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_seat) {
            // Seats in state 1 ignore taps. The value reported is the grid position, not the
            // bean's seat number.
            if (data.getSeatState() != 1) {
                if (onChoiceSeat != null) {
                    LogUtil.e("onChoiceSeat" + position);
                    onChoiceSeat.onChoiceSeat(position);
                }
            }
        }
    }


    /**
     * One listener is shared by every cell and stays set until it is replaced.
     */
    public static OnChoiceSeat onChoiceSeat;

    public interface OnChoiceSeat {
        public void onChoiceSeat(int position);
    }

    public static void setOnChoiceSeat(OnChoiceSeat onChoiceSeat) {
        SeatHolder.onChoiceSeat = onChoiceSeat;
    }
}
