/*
 * Company registration form: the user supplies the organization code and name, the legal
 * representative's name and ID number, and their own real name and ID card number, then submits
 * them through HttpUserApi.submitQyrz. The fields are bound by ButterKnife in onCreate through
 * UIQyrz$$ViewInjector. A successful reply refreshes the stored account fields in UserPre, clears
 * the activity stack and opens UIMain.
 */
package com.cyverel.bus.passenger.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.util.StringUtils;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIQyrz extends BaseActivity{

    @InjectView(R.id.edit_organization_code)
    EditText editOrganizationCode;
    @InjectView(R.id.edit_organization_name)
    EditText editOrganizationName;
    @InjectView(R.id.edit_corp_name)
    EditText editCorpName;
    @InjectView(R.id.edit_corp_code)
    EditText editCorpCode;
    @InjectView(R.id.edit_real_name)
    EditText editRealName;
    @InjectView(R.id.edit_id)
    EditText editId;
    @InjectView(R.id.btn_submit)
    AutoButton btnSubmit;


    /**
     * Trimmed copies of the form values, refreshed on each submit tap.
     */
    private String corpCode;
    private String corpName;
    private String legalName;
    private String legalIDCard;
    private String trueName;
    private String idCard;

    @Override
    protected void initView() {
        this.setContentView(R.layout.ui_qyrz);
        this.initTitle("企业入驻");


    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens here, after super.onCreate, and needs the layout from initView to be in
        // place; until then the annotated fields are null, and btnSubmit is used on the next line.
        ButterKnife.inject(this);
        btnSubmit.setOnClickListener(this);
        String realName = UserPre.getRealName();
        // If a real name is already stored, the name and ID card fields are filled from UserPre
        // and made non-focusable, so those stored values are what gets submitted.
        if(!StringUtils.isEmpty(realName)){
            editRealName.setText(realName);
            editRealName.setFocusable(false);
            editId.setText(UserPre.getUserIdCard());
            editId.setFocusable(false);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.btn_submit){
            trueName = editRealName.getText().toString().trim();
            idCard = editId.getText().toString().trim();
            // The legal representative's name and ID number are read from the fields named
            // editCorpName and editCorpCode, matching the prompts checked below.
            legalName = editCorpName.getText().toString().trim();
            legalIDCard = editCorpCode.getText().toString().trim();
            corpName = editOrganizationName.getText().toString().trim();
            corpCode = editOrganizationCode.getText().toString().trim();
            // Checks stop at the first failure with one toast, in this order: organization code,
            // organization name, legal representative, their ID number, real name, ID card.
            if(StringUtils.isEmpty(corpCode)){
                showToast("请填写组织机构");
                return;
            }
            // The organization code must be exactly 9 characters after trimming; 8 or 10 are both
            // rejected, and its content is not checked.
            if(corpCode.length()!=9){
                showToast("请填写9位组织机构代码");
                return;
            }
            if(StringUtils.isEmpty(corpName)){
                showToast("请填写组织机构名称");
                return;
            }
            if(StringUtils.isEmpty(legalName)){
                showToast("请填写法人代表");
                return;
            }
            if(StringUtils.isEmpty(legalIDCard)){
                showToast("请填写法人证件号码");
                return;
            }

            if(StringUtils.isEmpty(trueName)){
                showToast("真实姓名不能为空");
                return;
            }

            if(StringUtils.isEmpty(idCard)){
                showToast("身份证号码不能为空");
                return;
            }

            HttpUserApi.submitQyrz(trueName,idCard,corpName,corpCode,legalName,legalIDCard,new HttpRequestListener<LoginResponse>(LoginResponse.class){

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog(UIQyrz.this,"提交中...");
                }

                @Override
                public void onResponse(LoginResponse response) {
                    if(response.getStat().equals("1")){
                        showToast("提交成功");
                        // Unlike login, only the name, user id, head picture, company status, real
                        // name and ID card are refreshed; the token, sex and default invoice stay
                        // as stored.
                        UserPre.savaUserName(response.getData().getUserName());
                        UserPre.savaUserID(response.getData().getUserId() + "");
                        UserPre.savaUserHead(response.getData().getHeadPic());
                        UserPre.savaCorpStatus(response.getData().getCorpUserStatus());
                        UserPre.saveRealName(response.getData().getTrueName());
                        UserPre.savaUserIdCard(response.getData().getIdCard());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("login", true);
                        // Clears the stack and restarts UIMain with the "login" flag, as a
                        // successful login does.
                        ActivityManager.getActivityManager().popAllActivity();
                        startActivity(UIQyrz.this, UIMain.class,bundle);
                        finish();
                    }else{
                        showToast(response.getMessage());
                    }
                }
            });

        }

    }
}
