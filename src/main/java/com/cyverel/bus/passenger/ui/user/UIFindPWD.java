/*
 * First step of password recovery: the user enters a phone number, requests an SMS code with
 * getCode, types it in, and Next opens UIFindPwdFinsh with the phone and code. getCode keeps the
 * server's code in smsCode and starts a countdown on the code button through handler, and Next
 * proceeds only when the typed code equals smsCode, so a successful getCode must come first.
 * onDestroy cancels any pending countdown tick.
 */
package com.cyverel.bus.passenger.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.CodeResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;

public class UIFindPWD extends BaseActivity {

    private EditText editUserName;
    private EditText editCode;
    private Button btnCode;
    private Button btnNext;

    private String username;
    private String code;
    private String smsCode;
    private static final int REFRESH_CODE =0;


    // Counts the code button down once per second until it can be clicked again
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_CODE:
                    btnCode.setClickable(false);
                    // The remaining seconds live only in the button's text and are parsed back on
                    // each tick, so the label must be a number whenever a tick is handled.
                    String time = btnCode.getText().toString().trim();
                    int t = Integer.valueOf(time);
                    // Trace: the label starts at 60, the first tick shows 59, and one tick per
                    // second follows down to 0; the tick after that restores the label and
                    // clickability, about 60 seconds in all.
                    if(t==0){
                        handler.removeMessages(REFRESH_CODE);
                        btnCode.setClickable(true);
                        btnCode.setText("获取验证码");
                    }else{
                        t--;
                        btnCode.setText(""+t);
                        handler.sendEmptyMessageDelayed(REFRESH_CODE,1000);
                    }

                    break;
            }
        }
    };

    @Override
    protected void initView() {
        this.setContentView(R.layout.ui_find_pwd);
        this.initTitle("找回密码");

        editUserName = (EditText) this.findViewById(R.id.edit_username);
        editCode = (EditText) this.findViewById(R.id.edit_code);
        btnCode = (Button) this.findViewById(R.id.btn_code);
        btnNext = (Button) this.findViewById(R.id.btn_next);

        username = editUserName.getText().toString().trim();

        btnCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the delayed messages stop touching btnCode once the activity is
        // destroyed.
        handler.removeMessages(REFRESH_CODE);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.btn_code:
                username = editUserName.getText().toString().trim();
                // Only a phone number that passes StringUtils.isTel may request a code.
                if(!StringUtils.isTel(username)){
                    showToast("请输入正确的手机号");
                    return;
                }
                getCode(username);
                break;
            case R.id.btn_next:
                username = editUserName.getText().toString().trim();
                code = editCode.getText().toString().trim();
                if(!StringUtils.isTel(username)){
                    showToast("请输入正确的手机号");
                    return;
                }
                if(StringUtils.isEmpty(code)){
                    showToast("验证码不能为空！");
                    return;
                }

                LogUtil.e("checking verification code");
                // If no code was fetched, smsCode is null and equals returns false, so the user
                // cannot continue.
                if(!code.equals(smsCode)){
                    showToast("请输入正确的验证码！");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("phone", username);
                // UIFindPwdFinsh reads the keys "phone" and "code"; at this point smsCode equals
                // the typed code.
                bundle.putString("code", smsCode);
                this.startActivity(UIFindPWD.this, UIFindPwdFinsh.class, bundle);

                break;
        }
    }


    private void check(String username,String code){

    }

    private void  getCode(String userName){
        HttpUserApi.getCode(userName, new HttpRequestListener<CodeResponse>(CodeResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIFindPWD.this, "获取中");
            }

            @Override
            public void onResponse(CodeResponse response) {
                LogUtil.e("st"+response.getStat()+"//"+response.getStat().equals("1"));
                if (response.getStat().equals("1")) {
                    smsCode= response.getData().getVerifyCode();
                    LogUtil.e("smscode received");
                    showToast("验证码已经下发");
                    // The tick is queued before the label is set to 60; when this callback runs on
                    // the handler's main thread, the tick is handled only after it returns, so it
                    // reads 60.
                    handler.sendEmptyMessage(REFRESH_CODE);
                    btnCode.setText("60");


                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

}
