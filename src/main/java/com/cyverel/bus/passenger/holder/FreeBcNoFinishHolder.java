/*
 * Renders one order row from a FreeBusOrderResponse.Data and turns its two buttons into callbacks.
 * initView inflates and binds the row and listens on the cancel and buy-again layouts. refreshView
 * keeps the order in data, logs its status, shows the cancel layout only when the status name is
 * "未完成", and fills in the date, time and stations. onClick uses the stored data to supply the
 * order id for the cancel callback, while buy-again passes nothing. Both callbacks sit in static
 * fields that every instance shares.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.FreeBusOrderResponse;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;

public class FreeBcNoFinishHolder extends BaseHolder<FreeBusOrderResponse.Data> implements View.OnClickListener{
    @InjectView(R.id.txt_car_date)
    TextView txtCarDate;
    @InjectView(R.id.txt_car_time)
    TextView txtCarTime;
    @InjectView(R.id.txt_start_area)
    TextView txtStartArea;
    @InjectView(R.id.txt_end_area)
    TextView txtEndArea;
    @InjectView(R.id.rel_buy_again)
    RelativeLayout relBuyAgain;
    @InjectView(R.id.rel_cancle)
    RelativeLayout relCancle;
    /**
     * The last order shown, read by onClick to supply the order id.
     */
    private FreeBusOrderResponse.Data data;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_mfbc);
        ButterKnife.inject(this, view);
        relCancle.setOnClickListener(this);
        relBuyAgain.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refreshView() {
        data = getData();
        LogUtil.e("state"+data.getOrderStatus());
        // Compares the display name, not the status code: only the exact text "未完成" keeps cancel
        // visible, and a null name throws here.
        if (data.getOrderStatusName().equals("未完成")){
            relCancle.setVisibility(View.VISIBLE);
        }else {
            // Hidden explicitly so that a recycled row which earlier showed an unfinished order
            // loses the button.
            relCancle.setVisibility(View.GONE);
        }
        txtCarDate.setText(data.getCarDate());
        txtCarTime.setText(data.getCarTime());
        txtStartArea.setText(data.getOnStationName());
        txtEndArea.setText(data.getOffStationName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_cancle:
                if (onCancleOrder != null){
                    // The order id is sent as a string built by concatenation.
                    onCancleOrder.onCancleOrder(data.getOrderId()+"");
                }
                break;
            case R.id.rel_buy_again:
                LogUtil.e("点击购买");
                // Taps are ignored while no buy listener is set, and the two log lines show
                // whether a tap got past that check.
                if (onBuy != null){
                    LogUtil.e("点击购买 Again");
                    onBuy.buy();
                }
                break;
        }
    }

    public interface OnCancleOrdeInterface{
        public void onCancleOrder(String orderId);
    }

    public interface OnBuyInterface{
        public void buy();
    }

    /**
     * Static, so the last setOnBuy call on any holder applies to every row.
     */
    public static OnBuyInterface onBuy;
    public void setOnBuy(OnBuyInterface onBuy) {
        FreeBcNoFinishHolder.onBuy = onBuy;
    }

    public static OnCancleOrdeInterface onCancleOrder;
    public void setOnCancleOrder(OnCancleOrdeInterface onCancleOrder) {
        FreeBcNoFinishHolder.onCancleOrder = onCancleOrder;
    }

}
