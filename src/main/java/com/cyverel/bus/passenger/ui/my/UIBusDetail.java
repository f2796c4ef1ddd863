/*
 * Loads one bus's details by carId when the activity starts and fills the text and image views
 * from the reply. initView sets the layout, binds the views, reads the extras and registers this
 * activity as the click listener. initData then requests the details and, on success, stores them
 * in data, which onClick needs before it reacts to any tap. Whether the phone number shows in full
 * and can be called depends on the order status name. A call goes through tellPhone, a confirm
 * dialog and then sure, and these share the phone field.
 */
package com.cyverel.bus.passenger.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.BusDetailsResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.image.ImageLoaderUtil;
import com.cyverel.bus.passenger.widget.dialog.MessageNoTitleDialog;

/**
 * Shows one bus's driver, vehicle facts, equipment and licence photos for the carId passed in the
 * launching intent. Tapping the full phone number offers a call, and tapping a photo opens it full
 * size.
 */
public class UIBusDetail extends BaseActivity implements MessageNoTitleDialog.MessageDialogListener {


    @InjectView(R.id.txt_driver)
    TextView txtDriver;
    @InjectView(R.id.txt_cp)
    TextView txtCp;
    @InjectView(R.id.txt_brand)
    TextView txtBrand;
    @InjectView(R.id.txt_seat)
    TextView txtSeat;
    @InjectView(R.id.txt_buy_date)
    TextView txtBuyDate;
    @InjectView(R.id.txt_phone)
    TextView txtPhone;
    @InjectView(R.id.txt_yyxz)
    TextView txtYyxz;
    @InjectView(R.id.txt_fp_value)
    TextView txtFpValue;
    @InjectView(R.id.txt_drivers)
    TextView txtDrivers;
    @InjectView(R.id.img_xsz)
    ImageView imgXsz;
    @InjectView(R.id.img_yyz)
    ImageView imgYyz;
    @InjectView(R.id.img_cyzgz)
    ImageView imgCyzgz;
    @InjectView(R.id.img_jsz)
    ImageView imgJsz;
    @InjectView(R.id.img_clzmz)
    ImageView imgClzmz;
    @InjectView(R.id.img_clcmz)
    ImageView imgClcmz;
    @InjectView(R.id.img_clnbz)
    ImageView imgClnbz;

    private Bundle bundle;

    /**
     * Null until a successful reply arrives.
     */
    private BusDetailsResponse.BusDetails data;

    private String carId;

    /**
     * Number chosen in tellPhone and read later by sure when the dialog is confirmed.
     */
    private String phone;

    /**
     * Null when the launcher passes no such extra, as UIBusList does. Any value other than the
     * waiting-for-driver status gives a masked phone number that cannot be called.
     */
    private String orderStatusName;


    @Override
    protected void initView() {
        setContentView(R.layout.ui_bus_detail);
        ButterKnife.inject(this);
        initTitle("巴士详情");

        // getExtras() must be non-null here, so the launching intent has to carry extras; carId is
        // the only value the detail request sends.
        carId = getIntent().getExtras().getString("carId");

        orderStatusName=getIntent().getExtras().getString("orderStatusName");


        txtPhone.setOnClickListener(this);


        imgClcmz.setOnClickListener(this);
        imgClnbz.setOnClickListener(this);
        imgClzmz.setOnClickListener(this);
        imgCyzgz.setOnClickListener(this);
        imgJsz.setOnClickListener(this);
        imgYyz.setOnClickListener(this);
        imgXsz.setOnClickListener(this);


    }

    /**
     * Collects equipment names across choiceDevice calls, each name followed by a comma.
     */
    String device = "";


    /**
     * Appends the name for one equipment code from 1 to 9, plus a comma, to device and returns the
     * whole string so far; any other code appends nothing. For codes 1 then 5, device becomes the
     * TV name, a comma, WIFI and a comma.
     */
    private String choiceDevice(Integer number) {

        switch (number) {
            case 1:
                device += "电视" + ",";
                break;
            case 2:
                device += "饮水机" + ",";
                break;
            case 3:
                device += "卫生间" + ",";
                break;
            case 4:
                device += "话筒" + ",";
                break;
            case 5:
                device += "WIFI" + ",";
                break;
            case 6:
                device += "应急药箱" + ",";
                break;
            case 7:
                device += "雨伞" + ",";
                break;
            case 8:
                device += "雨衣" + ",";
                break;
            case 9:
                device += "其他" + ",";
                break;

        }
        return device;

    }

    @Override
    protected void initData(final Bundle bundle) {

        // The bundle parameter is not read; the request is driven only by carId, which initView
        // must already have set.
        HttpMyApi.getBusDetail(carId, new HttpRequestListener<BusDetailsResponse>(BusDetailsResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIBusDetail.this,"加载中...");
            }

            @Override
            public void onResponse(BusDetailsResponse response) {
                // Only a stat of "1" fills the screen. Any other stat leaves the views as laid out
                // and data null, so taps do nothing.
                if (response.getStat().equals("1")) {
                    data = response.getData();

                    txtDriver.setText(data.getDriver());
                    txtBrand.setText(data.getCarBrand());
                    txtCp.setText(data.getPlateNumber());
                    txtSeat.setText(data.getSeatNumber()+"");
                    txtBuyDate.setText(data.getBuyCarDate());

                    // In the waiting-for-driver status the full number is shown underlined, which
                    // marks it as the tappable one.
                    if("等待司机服务".equals(orderStatusName)){
                        txtPhone.setText(Html.fromHtml("<u>"+data.getDriverPhone()+"<u>"));
                    }else{
                        // Keeps the first three characters and everything from index 7 on, masking
                        // indices 3 to 6: 12345678901 becomes 123****8901.
                        txtPhone.setText(data.getDriverPhone().substring(0,3)+"****"+data.getDriverPhone().substring(7));

                    }


                    loadImage(data);

                    // Any failure here falls back to the no-equipment text. This covers null
                    // devices, a non-numeric code, or no code from 1 to 9, which leaves device
                    // empty so that the trim at length minus one throws.
                    try {
                        String[] devices = data.getDevices().split(",");
                        for (int i = 0; i < devices.length; i++) {
                            choiceDevice(Integer.valueOf(devices[i]));
                        }

                        // Drops the comma after the last name, so codes 1,5 display as the TV
                        // name, a comma and WIFI.
                        device=device.substring(0,device.length()-1);
                        LogUtil.e("device"+device);
                        txtDrivers.setText(device);
                    }catch (Exception e){
                        txtDrivers.setText("该车无相关设备");
                    }


                    // Operate types 1, 2 and 3 map to in-city, inter-city and inter-province
                    // charter; any other number leaves the text as laid out.
                    if (Integer.valueOf(data.getOperateType()) == 1) {
                        txtYyxz.setText("市内包车");
                    }
                    if (Integer.valueOf(data.getOperateType()) == 2) {
                        txtYyxz.setText("市际包车");
                    }
                    if (Integer.valueOf(data.getOperateType()) == 3) {
                        txtYyxz.setText("省际包车");
                    }

                }
            }
        });
    }

    /**
     * Each image URL is a fixed upload base path joined with the file name from the reply, and
     * R.mipmap.moren is passed as the default image. onClick builds the same addresses for the
     * full-size view, so the two places must change together.
     */
    private void loadImage(BusDetailsResponse.BusDetails data){
        LogUtil.e("loadImage"+data.getCarFrontPic()+".."+data.getCarInsidePic());
        ImageLoaderUtil.displayImage("http://img.coach-photos.example/upload/car/" + data.getDriveringLicPic(), imgXsz, R.mipmap.moren);
        ImageLoaderUtil.displayImage("http://img.coach-photos.example/upload/car/" + data.getOperLicPic(), imgYyz,R.mipmap.moren);
        ImageLoaderUtil.displayImage("http://img.coach-photos.example/upload/car/" + data.getWorkLicPic(), imgCyzgz, R.mipmap.moren);
        ImageLoaderUtil.displayImage("http://img.coach-photos.example/upload/car/" + data.getDriverLicPic(), imgJsz,R.mipmap.moren);
        ImageLoaderUtil.displayImage("http://img.coach-photos.example/upload/car/" + data.getCarFrontPic(), imgClzmz,R.mipmap.moren);
        ImageLoaderUtil.displayImage("http://img.coach-photos.example/upload/car/" + data.getCarSidePic(), imgClcmz,R.mipmap.moren);
        ImageLoaderUtil.displayImage("http://img.coach-photos.example/upload/car/" + data.getCarInsidePic(), imgClnbz,R.mipmap.moren);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps before a successful reply are ignored, since the photo cases below read data.
        if (data == null) return;

        switch (view.getId()){
            case R.id.txt_phone:
                    // The number passed on is whatever txtPhone currently shows after trimming, so
                    // only the full number, shown while the order waits for driver service, is called.
                    if("等待司机服务".equals(orderStatusName)) tellPhone(txtPhone.getText().toString().trim());
                break;

            // Each photo case passes the same address that loadImage uses to UIBigImage, under the
            // key url.
            case R.id.img_xsz:
                bundle = new Bundle();
                bundle.putString("url", "http://img.coach-photos.example/upload/car/" + data.getDriveringLicPic());
                startActivity(UIBusDetail.this, UIBigImage.class, bundle);
                break;
            case R.id.img_yyz:

                bundle = new Bundle();
                bundle.putString("url", "http://img.coach-photos.example/upload/car/" + data.getOperLicPic());
                startActivity(UIBusDetail.this, UIBigImage.class, bundle);
                break;

            case R.id.img_cyzgz:
                bundle = new Bundle();
                bundle.putString("url", "http://img.coach-photos.example/upload/car/" + data.getWorkLicPic());
                startActivity(UIBusDetail.this, UIBigImage.class, bundle);
                break;
            case R.id.img_jsz:
                bundle = new Bundle();
                bundle.putString("url", "http://img.coach-photos.example/upload/car/" + data.getDriverLicPic());
                startActivity(UIBusDetail.this, UIBigImage.class, bundle);
                break;
            case R.id.img_clzmz:
                bundle = new Bundle();
                bundle.putString("url", "http://img.coach-photos.example/upload/car/" + data.getCarFrontPic());
                startActivity(UIBusDetail.this, UIBigImage.class, bundle);
                break;
            case R.id.img_clcmz:
                bundle = new Bundle();
                bundle.putString("url", "http://img.coach-photos.example/upload/car/" + data.getCarSidePic());
                startActivity(UIBusDetail.this, UIBigImage.class, bundle);
                break;
            case R.id.img_clnbz:
                bundle = new Bundle();
                bundle.putString("url", "http://img.coach-photos.example/upload/car/" + data.getCarInsidePic());
                startActivity(UIBusDetail.this, UIBigImage.class, bundle);
                break;

        }

    }
    /**
     * Keeps the number for sure, then shows a confirm dialog whose cancel and call buttons report
     * back to cancel and sure on this activity.
     */
    private void tellPhone(String phone) {
        this.phone = phone;

        MessageNoTitleDialog messageNoTitleDialog = new MessageNoTitleDialog(this);
        messageNoTitleDialog.getDialog(this, "拨打" + phone + "电话", "取消", "拨打");
        messageNoTitleDialog.seteditDialogListener(this);
    }


    @Override
    public void sure() {
        // ACTION_CALL dials at once, skipping the dialer's own confirmation, and needs the
        // CALL_PHONE permission, so the dialog is the user's only check.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void cancel() {

    }

}
