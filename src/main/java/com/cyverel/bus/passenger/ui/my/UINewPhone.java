/*
 * Rebinds the account to a new phone number in two steps. Tapping relYzm checks the number and
 * requests an SMS code through HttpUserApi.getCode. On success it starts a once-a-second countdown
 * on handler that keeps relYzm unclickable. Tapping btnYz sends that number and the typed code to
 * HttpMyApi.reBuidPhone. On success, the returned profile replaces everything stored in UserPre,
 * the activity stack is popped, and UIMain opens with login=true.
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

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.CodeResponse;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;
import com.cyverel.bus.passenger.widget.AutoButton;

/**
 * 重新绑定手机号
 */
public class UINewPhone extends BaseActivity {

    @InjectView(R.id.edit_phone)
    EditText editPhone;
    @InjectView(R.id.txt_yzm)
    TextView txtYzm;
    @InjectView(R.id.rel_yzm)
    RelativeLayout relYzm;
    @InjectView(R.id.edit_code)
    EditText editCode;
    @InjectView(R.id.btn_yz)
    AutoButton btnYz;


    /**
     * The what value of the countdown tick; it is also used in onDestroy to remove pending ticks.
     */
    private static final int REFRESH_CODE = 0;
    /**
     * Seconds left before resending; sendCode sets it to 60 when a code is sent.
     */
    private int remindTime = 59;

    /**
     * Set only when a code is requested, so verification uses the number entered at that time, not
     * the field's current text. It is null if no code was requested.
     */
    private String userName;
    private String smsCode;
    private String code;

    /**
     * A Handler created without a Looper uses the creating thread's looper, so ticks run on the
     * thread that built the activity.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case REFRESH_CODE:

                    // Each tick keeps the row unclickable so no second request starts during the
                    // countdown.
                    relYzm.setClickable(false);

                    // From 60 the ticks show 59 down to 0, one per second. The tick that finds 0
                    // stops, re-enables the row and shows the resend text.
                    if (remindTime == 0) {
                        handler.removeMessages(REFRESH_CODE);
                        relYzm.setClickable(true);
                        txtYzm.setText("重新发送");
                    } else {
                        remindTime--;
                        txtYzm.setText(remindTime + "秒后重新发送");
                        // Each tick schedules the next, so the countdown runs until it reaches 0
                        // or onDestroy removes the pending message.
                        handler.sendEmptyMessageDelayed(REFRESH_CODE, 1000);
                    }

                    break;
            }
        }
    };


    @Override
    protected void initView() {
        setContentView(R.layout.ui_new_phone);
        ButterKnife.inject(this);
        initTitle("重新绑定手机");

        relYzm.setOnClickListener(this);
        btnYz.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the handler does not update views after the activity is
        // gone.
        handler.removeMessages(REFRESH_CODE);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.rel_yzm) {

            userName = editPhone.getText().toString().trim();

            // Only a number that passes StringUtils.isTel is sent; otherwise the user sees a
            // toast.
            if (StringUtils.isTel(userName)) {
                sendCode();
            } else {
                showToast("请输入正确的手机号");
            }
        }

        if (v.getId() == R.id.btn_yz) {

            code = editCode.getText().toString().trim();

            if (StringUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else {
                // Passes the number from the last code request, not the field's current text.
                editPhone(userName,code);
            }
        }
    }

    private void editPhone(String userName, String code) {
        HttpMyApi.reBuidPhone(userName, code, new HttpRequestListener<LoginResponse>(LoginResponse.class) {

            @Override
            public void onResponse(LoginResponse response) {
                if (response.getStat().equals("1")) {


                    // Every profile field from the response overwrites the stored session,
                    // including the token.
                    UserPre.savaUserName(response.getData().getUserName());
                    UserPre.savaUserID(response.getData().getUserId() + "");
                    UserPre.savaUserHead(response.getData().getHeadPic());
                    UserPre.savaCorpStatus(response.getData().getCorpUserStatus());
                    UserPre.saveRealName(response.getData().getTrueName());
                    UserPre.saveUserToken(response.getData().getToken());
                    UserPre.savaUserIdCard(response.getData().getIdCard());
                    UserPre.savaSex(response.getData().getSex());

                    // A null invoice is stored as the JSON text "null", which UIMyInfo treats as
                    // no invoice.
                    UserPre.saveDefaultInvoice(new Gson().toJson(response.getData().getDefaultInvoice()));

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login", true);

                    // The stack is popped before UIMain starts, and this activity then finishes
                    // itself.
                    ActivityManager.getActivityManager().popAllActivity();

                    startActivity(UINewPhone.this, UIMain.class, bundle);

                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    private void sendCode() {
        HttpUserApi.getCode(userName, new HttpRequestListener<CodeResponse>(CodeResponse.class) {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UINewPhone.this, "获取中");
            }

            @Override
            public void onResponse(CodeResponse response) {
                LogUtil.e("st" + response.getStat() + "//" + response.getStat().equals("1"));
                if (response.getStat().equals("1")) {

                    smsCode = response.getData().getVerifyCode();

                    showToast("验证码已经下发");

                    // Starts the countdown ticks and sets the counter to 60, with the label
                    // showing the full time at once.
                    handler.sendEmptyMessage(REFRESH_CODE);
                    remindTime = 60;
                    txtYzm.setText(remindTime + "秒后重新发送");

                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }
}
