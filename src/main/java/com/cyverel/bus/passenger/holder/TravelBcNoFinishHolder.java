/*
 * Renders one travel order as a list row and sends taps on its two buttons to a shared listener.
 * initView inflates the row layout and injects the views. refreshView, which needs data already
 * set, fills the texts and turns the service codes into fee names. It maps the order status onto a
 * seekState step, which positions a read-only progress bar and picks the labels, colors and
 * visibility of the two buttons. A tap on either button hands the order's fields plus that
 * button's current label to the static listener, so one listener serves every row.
 */
package com.cyverel.bus.passenger.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.infteh.comboseekbar.ComboSeekBar;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelBcNoFinishHolder extends BaseHolder<TravelOrderResponse.Data> implements View.OnClickListener {

    /**
     * Static, so every row shares one listener, and the last setter call on any instance replaces
     * it for all rows.
     */
    public static OnViewPriceInterface viewPriceInterface;
    public static OnCancleOrdeInterface onCancleOrder;

    @InjectView(R.id.txt_line)
    TextView txtLine;

    @InjectView(R.id.txt_state)
    TextView txtState;

    @InjectView(R.id.txt_cancel)
    TextView txtCancel;

    @InjectView(R.id.txt_car_nfo)
    TextView txtCarNfo;

    @InjectView(R.id.txt_date)
    TextView txtDate;

    @InjectView(R.id.txt_user)
    TextView txtUser;

    @InjectView(R.id.seek)
    ComboSeekBar seek;
    private List<String> states;

    /**
     * Cached by refreshView so that onClick reports the order this row shows at the moment of the
     * tap.
     */
    TravelOrderResponse.Data data;

    @InjectView(R.id.rel_cancle)
    RelativeLayout relCancle;

    @InjectView(R.id.rel_view_bj)
    RelativeLayout relViewBj;
    @InjectView(R.id.txt_bj)
    TextView txtBj;

    /**
     * Step 0 to 5 chosen by checkState; refreshView reads it right afterwards, so the two calls
     * must stay in that order.
     */
    private int seekState = 0;
    /**
     * Reused across refreshes; choiceServers clears it first so a recycled row does not keep the
     * previous order's fees.
     */
    private List<String> servers = new ArrayList<>();


    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_travel_no_finish);
        // Must run before any field is used; until then every @InjectView field is null.
        ButterKnife.inject(this, view);
        return view;
    }


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void refreshView() {
        data = getData();
        LogUtil.e("state" + data.getOrderStatus());
        txtState.setText(data.getOrderStatusName());
        txtLine.setText(data.getLine());
        txtCarNfo.setText("订车数量：" + data.getCarNumber() + "  座位数：" + data.getSeatNumber() + "座" + "  品牌：" + data.getCarBrand());
        txtDate.setText(data.getUseCarDate());
        String needService = data.getNeedService();
        LogUtil.e("needService" + needService);
        // Null, empty or blank input such as "  " all count as no extra fees, so choiceServers
        // only sees text with content.
        if (needService == null || needService.trim().length() == 0) {
            txtUser.setText("用户不承担额外费用");
        } else {
            choiceServers(needService);
        }
        // seekState must be set here before setSeekBar and the button branches read it; status 12,
        // for example, gives step 2.
        checkState(Integer.valueOf(data.getOrderStatus()));
        setSeekBar(seekState);
        // Set on every refresh because the row may be reused for a different order.
        relCancle.setOnClickListener(this);
        // Step 2 (status 12): the main button shows the quote count, so a count of 3 gives "3个报价",
        // and the second button offers cancel.
        if (seekState == 2) {
            relCancle.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_edit_blue));
            txtCancel.setText(data.getPriceCount() + "个报价");
            txtCancel.setTextColor(Color.parseColor("#017ab1"));
            relCancle.setVisibility(View.VISIBLE);


            relViewBj.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_edit_black));
            txtBj.setText("取消订单");
            txtBj.setTextColor(Color.parseColor("#6A6A6A"));
            relViewBj.setVisibility(View.VISIBLE);
            relCancle.setVisibility(View.VISIBLE);
        } else if (seekState == 3) {
            relCancle.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_edit_yellow));
            txtCancel.setText("立即支付");
            txtCancel.setTextColor(Color.parseColor("#ffffff"));
            relCancle.setVisibility(View.VISIBLE);

            relViewBj.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_edit_blue));
            txtBj.setText("取消订单");
            txtBj.setTextColor(Color.parseColor("#6A6A6A"));
            relViewBj.setVisibility(View.VISIBLE);
            relCancle.setVisibility(View.VISIBLE);

        } else if (seekState == 4) {
            //申请退款
            relViewBj.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_edit_black));
            // Step 4 (status 14): the second button carries the refund label and the main button
            // the confirm-service label.
            txtBj.setText("申请退款");
            txtBj.setTextColor(Color.parseColor("#6A6A6A"));

            relCancle.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_edit_blue));
            txtCancel.setText("确认服务");
            txtCancel.setTextColor(Color.parseColor("#017ab1"));

            relViewBj.setVisibility(View.VISIBLE);
            relCancle.setVisibility(View.VISIBLE);
        } else {
            relCancle.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_edit_black));
            txtCancel.setText("取消订单");
            txtCancel.setTextColor(Color.parseColor("#6A6A6A"));
            relViewBj.setVisibility(View.GONE);
            relCancle.setVisibility(View.VISIBLE);
        }

        // Registered for every step, including when the button is GONE, where it simply receives
        // no taps.
        relViewBj.setOnClickListener(this);
    }

    /**
     * Example: "1, 3,9" splits into "1", " 3" and "9"; trimming matches 1 and 3, while 9 has no
     * case and is dropped, giving "油费, 停车费".
     */
    private void choiceServers(String needService) {
        servers.clear();

        String[] split = needService.split(",");
        for (int i = 0; i < split.length; i++) {

            if (split[i].trim().equals("1")) {
                servers.add("油费");
            }

            if (split[i].trim().equals("2")) {
                servers.add("过桥费");
            }

            if (split[i].trim().equals("3")) {
                servers.add("停车费");
            }

            if (split[i].trim().equals("4")) {
                servers.add("餐费");
            }

            if (split[i].trim().equals("5")) {
                servers.add("住宿费");
            }
        }

        // List.toString gives "[a, b]"; cutting the first and last characters leaves the names
        // joined by ", ", and an empty list becomes "", so the text ends right after the colon.
        String s = servers.toString();
        s = s.substring(1, s.length() - 1);

        LogUtil.e("s" + s);
        txtUser.setText("用户承担：" + s);
    }

    /**
     * 设置订单状态
     *
     * @param orderStatus
     */
    private String checkState(int orderStatus) {

        // The label stays "" for any code without a case below.
        String state = "";

        // Maps status codes 11 to 15 onto seekState 1 to 5. Other codes set it to 0.
        seekState = 0;
        switch (orderStatus) {
            case 11:
                state = "等待司机报价";
                seekState = 1;
                break;

            case 12:
                seekState = 2;
                state = "请选择报价";
                break;

            case 13:
                seekState = 3;
                state = "请支付订单";
                break;

            case 14:
                seekState = 4;
                state = "等待司机服务";
                break;

            case 15:
                seekState = 5;
                state = "请确认服务";
                break;

        }
        return state;
    }

    private void setSeekBar(int selection) {
        // Rebuilt on each refresh; index 0 is a blank placeholder so that indices 1 to 5 line up
        // with seekState, and selection 3 marks "请支付订单".
        states = new ArrayList<>();
        states.add("");
        states.add("等待司机报价");
        states.add("请选择报价");
        states.add("请支付订单");
        states.add("等待司机服务");
        states.add("请确认服务");


        seek.setAdapter(states);
        seek.setSelection(selection);
        seek.setThumb(UIUtils.getResources().getDrawable(R.drawable.thume));


        // Returning true consumes every touch, so the user cannot drag the bar and it only shows
        // the step set above.
        seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Both buttons send the same order fields and differ only in the label, so the listener
        // tells the actions apart by that text, which depends on the step.
        if (v.getId() == R.id.rel_cancle && viewPriceInterface != null) {
            viewPriceInterface.onViewPrice(data.getLineKM(), data.getOrderId() + "", txtCancel.getText().toString(), data.getLine(), data.getSelPrice());
        }
        if (v.getId() == R.id.rel_view_bj && viewPriceInterface != null) {
            viewPriceInterface.onViewPrice(data.getLineKM(), data.getOrderId() + "", txtBj.getText().toString(), data.getLine(), data.getSelPrice());
        }
    }

    public interface OnViewPriceInterface {
        /**
         * name receives the tapped button's label.
         */
        void onViewPrice(String lineKM, String orderId, String name, String line, String selPrice);
    }

    public interface OnCancleOrdeInterface {
        void onCancleOrder(String orderId, String reason);
    }

    /**
     * Writes a static field, so the listener applies to all rows, not only this instance.
     */
    public void setOnCancleOrder(OnCancleOrdeInterface onCancleOrder) {
        TravelBcNoFinishHolder.onCancleOrder = onCancleOrder;
    }

    public void setViewPriceInterface(OnViewPriceInterface viewPriceInterface) {
        TravelBcNoFinishHolder.viewPriceInterface = viewPriceInterface;
    }


}
