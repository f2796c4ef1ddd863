/*
 * Shows one finished charter order with its line, status, car details, date and, when paid, the
 * amount. It offers an evaluate area and a buy-again area. Clicks on these areas pass the order id
 * and line to two listeners kept in static fields, so every row reports to the same pair. onClick
 * reads the order cached by the latest refreshView.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;

public class TravelBcFinishHolder extends BaseHolder<TravelOrderResponse.Data> implements View.OnClickListener {

    @InjectView(R.id.txt_line)
    TextView txtLine;
    @InjectView(R.id.txt_state)
    TextView txtState;
    @InjectView(R.id.txt_car_info)
    TextView txtCarInfo;
    @InjectView(R.id.txt_date)
    TextView txtDate;
    @InjectView(R.id.txt_price)
    TextView txtPrice;
    @InjectView(R.id.rel_buy_again)
    RelativeLayout relBuyAgain;
    @InjectView(R.id.rel_evaluate)
    RelativeLayout relEvaluate;
    TravelOrderResponse.Data data;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_travel_finish);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void refreshView() {
        data = getData();
        txtLine.setText(data.getLine());
        txtCarInfo.setText("订车数量：" + data.getCarNumber() + "  座位数：" + data.getSeatNumber() + "  品牌：" + data.getCarBrand());
        txtDate.setText(data.getUseCarDate());
        txtState.setText(data.getOrderStatusName());
        // payStatus arrives as a numeric string, and a non-numeric value throws
        // NumberFormatException. Any nonzero value shows the price, which the int cast cuts to
        // whole units, so "35.8" shows ￥35.
        if (Integer.valueOf(data.getPayStatus()) != 0) {
            txtPrice.setVisibility(View.VISIBLE);
            txtPrice.setText("支付金额：￥" + (int) Double.parseDouble(data.getSelPrice()));
        } else {
            txtPrice.setVisibility(View.GONE);
        }

        // The evaluate area appears only when comment status is 0 and order status is 21.
        // Otherwise it is hidden and cannot be tapped.
        if (Integer.valueOf(data.getCommentStatus()) == 0 && Integer.valueOf(data.getOrderStatus()) == 21) {
            relEvaluate.setVisibility(View.VISIBLE);
        } else {
            relEvaluate.setVisibility(View.GONE);
        }
        // Both listeners are set again on every refresh, so a reused row reports the order it now
        // shows.
        relEvaluate.setOnClickListener(this);
        relBuyAgain.setOnClickListener(this);
        LogUtil.e("comment" + data.getCommentStatus());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_evaluate) {
            if (onEvaluateOrdeInterface != null) {
                // The order id is turned into a string by concatenation before it reaches the
                // listener.
                onEvaluateOrdeInterface.onEvaluateOrde("" + data.getOrderId(), data.getLine());
            }
        }
        if (v.getId() == R.id.rel_buy_again) {
            if (onBuyAgainInterface != null) {
                onBuyAgainInterface.onBuyAgain("" + data.getOrderId(), data.getLine());
            }
        }
    }

    //评价订单回调
    public static OnEvaluateOrdeInterface onEvaluateOrdeInterface;

    public interface OnEvaluateOrdeInterface {
        public void onEvaluateOrde(String orderId, String line);
    }

    /**
     * This is an instance method, but it writes the static field, so calling it on any holder sets
     * the listener for every row.
     */
    public void setOnEvaluateOrde(OnEvaluateOrdeInterface onEvaluateOrde) {
        onEvaluateOrdeInterface = onEvaluateOrde;
    }

    //再次预订
    public static OnBuyAgainInterface onBuyAgainInterface;

    public interface OnBuyAgainInterface {
        public void onBuyAgain(String orderId, String line);
    }

    /**
     * Replaces the single buy-again listener shared by all rows; with null, buy-again taps do
     * nothing.
     */
    public static void setOnBuyAgainInterface(OnBuyAgainInterface onBuyAgainInterface) {
        TravelBcFinishHolder.onBuyAgainInterface = onBuyAgainInterface;
    }
}
