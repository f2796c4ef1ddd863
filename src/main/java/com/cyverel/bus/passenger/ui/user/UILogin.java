/*
 * Signs a user in with a phone number and password. onClick routes three actions: the register
 * button opens UIRegist, the title's right-hand action opens UIFindPWD, and the login button
 * validates the phone and calls login. On success the account data returned by HttpUserApi.login
 * is stored in UserPre, and the finish flag read from the intent decides whether to reset to
 * UIMain or just close and return to the caller.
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
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;

public class UILogin extends BaseActivity {

    private EditText editUserName;
    private EditText editPwd;

    private Button btnRegist;
    private Button btnLogin;

    private String userName;
    private String pwd;
    /**
     * When true, a successful login clears the activity stack and opens UIMain; when false, it
     * only closes this screen. Not to be confused with the finish() method.
     */
    private boolean finish;

    @Override
    protected void initView() {
        this.setContentView(R.layout.ui_login);
        this.initTitle("登录", "忘记密码", true);

        editUserName = (EditText) this.findViewById(R.id.edit_username);
        editPwd = (EditText) this.findViewById(R.id.edit_pwd);
        btnRegist = (Button) this.findViewById(R.id.btn_regist);
        btnLogin = (Button) this.findViewById(R.id.btn_login);

        btnLogin.setOnClickListener(this);
        btnRegist.setOnClickListener(this);

        // Defaults to true: a missing key yields the default, and with no extras at all getExtras
        // returns null, the call throws, and the catch sets true.
        try {
            finish = this.getIntent().getExtras().getBoolean("finish", true);
        } catch (Exception e) {
            finish = true;
        }

    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_regist:
                this.startActivity(this, UIRegist.class);
                break;
            case R.id.btn_login:
                userName = editUserName.getText().toString().trim();
                pwd = editPwd.getText().toString().trim();
                // Only the phone number is checked locally; the password goes to login as typed
                // and trimmed, even if empty.
                if (!StringUtils.isTel(userName)) {
                    showToast("请输入正确的手机号！");
                    return;
                }
                login(userName, pwd);
                break;
            // Clicks on the title's right-hand action arrive with this id and open password
            // recovery.
            case R.id.txt_action_right:
                this.startActivity(this, UIFindPWD.class);
                break;
        }
    }

    private void login(String userName, String pwd) {
        HttpUserApi.login(userName, pwd, new HttpRequestListener<LoginResponse>(LoginResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UILogin.this, "登录中...");
            }

            @Override
            public void onResponse(LoginResponse response) {
                LogUtil.e(response + "");
                if (response.getStat().equals("1")) {
                    LogUtil.e("userId" + response.getData().getUserId());
                    // Stores the session, including the token and the default invoice as Gson
                    // JSON; UIFindPwdFinsh writes the same set of fields.
                    UserPre.savaUserName(response.getData().getUserName());
                    UserPre.savaUserID(response.getData().getUserId() + "");
                    UserPre.savaUserHead(response.getData().getHeadPic());
                    UserPre.savaCorpStatus(response.getData().getCorpUserStatus());
                    UserPre.saveRealName(response.getData().getTrueName());
                    UserPre.saveUserToken(response.getData().getToken());
                    UserPre.savaUserIdCard(response.getData().getIdCard());
                    UserPre.savaSex(response.getData().getSex());
                    UserPre.saveDefaultInvoice(new Gson().toJson(response.getData().getDefaultInvoice()));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login", true);
                    // The "login" flag reaches UIMain only on this path; the other path returns to
                    // the screen that opened this one.
                    if (finish) {
                        ActivityManager.getActivityManager().popAllActivity();
                        startActivity(UILogin.this, UIMain.class, bundle);
                        finish();
                    } else {
                        finish();
                    }

                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }


}
