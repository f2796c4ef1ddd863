/*
 * Shows read-only car-order details from a JSON string passed in the intent extra "data". Gson
 * parses it into TravelOrderResponse.Data, and initView fills each text view, using fixed
 * placeholder text where a field is missing. All work happens in initView, and initData does
 * nothing.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;

/**
 * 更多订车详情
 */
public class UIMoreOrder extends BaseActivity {


    @InjectView(R.id.txt_brand)
    TextView txtBrand;
    @InjectView(R.id.txt_seat)
    TextView txtSeat;
    @InjectView(R.id.txt_number)
    TextView txtNumber;
    @InjectView(R.id.txt_bj)
    TextView txtBj;
    @InjectView(R.id.txt_fp)
    TextView txtFp;
    @InjectView(R.id.txt_fp_value)
    TextView txtFpValue;
    @InjectView(R.id.txt_fp_info)
    TextView txtFpInfo;
    @InjectView(R.id.txt_fp_area)
    TextView txtFpArea;
    @InjectView(R.id.txt_bz)
    TextView txtBz;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_more_order);
        // Must follow setContentView, since injection looks up the views of the layout just set.
        ButterKnife.inject(this);
        initTitle("更多订车详情");

        String data = getIntent().getExtras().getString("data", "");
        LogUtil.e("data" + data);
        TravelOrderResponse.Data mData = new Gson().fromJson(data, TravelOrderResponse.Data.class);
        LogUtil.e("mData" + mData);

        txtBrand.setText(mData.getCarBrand());

        // The seat and car counts get a unit suffix, so a seat number of 45 reads "45座".
        txtSeat.setText(mData.getSeatNumber() + "座");
        txtNumber.setText(mData.getCarNumber() + "辆");

        // Invoice fields are tested for null only, so an empty string from the JSON is shown
        // as-is, not as a placeholder.
        if (mData.getInvoiceName() == null) {
            txtFp.setText("不需要发票");
        } else {
            txtFp.setText(mData.getInvoiceName());
        }

        if (mData.getInvoiceSubj() == null) {
            txtFpValue.setText("无");
        } else {
            txtFpValue.setText(mData.getInvoiceSubj());
        }

        if (mData.getInvoiceAddr() == null) {
            txtFpArea.setText("收票人地址：无");
        } else {
            txtFpArea.setText(mData.getInvoiceAddr());
        }

        LogUtil.e("m" + mData.getRemark());
        // Unlike the invoice fields, the remark treats null and empty text alike.
        if (mData.getRemark() == null || "".equals(mData.getRemark())) {
            txtBz.setText("暂无备注信息");
        } else {
            txtBz.setText(mData.getRemark());
        }

        if (mData.getInvoiceLinkMan() == null) {
            txtFpInfo.setText("收票人信息：无");
        } else {
            // The contact name and phone go on a second line, separated by two spaces.
            txtFpInfo.setText("收票人信息：" + "\n" + mData.getInvoiceLinkMan() + "  " + mData.getInvoiceLinkPhone());

        }
        LogUtil.e("," + mData.getInvoiceAddr());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty because all filling happens in initView from the intent extra.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
