/*
 * List row for an area choice. initView inflates the row and keeps two text views, and refreshView
 * shows the area name in one and the address in the other.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.AreaResponse;
import com.cyverel.bus.passenger.util.UIUtils;

public class ChoiceAreaHolder extends BaseHolder<AreaResponse> {

    private TextView txtComm;
    private TextView txtRemind;

    @Override
    protected void refreshView() {
        AreaResponse data = getData();
        txtComm.setText(data.getArea());
        txtRemind.setText(data.getAddress());
    }

    @Override
    public View initView() {
        View view = UIUtils.inflate(R.layout.view_area_item);
        txtComm = (TextView) view.findViewById(R.id.txt_item);
        txtRemind = (TextView) view.findViewById(R.id.txt_remind);
        return view;
    }
}
