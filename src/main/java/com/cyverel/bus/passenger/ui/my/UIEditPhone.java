/*
 * Screen for rebinding the account's phone. It shows the stored user name with its middle
 * characters masked, asks the server to send a verification code for that name, and opens
 * UINewPhone once the typed code equals the one the server returned. Tapping the code row runs
 * sendCode. A successful reply stores the code in smsCode and starts a countdown driven by
 * REFRESH_CODE messages on the handler, which keeps the row unclickable until remindTime reaches
 * zero. onDestroy removes any pending countdown messages.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.CodeResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;
import com.cyverel.bus.passenger.widget.AutoButton;

/**
 * 重新绑定手机
 */
public class UIEditPhone extends BaseActivity {
    @InjectView(R.id.txt_phone)
    TextView txtPhone;
    @InjectView(R.id.txt_yzm)
    TextView txtYzm;
    @InjectView(R.id.rel_yzm)
    RelativeLayout relYzm;
    @InjectView(R.id.edit_code)
    EditText editCode;
    @InjectView(R.id.btn_yz)
    AutoButton btnYz;
    /**
     * smsCode holds the code from the last successful request and is null before the first one.
     */
    private String userName, smsCode;
    private String verfyCode;
    /**
     * Seconds left in the resend countdown. The handler lowers it by one per tick.
     */
    private int remindTime = 59;
    private static final int REFRESH_CODE = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_edit_phone);
        ButterKnife.inject(this);
        initTitle("重新绑定手机");
        userName = UserPre.getUserName();
        // Replaces characters 3 to 6 with four asterisks, so "13812345678" becomes "138****5678".
        // A name shorter than 3 characters makes replace throw. For a name of 3 to 6 characters,
        // everything after the first three is replaced.
        StringBuffer sb = new StringBuffer(userName);
        sb.replace(3, 7, "****");
        userName = sb.toString();
        txtPhone.setText(userName);
        relYzm.setOnClickListener(this);
        btnYz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rel_yzm) {
            sendCode();
        } else if (v.getId() == R.id.btn_yz) {
            // The typed code is trimmed, so input that is only spaces counts as empty.
            verfyCode = editCode.getText().toString().trim();
            if (StringUtils.isEmpty(verfyCode)) {
                showToast("请输入验证码");
            } else {
                verfyCode(verfyCode);
            }
        }
    }

    /**
     * 验证验证码
     */
    private void verfyCode(String verfyCode) {
        // Until a code request succeeds, smsCode is null, so every typed code is rejected.
        if (verfyCode.equals(smsCode)) {
            LogUtil.e("验证成功");
            startActivity(this,UINewPhone.class);
        } else {
            showToast("验证码不正确");
        }

    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        LogUtil.e("userName" + userName);
        // Reads the name from UserPre again because the userName field now holds the masked form.
        HttpUserApi.getCode(UserPre.getUserName(), new HttpRequestListener<CodeResponse>(CodeResponse.class) {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIEditPhone.this, "获取中");

            }

            @Override
            public void onResponse(CodeResponse response) {
                LogUtil.e("st" + response.getStat() + "//" + response.getStat().equals("1"));
                if (response.getStat().equals("1")) {
                    smsCode = response.getData().getVerifyCode();
                    showToast("验证码已经下发");
                    // Queues the first tick, then resets the counter and the label to 59 for the
                    // new countdown.
                    handler.sendEmptyMessage(REFRESH_CODE);
                    remindTime = 59;
                    txtYzm.setText(remindTime + "秒后重新发送");
                } else {
                    showToast(response.getMessage());
                }

            }

        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_CODE:
                    // Every tick disables the code row. Starting from n, the label counts n-1 down
                    // to 0 one second apart. The tick after it reaches 0 re-enables the row and
                    // shows the resend text, so starting from 59 the countdown lasts about 59
                    // seconds.
                    relYzm.setClickable(false);
                    if (remindTime == 0) {
                        // Clears any other queued ticks before the countdown stops.
                        handler.removeMessages(REFRESH_CODE);
                        relYzm.setClickable(true);
                        txtYzm.setText("重新发送");
                    } else {
                        remindTime--;
                        txtYzm.setText(remindTime + "秒后重新发送");
                        handler.sendEmptyMessageDelayed(REFRESH_CODE, 1000);
                    }
            }
        }
    };

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed ticks so they cannot update the views of a destroyed screen.
        handler.removeMessages(REFRESH_CODE);
        super.onDestroy();
    }
}
