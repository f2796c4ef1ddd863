/*
 * Final step of password recovery: it takes the phone number and code handed over by UIFindPWD,
 * asks for a new password twice, and calls HttpUserApi.forgotPwd. A successful reply also signs
 * the user in: the returned account data is written to UserPre, the activity stack is cleared
 * through ActivityManager, and UIMain is started.
 */
package com.cyverel.bus.passenger.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.UIMain;

public class UIFindPwdFinsh extends BaseActivity{

    private EditText editPwd;
    private EditText editPwdAgain;
    private Button btnFinish;

    private String pwd;
    private String pwdAgain;

    private String userName;
    private String code;

    @Override
    protected void initView() {
        this.setContentView(R.layout.ui_find_pwd_next);
        this.initTitle("找回密码");
        // The activity expects to be started with extras holding "phone" and "code"; if it is
        // started without extras, getExtras returns null and the next line throws.
        Bundle bundle = this.getIntent().getExtras();
        userName = bundle.getString("phone");
        code = bundle.getString("code");

        editPwd = (EditText) this.findViewById(R.id.edit_pwd);
        editPwdAgain = (EditText) this.findViewById(R.id.edit_pwd_again);
        btnFinish = (Button) this.findViewById(R.id.btn_finish);

        btnFinish.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.btn_finish:
                pwd = editPwd.getText().toString().trim();
                pwdAgain = editPwdAgain.getText().toString().trim();
                // Both entries must be at least 6 characters after trimming, checked before
                // equality; for example "12345" typed twice fails here even though the two match.
                if(!(pwd.length()>=6&&pwdAgain.length()>=6)){
                    showToast("密码长度不能少于6位！");
                    return;
                }
                if(!pwd.equals(pwdAgain)){
                    showToast("两次输入的密码不相同！");
                    return;
                }
                forgotPwd(userName, pwd, code);
                break;
        }
    }

    private void forgotPwd(String userName, String pwd, String code) {
        HttpUserApi.forgotPwd(userName, pwd, code, new HttpRequestListener<LoginResponse>(LoginResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIFindPwdFinsh.this, "提交中...");
            }

            @Override
            public void onResponse(LoginResponse response) {

                if (response.getStat().equals("1")) {
                    // Stores the same account fields as a normal login, including the token and
                    // the default invoice serialized to JSON with Gson, so the app treats the user
                    // as signed in.
                    UserPre.savaUserName(response.getData().getUserName());
                    UserPre.savaUserID(response.getData().getUserId() + "");
                    UserPre.savaUserHead(response.getData().getHeadPic());
                    UserPre.savaCorpStatus(response.getData().getCorpUserStatus());
                    UserPre.saveRealName(response.getData().getTrueName());
                    UserPre.saveUserToken(response.getData().getToken());
                    UserPre.savaUserIdCard(response.getData().getIdCard());
                    UserPre.savaSex(response.getData().getSex());
                    UserPre.saveDefaultInvoice(new Gson().toJson(response.getData().getDefaultInvoice()));
                    showToast("修改成功");
                    // Clears the back stack before opening UIMain so the recovery screens cannot
                    // be returned to; unlike UILogin, no "login" flag is passed.
                    ActivityManager.getActivityManager().popAllActivity();
                    startActivity(UIFindPwdFinsh.this, UIMain.class);
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }
}
