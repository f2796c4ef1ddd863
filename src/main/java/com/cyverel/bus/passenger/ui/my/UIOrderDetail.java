/*
 * Shows one free-bus order passed in as JSON and lets the passenger cancel it or book again.
 * initView sets the layout, injects the views and wires the cancel row. initData decodes the
 * intent's data extra into mData, fills the labels, builds the facility text through choiceDevice
 * into the shared device field, and shows the cancel row for one status only. Confirming the
 * cancel dialog calls sure, which sends the cancel request.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.FreeBusOrderResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;
import com.cyverel.bus.passenger.widget.dialog.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UIOrderDetail extends BaseActivity implements MessageDialog.MessageDialogListener {

    @InjectView(R.id.txt_order)
    TextView txtOrder;
    @InjectView(R.id.txt_state)
    TextView txtState;
    @InjectView(R.id.txt_car_time)
    TextView txtCarTime;
    @InjectView(R.id.txt_start_area)
    TextView txtStartArea;
    @InjectView(R.id.txt_end_area)
    TextView txtEndArea;
    @InjectView(R.id.txt_order_time)
    TextView txtOrderTime;
    @InjectView(R.id.txt_classes)
    TextView txtClasses;
    @InjectView(R.id.txt_seat)
    TextView txtSeat;
    @InjectView(R.id.txt_number)
    TextView txtNumber;
    @InjectView(R.id.txt_driver)
    TextView txtDriver;
    @InjectView(R.id.txt_car_info)
    TextView txtCarInfo;
    @InjectView(R.id.txt_devier)
    TextView txtDevier;
    @InjectView(R.id.rel_buy_again)
    RelativeLayout relBuyAgain;
    @InjectView(R.id.rel_cancle)
    RelativeLayout relCancle;

    /**
     * Decoded order filled in by initData; sure later reads its order id for the cancel request.
     */
    private FreeBusOrderResponse.Data mData;
    /**
     * Facility names built by choiceDevice, each followed by a comma; it starts empty and is only
     * appended to.
     */
    String device = "";

    @Override
    protected void initView() {
        setContentView(R.layout.ui_order_detail);
        ButterKnife.inject(this);
        initTitle("订单详情");
        relCancle.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects a data extra with the JSON of a FreeBusOrderResponse.Data. An intent without
        // extras makes getExtras return null, and this line throws.
        String data=getIntent().getExtras().getString("data");
        mData=new Gson().fromJson(data,FreeBusOrderResponse.Data.class);

        txtOrder.setText("订单号：" + mData.getOrderSn());
        txtState.setText(mData.getOrderStatusName());
        txtCarTime.setText(mData.getCarTime());
        txtStartArea.setText(mData.getOnStationName());
        txtEndArea.setText(mData.getOffStationName());
        // buyDate arrives as yyyy/MM/dd HH:mm:ss and is shown with dashes in place of slashes. The
        // time part stays the same. A missing or other date shows nothing.
        SimpleDateFormat parser=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date buyTime = null;
        try {
            buyTime = parser.parse(mData.getBuyDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = buyTime == null ? "" : formatter.format(buyTime);
        txtOrderTime.setText("下单：" + format);
        txtClasses.setText(mData.getCarDate() + " " + mData.getCarTime());
        // Appending an empty string makes the value a String whatever getSeatNo returns, so the
        // CharSequence form of setText is used.
        txtSeat.setText(mData.getSeatNo()+"");
        txtNumber.setText("班车号码：" + mData.getPlateNumber());
        txtDriver.setText("司机" + mData.getDriver());
        txtCarInfo.setText("车辆：" + mData.getCarBrand()+"  " + mData.getSeatNumber() + "座");
        try {
            // devices holds comma-separated facility codes. For codes 1, 3 and 5, three names are
            // appended and the substring drops the final comma. Any of these cases throws, and the
            // catch then shows the no-facilities text: a null list, a code that is not a plain
            // integer, or codes that all fall outside 1 to 9 (device stays empty, so substring
            // gets -1).
            String[] split = mData.getDevices().split(",");
            for (int i = 0; i < split.length; i++) {
                choiceDevice(Integer.valueOf(split[i]));
            }
            // drop the trailing comma
            device = device.substring(0, device.length() - 1);
            txtDevier.setText(device);
        }catch (Exception e){
            txtDevier.setText("司机未提供相关设备");
        }

        // Only this exact status name shows the cancel row; every other status hides it.
        if (mData.getOrderStatusName().equals("未完成")) {
            relCancle.setVisibility(View.VISIBLE);
        }else {
            relCancle.setVisibility(View.GONE);
        }
        relBuyAgain.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()== R.id.rel_cancle){
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.getDialog(this, "取消提醒", "您确定要取消订单吗？");
            messageDialog.seteditDialogListener(this);
        }
        if (v.getId()==R.id.rel_buy_again){
            startActivity(this, UIApplyFreeBus.class);
        }
    }

    /**
     * Appends the name for one facility code plus a comma to device. Codes outside 1 to 9 match no
     * case and add nothing. It returns the accumulated string, but initData ignores the return
     * value and reads the field.
     */
    private String choiceDevice(Integer number) {
        switch (number) {
            case 1:
                device = device + "电视,";
                break;
            case 2:
                device = device + "饮水机,";
                break;
            case 3:
                device = device + "卫生间,";
                break;
            case 4:
                device = device + "话筒,";
                break;
            case 5:
                device = device + "WIFI,";
                break;
            case 6:
                device = device + "应急药箱,";
                break;
            case 7:
                device = device + "雨伞,";
                break;
            case 8:
                device = device + "雨衣,";
                break;
            case 9:
                device = device + "其他,";
                break;
        }
        return device;
    }

    @Override
    public void sure() {
//        取消班车订单
        HttpMyApi.cancleFreeOrder(mData.getOrderId()+"", new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse commResponse) {
                if (commResponse.getStat().equals("1")) {
                    ActivityManager.getActivityManager().popActivityByClass(UIFreeOrder.class);
                    startActivity(UIOrderDetail.this, UIFreeOrder.class);
                    finish();
                }else {
                    showToast(commResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void cancel() {
    }
}
