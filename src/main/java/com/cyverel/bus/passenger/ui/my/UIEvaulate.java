/*
 * Rating screen for a finished trip order. It shows the line name and collects three star ratings
 * (service, in-vehicle environment, vehicle condition) plus an optional comment. On submit it
 * checks that each rating is set, in that order, and sends them with the order id through
 * HttpMyApi.addTravelOrderComment. The screen closes once the server reports success.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.widget.AutoButton;

/**
 * 评价
 */
public class UIEvaulate extends BaseActivity {
    @InjectView(R.id.txt_line)
    TextView txtLine;
    @InjectView(R.id.txt_fwpj)
    TextView txtFwpj;
    @InjectView(R.id.rb_fwpf)
    RatingBar rbFwpf;
    @InjectView(R.id.txt_cnhj)
    TextView txtCnhj;
    @InjectView(R.id.rb_cnhj)
    RatingBar rbCnhj;
    @InjectView(R.id.txt_ckpf)
    TextView txtCkpf;
    @InjectView(R.id.rb_ckpf)
    RatingBar rbCkpf;
    @InjectView(R.id.edit_evaulate)
    EditText editEvaulate;
    @InjectView(R.id.btn_submit)
    AutoButton btnSubmit;
    private String line, content, orderId;
    private float ratingEvironment, ratingService, ratingVehicle;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_evaulate);
        ButterKnife.inject(this);
        // The screen must be started with extras holding "line" and "orderId", as UIFinishServer
        // passes them. Without any extras, getExtras returns null and this line throws.
        line = getIntent().getExtras().getString("line");
        orderId = getIntent().getExtras().getString("orderId");
        txtLine.setText(line);
        initTitle("评价");
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            // The environment rating comes from the rbCnhj bar, service from rbFwpf and vehicle
            // from rbCkpf.
            ratingEvironment = rbCnhj.getRating();
            ratingService = rbFwpf.getRating();
            ratingVehicle = rbCkpf.getRating();
            // The comment is not checked, so an empty string is sent when nothing is typed.
            content = editEvaulate.getText().toString().trim();
            // Ratings are truncated to int, so a half star (0.5) counts as 0 and is reported as
            // missing. Only the first missing rating gets a toast.
            if ((int) ratingService == 0) {
                showToast("请为服务评价打个分");
            } else if ((int) ratingEvironment == 0) {
                showToast("请为车内环境打个分");
            } else if ((int) ratingVehicle == 0) {
                showToast("请为车况打个分");
            } else {
                // The ratings go to the server as floats, in the order service, environment,
                // vehicle. A stat of "1" closes the screen; any other stat shows the server's
                // message and keeps the input.
                HttpMyApi.addTravelOrderComment(orderId, ratingService, ratingEvironment, ratingVehicle, content, new HttpRequestListener<CommResponse>(CommResponse.class) {
                    @Override
                    public void onResponse(CommResponse response) {
                        if (response.getStat().equals("1")) {
                            finish();
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                });
            }
        }
    }
}
