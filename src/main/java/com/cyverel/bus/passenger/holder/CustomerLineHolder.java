/*
 * Renders one custom bus line row with an optional section header and forwards taps on its support
 * area as a book id string. initView inflates and binds the row and listens on linSupport.
 * refreshView stores the current line in data and fills in the time, the support count and the two
 * station names. onClick reads that stored data, so it reports the line this holder showed last.
 * The callback lives in a static field that all instances share.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.CustomerLineResponse;
import com.cyverel.bus.passenger.util.UIUtils;

public class CustomerLineHolder extends BaseHolder<CustomerLineResponse.CustomerLine> implements View.OnClickListener{
    @InjectView(R.id.txt_time)
    TextView txtTime;
    @InjectView(R.id.txt_on_area)
    TextView txtOnArea;
    @InjectView(R.id.txt_hot)
    TextView txtHot;
    @InjectView(R.id.txt_to_area)
    TextView txtToArea;
    @InjectView(R.id.txt_number)
    TextView txtNumber;
    @InjectView(R.id.lin_hot)
    LinearLayout linHot;
    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.lin_support)
    LinearLayout linSupport;
    /**
     * Kept from refreshView so that onClick can read the book id of the line currently shown.
     */
    private CustomerLineResponse.CustomerLine data;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_customer_line);
        ButterKnife.inject(this, view);
        linSupport.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refreshView() {
        data = getData();
        int position = getPosition();
        // Chooses the header. Position 0 with a non-hot line gets the "我的定制路线" header with the hot
        // tag hidden. Any hot line gets the hot header and tag, whatever its position. Every other
        // row hides the header. For example, a hot line at position 0 takes the second branch.
        if (position == 0 && !data.isHot()){
            linHot.setVisibility(View.VISIBLE);
            txtHot.setVisibility(View.GONE);
            txtName.setText("我的定制路线");
        }else if (data.isHot()){
            linHot.setVisibility(View.VISIBLE);
            txtHot.setVisibility(View.VISIBLE);
            txtName.setText("热门定制路线");
        }else {
            linHot.setVisibility(View.GONE);
        }
        txtTime.setText(data.getOnWorkTime());
        // Appends the support-count suffix to the book count, so a count of 12 shows as "12人支持".
        txtNumber.setText(data.getBookCount()+"人支持");
        txtOnArea.setText(data.getStartStationName());
        txtToArea.setText(data.getEndStationName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_support:
                if (supportInterface != null){
                    // The book id becomes a string by concatenation with an empty string.
                    supportInterface.support(data.getBookId()+"");
                }
                break;
        }
    }

    public interface OnSupportInterface{
        public void support(String bookId);
    }

    public static OnSupportInterface supportInterface;
    public void setSupportInterface(OnSupportInterface supportInterface) {
        CustomerLineHolder.supportInterface = supportInterface;
    }
}
