/*
 * Form where a passenger asks for a custom commuting route by giving a home address, a company
 * address, an on-work time and an off-work time. initView inflates the layout, injects the views
 * and sends clicks to onClick. The two time fields open a date-hour picker that writes its choice
 * back into the tapped field. The submit button checks the four values in order before submit
 * sends them through HttpIndexApi. On success the route list screen is replaced with a new
 * instance and this form closes.
 */
package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.DateHourPickDialogUtil;
import com.cyverel.bus.passenger.util.StringUtils;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIAddCustomerLine extends BaseActivity {
    @InjectView(R.id.edit_home)
    EditText editHome;
    @InjectView(R.id.edit_gs)
    EditText editGs;
    @InjectView(R.id.edit_on_time)
    TextView editOnTime;
    @InjectView(R.id.edit_off_time)
    TextView editOffTime;
    @InjectView(R.id.btn_submit)
    AutoButton btnSubmit;
    private String home, gs, onTime, offTime;
    String currentDate = "";

    @Override
    protected void initView() {
        setContentView(R.layout.ui_add_customer_line);
        initTitle("添加定制");
        // inject must follow setContentView because the finder searches the inflated layout, and
        // the listener calls below need the injected fields to be non-null.
        ButterKnife.inject(this);
        btnSubmit.setOnClickListener(this);
        editOffTime.setOnClickListener(this);
        editOnTime.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_on_time:
                // currentDate starts empty and nothing in this class changes it, so the picker
                // opens with no preset date; its result lands in editOnTime, which submit later
                // reads back.
                DateHourPickDialogUtil dateTimePicKDialog = new DateHourPickDialogUtil(this, currentDate);
                dateTimePicKDialog.dateTimePicKDialog(editOnTime);
                break;
            case R.id.edit_off_time:
                DateHourPickDialogUtil dateTimePicKDialog2 = new DateHourPickDialogUtil(this, currentDate);
                dateTimePicKDialog2.dateTimePicKDialog(editOffTime);
                break;
            case R.id.btn_submit:
                // Values are trimmed, so a field holding only spaces counts as empty.
                home = editHome.getText().toString().trim();
                gs = editGs.getText().toString().trim();
                onTime = editOnTime.getText().toString().trim();
                offTime = editOffTime.getText().toString().trim();
                // Checks run in screen order and only the first gap is reported; with home filled
                // but the company field blank, the company toast shows and nothing is sent.
                if (StringUtils.isEmpty(home)) {
                    showToast("请输入家庭地址");
                } else if (StringUtils.isEmpty(gs)) {
                    showToast("请输入公司地址");
                } else if (StringUtils.isEmpty(onTime)) {
                    showToast("请选择上班时间");
                } else if (StringUtils.isEmpty(offTime)) {
                    showToast("请选择下班时间");
                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Sends the four trimmed values exactly as they were when validated, and the listener
        // parses the reply as CommResponse.
        HttpIndexApi.addCustomerLine(home, gs, onTime, offTime, new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                // Only a stat of "1" closes the form; any other stat shows the server's message
                // and leaves the entries in place for another try.
                if (response.getStat().equals("1")) {
                    // Popping any open UICustomerLine before starting a new one leaves a single
                    // fresh list on the stack, and finish then removes this form from behind it.
                    ActivityManager.getActivityManager().popActivityByClass(UICustomerLine.class);
                    startActivity(UIAddCustomerLine.this, UICustomerLine.class);
                    finish();

                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }
}
