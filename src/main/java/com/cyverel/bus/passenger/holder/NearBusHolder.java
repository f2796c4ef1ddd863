/*
 * Shows one nearby bus line row with its start and end station names. Tapping the order text turns
 * the row's line into JSON with Gson and passes that string to a listener kept in a static field.
 * initView inflates the row layout and binds the fields, and refreshView writes to those fields,
 * so it needs initView to have run first.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.NearBusLineResponse;
import com.cyverel.bus.passenger.util.UIUtils;

/**
 * 附近线路HOLDER
 */
public class NearBusHolder extends BaseHolder<NearBusLineResponse.NearBusLine> implements View.OnClickListener {

    @InjectView(R.id.txt_on_area)
    TextView txtOnArea;
    @InjectView(R.id.txt_to_area)
    TextView txtToArea;
    @InjectView(R.id.txt_order)
    TextView txtOrder;
    private NearBusLineResponse.NearBusLine data;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_near_bus);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void refreshView() {
        // The line is cached so that onClick serializes the line shown by the most recent refresh.
        data = getData();
        txtOnArea.setText(data.getStartStationName());
        txtToArea.setText(data.getEndStationName());
        txtOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_order) {
            // The listener is static, so one registration serves every row; while it is null, taps
            // are dropped.
            if (onOrderInterface != null) {
                Gson gson = new Gson();
                String s = gson.toJson(data);
                onOrderInterface.onOrder(s);
            }
        }
    }

    //接口回调====================
    public static OnOrderInterface onOrderInterface;

    public interface OnOrderInterface {
        public void onOrder(String nearBusLine);
    }

    /**
     * Replaces the one listener shared by all rows.
     */
    public static void setOnOrderInterface(OnOrderInterface onOrderInterface) {
        NearBusHolder.onOrderInterface = onOrderInterface;
    }
}
