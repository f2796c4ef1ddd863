/*
 * Lets a signed-in user change their password: initView binds three text fields and the submit
 * button, onClick validates the trimmed inputs, and editPwd sends the old and new passwords
 * through HttpUserApi. The screen closes itself only when the server reports success; every other
 * outcome leaves it open with a toast.
 */
package com.cyverel.bus.passenger.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.StringUtils;

public class UIEditPwd extends BaseActivity{

    private EditText editPwd;
    private EditText editNewPwd;
    private EditText editPwdAgain;
    private Button btnPwd;

    private String pwd;
    private String pwdNew;
    private String pwdAgain;

    @Override
    protected void initView() {
        this.setContentView(R.layout.ui_edit_pwd);
        this.initTitle("修改密码");

        editPwd = (EditText) this.findViewById(R.id.edit_pwd);
        editNewPwd = (EditText) this.findViewById(R.id.edit_pwd_new);
        editPwdAgain = (EditText) this.findViewById(R.id.edit_pwd_again);
        btnPwd = (Button) this.findViewById(R.id.btn_edit_pwd);

        // The activity itself is passed as the click listener, so button taps reach onClick below.
        btnPwd.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.btn_edit_pwd){
            // All three values are trimmed, so leading or trailing spaces are dropped both before
            // the checks and in what is sent.
            pwd = editPwd.getText().toString().trim();
            pwdNew = editNewPwd.getText().toString().trim();
            pwdAgain = editPwdAgain.getText().toString().trim();
            // Checks run in order and stop at the first failure with a toast, so only one message
            // shows per tap; no minimum length is enforced on this screen.
            if(StringUtils.isEmpty(pwd)){
                showToast("请输入旧密码");
                return;
            }
            if(StringUtils.isEmpty(pwdNew)){
                showToast("请输入新密码");
                return;
            }
            if(StringUtils.isEmpty(pwdAgain)){
                showToast("请再次输入新密码");
                return;
            }

            // Only the two new-password entries are compared with each other; the old password is
            // not compared with anything locally.
            if(!pwdNew.equals(pwdAgain)){
                showToast("两次密码不相同");
                return;
            }
            editPwd(pwd,pwdNew);

        }
    }

    private void editPwd(String pwd,String newPwd){
        HttpUserApi.editPwd(pwd,newPwd,new HttpRequestListener<LoginResponse>(LoginResponse.class){
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIEditPwd.this,"密码修改中...");
            }

            @Override
            public void onResponse(LoginResponse response) {

                // A stat of "1" counts as success and finishes the activity; any other stat shows
                // the server's message and keeps the typed values in place.
                if(response.getStat().equals("1")){
                    showToast("修改成功");
                    finish();
                }else{
                    showToast(response.getMessage());
                }
            }
        });

    }

}
