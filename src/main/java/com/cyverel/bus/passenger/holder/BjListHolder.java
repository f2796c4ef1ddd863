/*
 * Shows one quote row. ButterKnife binds the four text views in initView, and refreshView
 * reformats the quote time, prints the price and summarizes seat count and vehicle count.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.BJListResponse;
import com.cyverel.bus.passenger.util.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BjListHolder extends BaseHolder<BJListResponse.Data> {

    @InjectView(R.id.txt_time)
    TextView txtTime;
    @InjectView(R.id.txt_price)
    TextView txtPrice;
    @InjectView(R.id.txt_brand)
    TextView txtBrand;
    @InjectView(R.id.txt_car)
    TextView txtCar;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_bj);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void refreshView() {
        BJListResponse.Data data = getData();
        // The incoming time is parsed in a slash-separated pattern and printed again with dashes,
        // keeping every field from year to seconds.
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date pubishTime = null;
        try {
            pubishTime = s.parse(data.getPriceTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 解析失败时显示原始时间
        String format = pubishTime != null ? s1.format(pubishTime) : data.getPriceTime();
        txtTime.setText(format);
        txtBrand.setText(data.getCarBrand());
        // The price string goes through Double.parseDouble, so "350" is shown as "￥350.0". A
        // non-numeric value throws NumberFormatException.
        txtPrice.setText("￥" + Double.parseDouble(data.getDriverPrice()));
        // Joins seat count and vehicle count with their units, so 45 seats and 2 vehicles give
        // "45座2辆".
        txtCar.setText(data.getSeatNumber() + "座" + data.getCarNumber() + "辆");
    }

}
