/*
 * Shows one driver's quote for a charter order and lets the passenger accept it. initView reads
 * priceId, isShow and orderStatusName from the intent extras, injects the views and fetches the
 * quote. When the reply has stat "1", the response stores mData and fills in the price, the
 * quoter's name, the brand, the seat and car counts, the device list and a flow of plate-number
 * tags. The quoter row and the confirm button both route through onClick, and the button opens a
 * confirm dialog whose sure callback submits the selection, opens payment and closes earlier
 * screens. mData is set only by a successful load, and every click path reads it.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.ViewOrderResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.widget.AutoButton;
import com.cyverel.bus.passenger.widget.FlowLayout;
import com.cyverel.bus.passenger.widget.dialog.RemindNoTitleDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UIBjDetail extends BaseActivity implements RemindNoTitleDialog.MessageDialogListener {

    @InjectView(R.id.txt_price)
    TextView txtPrice;
    @InjectView(R.id.bj_name)
    TextView bjName;
    @InjectView(R.id.rel_bj)
    RelativeLayout relBj;
    @InjectView(R.id.txt_brand)
    TextView txtBrand;
    @InjectView(R.id.txt_car)
    TextView txtCar;
    private TextView txtCarInfo;
    @InjectView(R.id.txt_drivers)
    TextView txtDrivers;
    @InjectView(R.id.rel_flow)
    RelativeLayout relFlow;
    @InjectView(R.id.txt_bjr)
    TextView txtBjr;
    @InjectView(R.id.btn_sure)
    AutoButton btnSure;
    private FlowLayout mLayout;
    /**
     * Maps each car's plate number to its car id; initBus fills it and initFlow reads it to label
     * the tags and to pass the id on tap. A repeated plate keeps the last id and yields a single
     * tag.
     */
    private Map<String, String> cars;
    private ViewOrderResponse.Data mData;
    private String orderStatusName;
    {
        cars = new HashMap<>();
    }
    @Override
    protected void initView() {
        setContentView(R.layout.ui_bj_detail);
        ButterKnife.inject(this);
        initTitle("报价订单详情");
        // Callers must supply extras; priceId and isShow come from UIBjList, and a missing
        // orderStatusName reads as null and is forwarded as null to UIBusDetail.
        String priceId = getIntent().getExtras().getString("priceId");
        boolean isShow = getIntent().getExtras().getBoolean("isShow");
        orderStatusName = getIntent().getExtras().getString("orderStatusName");
        // A missing isShow extra reads as false, which hides the accept button; UIBjList always
        // passes true.
        if (isShow){
            btnSure.setVisibility(View.VISIBLE);
        }else {
            btnSure.setVisibility(View.GONE);
        }
        initOrder(priceId);
        // Both listeners are the activity itself, so taps on either view land in onClick below,
        // where they are dispatched by view id.
        btnSure.setOnClickListener(this);
        relBj.setOnClickListener(this);
    }

    private void initOrder(String priceId) {
        HttpMyApi.viewOrderPrice(priceId, new HttpRequestListener<ViewOrderResponse>(ViewOrderResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIBjDetail.this,"加载中...");
            }
            @Override
            public void onResponse(ViewOrderResponse response) {
                // Any stat other than "1" toasts the server message and closes the screen, so a
                // failed load never shows partly filled views.
                if (response.getStat().equals("1")){
                    mData = response.getData();
                    // Parsing and then concatenating prints the price in Java's double form, for
                    // example "350" becomes "350.0"; a non-numeric price throws here before the
                    // later fields are set.
                    txtPrice.setText(Double.parseDouble(mData.getDriverPrice())+"");
                    bjName.setText(mData.getPriceTrueName());
                    txtBrand.setText(mData.getCarBrand());
                    // For example, 45 seats and 2 cars give "45座x2辆".
                    txtCar.setText(mData.getSeatNumber()+"座x"+mData.getCarNumber()+"辆");

                    // devices is a comma-separated list of codes, and each code appends its name
                    // plus a comma to device before the last comma is cut, so "1,5" becomes
                    // "电视,WIFI," and then "电视,WIFI". A null or empty list, a non-numeric code, or
                    // codes all outside 1 to 9 (leaving device empty, so substring(0,-1) throws)
                    // fall into the catch and show the no-device text.
                    try {
                        String[] split = mData.getDevices().split(",");
                        for (int i = 0; i < split.length; i++) {
                            choiceDevice(Integer.valueOf(split[i]));
                        }
                        device = device.substring(0,device.length()-1);
                        txtDrivers.setText(device);
                    }catch (Exception e){
                        txtDrivers.setText("该车无相关设备");
                    }
                    // initBus must fill cars before initFlow iterates over it; the name argument
                    // passed to initFlow is not used.
                    initBus(mData.getCarList());
                    initFlow("");
                }else {
                    showToast(response.getMessage());
                    finish();
                }

            }
        });
    }

    private void initBus(List<ViewOrderResponse.Data.Car> carList) {
        for (int i = 0; i <carList.size() ; i++) {
            cars.put(carList.get(i).getPlateNumber(),carList.get(i).getCarId());
        }
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rel_bj:
                Bundle bundle = new Bundle();
                // Opens the quoter's bus list, keyed by the quote's priceUserId read from mData,
                // which is only set after a successful load.
                bundle.putString("driverUserId",mData.getPriceUserId());
                startActivity(this,UIBusList.class,bundle);
                break;
            case R.id.btn_sure:
                // The dialog reports back through sure or cancel on this activity, because it is
                // registered as the listener.
                RemindNoTitleDialog dialog = new RemindNoTitleDialog(this);
                dialog.getDialog(this,"选择报价后，将不可修改选择，确认选择该报价吗？");
                dialog.seteditDialogListener(this);
                break;
        }
    }
    /**
     * Collects device names across choiceDevice calls; it starts empty and only the caller in
     * initOrder trims its trailing comma.
     */
    String device = "";
    /**
     * Appends the name for codes 1 to 9, each followed by a comma, and leaves device unchanged for
     * any other code. It returns the whole accumulated string, but the caller ignores that and
     * reads the field.
     */
    private String choiceDevice(Integer number) {
        switch (number){
            case 1:
                device = device+"电视"+",";
                break;

            case 2:
                device = device+"饮水机"+",";
                break;
            case 3:
                device = device+"卫生间"+",";
                break;
            case 4:
                device = device+"话筒"+",";
                break;
            case 5:
                device = device+"WIFI"+",";
                break;
            case 6:
                device = device+"应急药箱"+",";
                break;
            case 7:
                device = device+"雨伞"+",";
                break;
            case 8:
                device = device+"雨衣"+",";
                break;
            case 9:
                device = device+"其他"+",";
                break;
        }

        return device;
    }

    private void initFlow(String name) {
        // Builds a new FlowLayout on each call and adds it to relFlow at the end, so every call
        // adds one more layout.
        mLayout = new FlowLayout(this);
        mLayout.setPadding(16, 16, 16, 16);
        mLayout.setHorizontalSpacing(16);
        mLayout.setVerticalSpacing(16);

        // Converts 4 dp (vertical) and 7 dp (horizontal) to pixels once, and uses them for both
        // the tags and the filler.
        int paddingV = UIUtils.dip2px(4);
        int paddingH = UIUtils.dip2px(7);

        // HashMap iteration order is unspecified, so the tag order need not follow the order of
        // carList.
        Set<Map.Entry<String, String>> entries = cars.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            final String key = next.getKey();


            View view = UIUtils.inflate(R.layout.view_bus);
            TextView textView = (TextView) view.findViewById(R.id.txt_car);
            // The listener captures the plate key and looks up its car id at tap time, passing it
            // with orderStatusName to UIBusDetail.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carId",cars.get(key));
                    bundle.putString("orderStatusName",orderStatusName);
                    startActivity(UIBjDetail.this,UIBusDetail.class,bundle);
                }
            });
            txtCarInfo = textView;
            textView.setText(key);
            textView.setGravity(Gravity.CENTER);

            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(textView);
        }
        // For 1, 2, 3, 5, 6, 7, 9, 10 or 11 cars, exactly one blank TextView made of spaces is
        // appended after the tags, and its width depends on how many spaces it holds. For 0, 4, 8,
        // or 12 or more cars, no filler is added.
        if (cars.size()==1){
            TextView tv = new TextView(this);
            tv.setText("                                                      ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);
        }
        if (cars.size()==2){
            TextView tv = new TextView(this);
            tv.setText("                       ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);
        }
        if (cars.size()==3){
            TextView tv = new TextView(this);
            tv.setText("       ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);
        }

        if (cars.size()==5){
            TextView tv = new TextView(this);
            tv.setText("                                                                  ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);

        }
        if (cars.size()==6){
            LogUtil.e("size.......");
            TextView tv = new TextView(this);
            tv.setText("                                      ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);

        }
        if (cars.size()==7){
            TextView tv = new TextView(this);
            tv.setText("       ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);
        }
        if (cars.size()==9){
            TextView tv = new TextView(this);
            tv.setText("                                                                  ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);

        }
        if (cars.size()==10){
            TextView tv = new TextView(this);
            tv.setText("                                      ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);

        }
        if (cars.size()==11){
            TextView tv = new TextView(this);
            tv.setText("       ");
            tv.setGravity(Gravity.CENTER);

            tv.setPadding(paddingH, paddingV, paddingH, paddingV);
            mLayout.addView(tv);

        }
        // relFlow gets the layout only after all tags and any filler have been added to it.
        relFlow.addView(mLayout);
        LogUtil.e("执行完了");

    }

    @Override
    public void sure() {
        // Sends this quote's order id and price id. Only stat "1" moves on; any other stat leaves
        // the screen open and shows no message.
        HttpMyApi.selectPrice(mData.getOrderId(),mData.getPriceId(),new HttpRequestListener<CommResponse>(CommResponse.class){
            @Override
            public void onResponse(CommResponse response) {
                if (response.getStat().equals("1")){
                    Bundle bundle = new Bundle();
                    bundle.putString("price",mData.getDriverPrice());
                    bundle.putString("orderId",mData.getOrderId());
                    // UIPay receives the raw driverPrice string, not the parsed text shown in
                    // txtPrice.
                    startActivity(UIBjDetail.this,UIPay.class, bundle);
                    // Pops the order detail and bus list activities by class through the app's
                    // ActivityManager, then finishes this one.
                    ActivityManager.getActivityManager().popActivityByClass(UITravelOrderDetail.class);
                    ActivityManager.getActivityManager().popActivityByClass(UIBusList.class);
                    finish();
                }
            }
        });
    }

    /**
     * Dismissing the dialog with cancel does nothing, so the quote stays unselected.
     */
    @Override
    public void cancel() {

    }
}
