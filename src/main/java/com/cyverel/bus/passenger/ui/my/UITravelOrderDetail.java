/*
 * Shows one travel order received as a JSON extra and lets the passenger act on it. initView
 * parses the "data" extra with Gson into mData, fills the text views, and picks one of four
 * display states from the quote count, the selection flag and the payment flag. onClick later
 * reads back labels that initView wrote (txtBj, txtCancel, txtLjzf) to choose an action, so those
 * strings must stay in step between the two methods. The cancel and refund dialogs both report to
 * this activity's sure(), which sends the cancel request and reopens the order list on success.
 */
package com.cyverel.bus.passenger.ui.my;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.application.AppContext;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.widget.dialog.MessageDialog;
import com.cyverel.bus.passenger.widget.dialog.MessageNoTitleDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Message: 订单详情
 *
 */
public class UITravelOrderDetail extends BaseActivity implements MessageDialog.MessageDialogListener {
    @InjectView(R.id.txt_order)
    TextView txtOrder;
    @InjectView(R.id.img_jinru)
    ImageView imgJinru;
    @InjectView(R.id.txt_state)
    TextView txtState;
    @InjectView(R.id.txt_date)
    TextView txtDate;
    @InjectView(R.id.txt_line)
    TextView txtLine;
    @InjectView(R.id.txt_on_date)
    TextView txtOnDate;
    @InjectView(R.id.txt_off_date)
    TextView txtOffDate;
    @InjectView(R.id.txt_start_area)
    TextView txtStartArea;
    @InjectView(R.id.tv_back_area_tod)
    TextView tv_back_area_tod;
    @InjectView(R.id.txt_end_area)
    TextView txtEndArea;
    @InjectView(R.id.img_more)
    ImageView imgMore;
    @InjectView(R.id.txt_more)
    TextView txtMore;
    @InjectView(R.id.txt_bj)
    TextView txtBj;
    @InjectView(R.id.lin_bj)
    LinearLayout linBj;
    @InjectView(R.id.txt_on_time)
    TextView txtOnTime;
    @InjectView(R.id.txt_off_time)
    TextView txtOffTime;
    @InjectView(R.id.txt_price)
    TextView txtPrice;
    @InjectView(R.id.txt_remind)
    TextView txtRemind;
    @InjectView(R.id.txt_time)
    TextView txtTime;
    @InjectView(R.id.txt_pay)
    TextView txtPay;
    @InjectView(R.id.rel_cancle)
    RelativeLayout relCancle;
    @InjectView(R.id.txt_cancel)
    TextView txtCancel;
    @InjectView(R.id.rel_pay)
    RelativeLayout relPay;
    @InjectView(R.id.rel_bottom_pay)
    RelativeLayout relBottomPay;
    @InjectView(R.id.rel_bj)
    RelativeLayout relBj;
    @InjectView(R.id.rel_fws)
    RelativeLayout relFws;
    @InjectView(R.id.lin_fus)
    LinearLayout linFus;
    @InjectView(R.id.txt_fus)
    TextView txtFus;
    @InjectView(R.id.txt_phone)
    TextView txtPhone;
    @InjectView(R.id.txt_ljzf)
    TextView txtLjzf;
    /**
     * Reused for each navigation; every click branch builds a fresh Bundle before starting the
     * next screen.
     */
    private Bundle bundle;
    /**
     * The raw JSON is kept so the more-info screen gets the order unchanged rather than a
     * re-serialised copy.
     */
    private String data;
    /**
     * Every click handler and request reads this, so initView must have parsed it before any view
     * is clicked.
     */
    private TravelOrderResponse.Data mData;

    /**
     * The API 16 target covers View.setBackground, which the two paying states call on relPay.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        setContentView(R.layout.ui_travel_order_detail);
        ButterKnife.inject(this);
        initTitle("订单详情");
        // The order comes only from the launching intent's "data" string; an absent key yields the
        // default empty string.
        data = getIntent().getExtras().getString("data", "");
        LogUtil.e("data" + data);
        mData = new Gson().fromJson(data, TravelOrderResponse.Data.class);

        // orderStatus arrives as text and is turned into the int code that checkState maps, e.g.
        // "13" gives the label listed for 13.
        txtState.setText(checkState(Integer.valueOf(mData.getOrderStatus())));
        txtOrder.setText("订单号：" + mData.getOrderSN());
        txtLine.setText(mData.getLine());
        LogUtil.e("pulishTime" + mData.getPublishTime());
        // Publish time arrives in yyyy/MM/dd form and is shown with dashes instead; only the
        // separators change, the fields and 24-hour clock stay the same.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date d = null;
        try {
            d = simpleDateFormat.parse(mData.getPublishTime());

        } catch (ParseException e) {
            e.printStackTrace();

        }

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = simpleDateFormat1.format(d);
        txtDate.setText("下单：" + s);
        // Date and time come as separate fields and are joined with two spaces for display.
        txtOnDate.setText(mData.getUseCarDate() + "  " + mData.getUseCarTime());
        txtOffDate.setText(mData.getReturnCarDate() + "  " + mData.getReturnCarTime());
        // This activity is the single listener; onClick tells the views apart by id.
        txtState.setOnClickListener(this);
        imgJinru.setOnClickListener(this);
        txtMore.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        relBj.setOnClickListener(this);
        relFws.setOnClickListener(this);
        relPay.setOnClickListener(this);
        relCancle.setOnClickListener(this);
        txtStartArea.setText(mData.getFromAddr());
        txtEndArea.setText(mData.getToAddr());
        // 返回地址   如果有返回值就显示返回值  如果无返回值 则显示出发地址
        if (mData.getReturnAddr() != null && !mData.getReturnAddr().isEmpty()) {
            tv_back_area_tod.setText(mData.getReturnAddr());
        } else {
            tv_back_area_tod.setText(mData.getFromAddr());
        }
        // The phone view gets a listener here but only shows a number in the paid state.
        txtPhone.setOnClickListener(this);
        // No quotes yet: the whole quote, price and payment area is hidden.
        if (Integer.valueOf(mData.getPriceCount()) == 0) {
            linBj.setVisibility(View.GONE);
            txtPrice.setVisibility(View.GONE);
            txtRemind.setVisibility(View.GONE);
            relBottomPay.setVisibility(View.GONE);
            linFus.setVisibility(View.GONE);
        } else if (Integer.valueOf(mData.getPriceCount()) != 0 && Integer.valueOf(mData.getSelStatus()) == 0) {
            linBj.setVisibility(View.VISIBLE);
            txtBj.setText("您有" + mData.getPriceCount() + "个报价");
            txtPrice.setVisibility(View.GONE);
            txtRemind.setVisibility(View.GONE);
            relBottomPay.setVisibility(View.GONE);
            txtTime.setVisibility(View.GONE);
            linFus.setVisibility(View.GONE);
        } else if (Integer.valueOf(mData.getPriceCount()) != 0 && Integer.valueOf(mData.getSelStatus()) == 1 && Integer.valueOf(mData.getPayStatus()) == 0) {//已选择
            linBj.setVisibility(View.VISIBLE);
            txtBj.setText("已选择报价单");
            txtPrice.setText("￥" + mData.getSelPrice());
            txtPrice.setVisibility(View.VISIBLE);
            txtRemind.setVisibility(View.VISIBLE);
            // Quote time is reformatted the same way as publish time, slashes to dashes.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date d2 = null;
            try {
                d2 = simpleDateFormat2.parse(mData.getSelTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String s1 = sdf2.format(d2);
            txtTime.setText("报价:" + s1);
            relBottomPay.setVisibility(View.VISIBLE);
            txtPay.setText("￥" + mData.getSelPrice());
            linFus.setVisibility(View.GONE);
            // These two labels are compared word for word in onClick to choose cancel rather than
            // refund and pay rather than confirm.
            txtCancel.setText("取消订单");
            txtLjzf.setText("立即支付");
            txtLjzf.setTextColor(Color.parseColor("#ffffff"));
            relPay.setBackground(UIUtils.getDrawable(R.drawable.shape_edit_yellow));
        } else if (Integer.valueOf(mData.getPriceCount()) != 0 && Integer.valueOf(mData.getSelStatus()) == 1 && Integer.valueOf(mData.getPayStatus()) == 1) {
            linBj.setVisibility(View.VISIBLE);
            txtBj.setText("已支付报价单");
            txtPrice.setText("￥" + mData.getSelPrice());
            txtPrice.setVisibility(View.VISIBLE);
            txtRemind.setVisibility(View.GONE);
            relBottomPay.setVisibility(View.VISIBLE);
            txtPay.setVisibility(View.GONE);
            txtFus.setText(mData.getSelTrueName());
            // The <u> tags only underline the number; getText().toString() later returns the plain
            // digits for the tel: URI.
            txtPhone.setText(Html.fromHtml("<u>" + mData.getSelMobile() + "<u>"));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date d2 = null;
            try {
                d2 = simpleDateFormat2.parse(mData.getSelTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String s1 = sdf2.format(d2);
            txtTime.setText("报价:" + s1);
            linFus.setVisibility(View.VISIBLE);
            txtCancel.setText("申请退款");
            txtLjzf.setText("确认服务");
            txtLjzf.setTextColor(Color.parseColor("#017ab1"));
            relPay.setBackground(UIUtils.getDrawable(R.drawable.shape_edit_blue));
        }

    }

    /**
     * Maps status codes 11 to 15 to their labels; any other code falls through to the empty
     * string, which clears txtState.
     */
    private String checkState(int state) {
        String s = "";
//        待报价:11,待选择:12,待支付:13,待服务:14,待完成:15
        switch (state) {
            case 11:
                s = "待报价";
                break;
            case 12:
                s = "待选择";
                break;
            case 13:
                s = "待支付";
                break;
            case 14:
                s = "待服务";
                break;
            case 15:
                s = "待完成";
                break;
        }
        return s;
    }

    /**
     * Left empty: all setup happens in initView, which reads the intent directly.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // The base class sees each click first, then this switch handles the ids bound here.
        super.onClick(v);
        switch (v.getId()) {
            // The dialog is the only confirmation before ACTION_CALL places the call to the number
            // shown in txtPhone.
            case R.id.txt_phone:
                MessageNoTitleDialog messageNoTitleDialog = new MessageNoTitleDialog(this);
                messageNoTitleDialog.getDialog(this, "拨打" + txtPhone.getText().toString().trim() + "电话", "取消", "拨打");
                messageNoTitleDialog.seteditDialogListener(new MessageNoTitleDialog.MessageDialogListener() {
                    @Override
                    public void sure() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + txtPhone.getText().toString().trim()));
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rel_bj:
                // The label decides the target: the unselected state opens the quote list with
                // order id and route distance, any other label opens the chosen quote's detail
                // with isShow false.
                if (txtBj.getText().toString().trim().contains("个报价")) {

                    String lineKM = mData.getLineKM();
                    LogUtil.e("linkKM" + lineKM);
                    bundle = new Bundle();
                    bundle.putString("orderId", "" + mData.getOrderId());
                    bundle.putString("lineKM", lineKM);
                    startActivity(this, UIBjList.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("priceId", "" + mData.getSelPriceId());
                    bundle.putBoolean("isShow", false);
                    bundle.putString("orderStatusName", mData.getOrderStatusName());
                    startActivity(this, UIBjDetail.class, bundle);
                }

                break;
            // Status text and the arrow beside it both open RouteActivity with the same int
            // status.
            case R.id.txt_state:
                bundle = new Bundle();
                bundle.putInt("orderState", Integer.valueOf(mData.getOrderStatus()));
                startActivity(this, RouteActivity.class, bundle);
                break;
            // The label set by initView picks the action: the paid state asks for a refund,
            // otherwise the order is cancelled.
            case R.id.rel_cancle:
                if (txtCancel.getText().toString().trim().equals("申请退款")) {
                    applyRefund();
                } else {
                    cancleOrder();
                }
                break;

            case R.id.img_jinru:
                bundle = new Bundle();
                bundle.putInt("orderState", Integer.valueOf(mData.getOrderStatus()));
                startActivity(this, RouteActivity.class, bundle);
                break;
            // Image and text both forward the raw JSON to UIMoreOrder.
            case R.id.img_more:
                bundle = new Bundle();
                bundle.putString("data", data);
                startActivity(this, UIMoreOrder.class, bundle);
                break;
            case R.id.txt_more:
                bundle = new Bundle();
                bundle.putString("data", data);
                startActivity(this, UIMoreOrder.class, bundle);
                break;
            // Opens UIBusList for the user id of the chosen quote.
            case R.id.rel_fws:
                bundle = new Bundle();
                bundle.putString("driverUserId", "" + mData.getSelUserId());
                startActivity(this, UIBusList.class, bundle);
                break;
            // In the unpaid state this starts payment; in the paid state it asks to confirm the
            // service is done before calling startServer.
            case R.id.rel_pay:
                if (txtLjzf.getText().toString().trim().equals("立即支付")) {
                    startPay();
                } else {
                    MessageNoTitleDialog messageNoTitleDialog1 = new MessageNoTitleDialog(this);
                    messageNoTitleDialog1.getDialog(this, "您确定已经完成服务？", "取消", "确定");
                    messageNoTitleDialog1.seteditDialogListener(new MessageNoTitleDialog.MessageDialogListener() {
                        @Override
                        public void sure() {
                            startServer();
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }

                break;
        }
    }

    /**
     * Only shows the dialog; the request is sent from sure() once the user confirms.
     */
    private void cancleOrder() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.getDialog(this, "取消提醒", "您确定要取消订单吗？");
        messageDialog.seteditDialogListener(this);
    }

    /**
     * Uses the same listener as cancleOrder, so its confirmation also arrives in this activity's
     * sure().
     */
    private void applyRefund() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.getDialog(this, "退款提醒", "您确定申请退款么吗？，退款成功后资金会原路返回");
        messageDialog.seteditDialogListener(this);
    }

    /**
     * Sends the order id; stat "1" counts as success, opens UIFinishServer with the line and order
     * id, and closes this screen. Any other stat shows the server's message and stays here.
     */
    private void startServer() {
        HttpMyApi.startServer("" + mData.getOrderId(), new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                if (response.getStat().equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("line", mData.getLine());
                    bundle.putString("orderId", mData.getOrderId());
                    UITravelOrderDetail.this.startActivity(UITravelOrderDetail.this, UIFinishServer.class, bundle);
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Hands price and order id to UIPay; this screen stays in the back stack.
     */
    private void startPay() {
        bundle = new Bundle();
        bundle.putString("price", mData.getSelPrice());
        bundle.putString("orderId", "" + mData.getOrderId());
        startActivity(this, UIPay.class, bundle);
    }

    /**
     * Confirm callback from either MessageDialog opened by this activity; it sends the cancel
     * request for the current order id.
     */
    @Override
    public void sure() {
        HttpMyApi.cancleOrder(mData.getOrderId(), new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                if (response.getStat().equals("1")) {
                    // On success the order list opens afresh and this screen closes.
                    ActivityManager.getActivityManager().popActivityByClass(UITravelOrder.class);
                    UITravelOrderDetail.this.startActivity(UITravelOrderDetail.this, UITravelOrder.class);
                    UITravelOrderDetail.this.finish();
                } else {
                    // Failure leaves the screen open and shows the server's message.
                    AppContext.showToast(response.getMessage());
                }

            }
        });
    }

    /**
     * Dismissing either dialog needs no action, so this is left empty.
     */
    @Override
    public void cancel() {

    }
}
