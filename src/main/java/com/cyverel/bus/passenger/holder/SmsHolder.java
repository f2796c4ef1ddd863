/*
 * Fills one message list row with the content and push time of its SmsResponse. initView inflates
 * the row and binds the views, and refreshView writes to them. The bound image view is never
 * changed here.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.SmsResponse;
import com.cyverel.bus.passenger.util.UIUtils;

public class SmsHolder extends BaseHolder<SmsResponse> {

    @InjectView(R.id.img_sms)
    ImageView imgSms;
    @InjectView(R.id.txt_sms_content)
    TextView txtSmsContent;
    @InjectView(R.id.txt_sms_time)
    TextView txtSmsTime;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_sms);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void refreshView() {
        // The response is read fresh on each refresh and not cached, since nothing in this holder
        // reacts to clicks.
        SmsResponse data = getData();
        txtSmsContent.setText(data.getMsgContent());
        txtSmsTime.setText(data.getPushTime());
    }
}
