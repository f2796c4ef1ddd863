/*
 * Lets the passenger pay one order through either of two channels. initView reads the price and
 * orderId extras, shows the price and wires both rows. A row click calls onPay with a channel
 * code, which asks the server for a charge and, on success, hands the charge JSON to a payment
 * activity started for a result. onActivityResult shows a success dialog. Confirming it, like the
 * title's left button, clears the travel-order screens from the stack and reopens the order list.
 */
package com.cyverel.bus.passenger.ui.my;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.entity.json.PayResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;
import com.cyverel.bus.passenger.widget.dialog.RemindDialog;

/**
 * 选择支付方式
 */

public class UIPay extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the payment activity's reply.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    @InjectView(R.id.txt_price)
    TextView txtPrice;
    @InjectView(R.id.rel_wxzf)
    AutoRelativeLayout relWxzf;
    @InjectView(R.id.rel_zfbzf)
    AutoRelativeLayout relZfbzf;
    private String price;
    private String orderId;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_pay);
        ButterKnife.inject(this);
        initTitle("支付订单");
        // Both extras are read as strings. price is shown as it arrives and is also sent unchanged
        // as the amount, so its format is whatever the caller put in the intent.
        price = getIntent().getExtras().getString("price");
        orderId = getIntent().getExtras().getString("orderId");
        txtPrice.setText(price + "元");
        relWxzf.setOnClickListener(this);
        relZfbzf.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rel_wxzf) {
            onPay(price, "wx");
        }
        if (v.getId() == R.id.rel_zfbzf) {
            onPay(price, "alipay");
        }
        // Left title button: pops UIBjList, UITravelOrder, UIBjDetail and UITravelOrderDetail,
        // starts a new UITravelOrder and closes. Back therefore lands on a fresh order list rather
        // than the previous screen.
        if (v.getId() == R.id.img_action_left) {
            ActivityManager.getActivityManager().popActivityByClass(UIBjList.class);
            ActivityManager.getActivityManager().popActivityByClass(UITravelOrder.class);
            ActivityManager.getActivityManager().popActivityByClass(UIBjDetail.class);
            ActivityManager.getActivityManager().popActivityByClass(UITravelOrderDetail.class);
            startActivity(this,UITravelOrder.class);
            finish();
        }
    }

    private void onPay(String amount, String channel) {
        // The loading dialog is shown in onStart. Only stat "1" is acted on; any other reply gets
        // no message here.
        HttpMyApi.onPay(amount, channel, orderId, new HttpRequestListener<PayResponse>(PayResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIPay.this, "提交中...");
            }

            @Override
            public void onResponse(PayResponse payResponse) {
                if (payResponse.getStat().equals("1")) {
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    // Explicit component built from this app's own package name, so the charge
                    // goes to the payment entry activity inside this app.
                    ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                    intent.setComponent(componentName);
                    LogUtil.e(new Gson().toJson(payResponse.getData()));
                    // The charge data is serialized again with Gson and passed as a JSON string
                    // extra.
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", new Gson().toJson(payResponse.getData()));
                    startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理支付返回值
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // Only a RESULT_OK reply to REQUEST_CODE_PAYMENT is handled; cancelled results and
            // other request codes are ignored. Any pay_result other than success is only logged.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                LogUtil.e("result" + result + "errorMsg" + errorMsg + "extraMsg" + extraMsg);
                if (result.equals("success")) {
                    RemindDialog remindDialog = new RemindDialog(this);
                    remindDialog.getDialog(this, "支付成功", "确定");
                    remindDialog.setRemindOnclick(new RemindDialog.RemindOnclick() {
                        @Override
                        public void sure() {
                            // Confirming the success dialog pops UIBjList, UITravelOrder, UIBjDetail and
                            // UITravelOrderDetail, then opens UITravelOrder.
                            ActivityManager.getActivityManager().popActivityByClass(UIBjList.class);
                            ActivityManager.getActivityManager().popActivityByClass(UITravelOrder.class);
                            ActivityManager.getActivityManager().popActivityByClass(UIBjDetail.class);
                            ActivityManager.getActivityManager().popActivityByClass(UITravelOrderDetail.class);
                            startActivity(UIPay.this,UITravelOrder.class);
                            finish();
                        }
                    });
                }
            }
        }
    }
}
