/*
 * Renders one order row from MfsjResponse.Data and reports cancel taps with the order's id.
 * initView inflates and binds the row and listens on relCancle. refreshView keeps the order in
 * data and writes the status, the date and time, and both addresses. It then shows the cancel
 * block and the highlight status color only while the status name is "审核中". onClick reads the
 * stored data, and its listener is a static field that every MfsjHolder shares.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.MfsjResponse;
import com.cyverel.bus.passenger.util.UIUtils;

public class MfsjHolder extends BaseHolder<MfsjResponse.Data> implements View.OnClickListener {

    @InjectView(R.id.img_plane)
    ImageView imgPlane;
    @InjectView(R.id.txt_state)
    TextView txtState;
    @InjectView(R.id.txt_date)
    TextView txtDate;
    @InjectView(R.id.txt_car_number)
    TextView txtCarNumber;
    @InjectView(R.id.txt_start_area)
    TextView txtStartArea;
    @InjectView(R.id.txt_end_area)
    TextView txtEndArea;
    @InjectView(R.id.rel_cancle)
    RelativeLayout relCancle;
    @InjectView(R.id.rel_cancle_state)
    RelativeLayout relCancleState;
    /**
     * The last order shown, from which onClick takes the id.
     */
    private MfsjResponse.Data data;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_mfsj);
        ButterKnife.inject(this, view);
        relCancle.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refreshView() {
        data = getData();
        txtState.setText(data.getOrderStatusName());
        // Date and time are joined by two spaces.
        txtDate.setText(data.getUseCarDate()+"  "+data.getUseCarTime());
        txtStartArea.setText(data.getFromAddr());
        txtEndArea.setText(data.getToAddr());
        //如果当前订单为审核中则显示 取消订单
        if (data.getOrderStatusName().equals("审核中")){
            relCancleState.setVisibility(View.VISIBLE);
            txtState.setTextColor(UIUtils.getColor(R.color.title_bg));
        }else {
            // Matches on the status text: any other name hides the block and restores the default
            // color, so a recycled row does not keep the review state. A null name throws at
            // equals.
            relCancleState.setVisibility(View.GONE);
            txtState.setTextColor(UIUtils.getColor(R.color.black2));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_cancle:
                if (cancleOrderInterface != null){
                    // Passes the int id unchanged, whereas the other holders convert ids to
                    // strings.
                    cancleOrderInterface.oncancleOrder(data.getOrderId());
                }
                break;
        }
    }

    public interface OnCancleOrderInterface{
        public void oncancleOrder(int orderId);
    }

    public static MfsjHolder.OnCancleOrderInterface cancleOrderInterface;
    /**
     * Static, so it can be called before any row exists, and the value applies to all holders.
     */
    public static void setCancleOrderInterface(MfsjHolder.OnCancleOrderInterface cancleOrderInterface) {
        MfsjHolder.cancleOrderInterface = cancleOrderInterface;
    }
}
