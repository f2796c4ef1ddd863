/*
 * Registration screen: the user enters a phone number, requests an SMS code, picks a sex and sets
 * a password. getCode asks the server for a code, stores the code it returns in smsCode and starts
 * a countdown on the code button, driven by the handler. The register branch of onClick checks the
 * input against that stored code before regist submits it. On success regist saves the returned
 * user data to UserPre, pops the tracked activities and opens UIMain. The sex field follows the
 * radio group and is sent with the registration.
 */
package com.cyverel.bus.passenger.ui.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.CodeResponse;
import com.cyverel.bus.passenger.entity.json.RegistResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;

/**
 * 注册页面
 */
public class UIRegist extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

	private EditText editUserName,editCode,editPwd;
	private TextView txtXY,txtLogin;
	private Button btnRegist,btnCode;
	private RadioGroup rgSex;
	private RadioButton rbMan,rbWoman;
	private String userName,smsCode,code,pwd;

	// 验证码按钮倒计时，每秒减一
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REFRESH_CODE:
				btnCode.setClickable(false);
				String time = btnCode.getText().toString().trim();
				int t = Integer.valueOf(time);
				if(t==0){
					handler.removeMessages(REFRESH_CODE);
					btnCode.setClickable(true);
					btnCode.setText("获取验证码");
				}else{
					btnCode.setText(""+(t-1));
					handler.sendEmptyMessageDelayed(REFRESH_CODE, 1000);
				}
				break;
			default:
				break;
			}
		};
	};
	
	private static final int REFRESH_CODE = 0;
	
	/**
	 * 1 for man and 0 for woman, as set in onCheckedChanged; the starting value 1 is the same as
	 * choosing man.
	 */
	private int sex = 1;
	
	@Override
	protected void initView() {
		setContentView(R.layout.ui_regist);
		initTitle("注册");
		editUserName = (EditText)findViewById(R.id.edit_username);
		editCode = (EditText)findViewById(R.id.edit_code);
		editPwd = (EditText)findViewById(R.id.edit_pwd);
		txtXY = (TextView)findViewById(R.id.txt_bszj_xy);
		txtLogin = (TextView)findViewById(R.id.txt_login);
		btnCode = (Button)findViewById(R.id.btn_code);
		btnRegist = (Button)findViewById(R.id.btn_regist);
		rgSex = (RadioGroup)findViewById(R.id.rg_sex);
		rbMan = (RadioButton)findViewById(R.id.rb_man);
		rbWoman = (RadioButton)findViewById(R.id.rb_woman);
		rgSex.setOnCheckedChangeListener(this);
		txtXY.setOnClickListener(this);
		txtLogin.setOnClickListener(this);
		btnRegist.setOnClickListener(this);
		btnCode.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any queued tick so the countdown stops touching btnCode once the activity is
		// destroyed.
		handler.removeMessages(REFRESH_CODE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_code:
			userName = editUserName.getText().toString().trim();
			if(!StringUtils.isTel(userName)){
				showToast("请输入正确的手机号！");
			}else{
				getCode(userName);
			}
			break;
		// Checks run in this order and stop at the first failure: phone format, code not empty,
		// password not empty, password at least 6 characters after trimming, and the entered code
		// equal to smsCode. If no code has been obtained yet, smsCode is null, equals returns
		// false and the wrong-code message is shown.
		case R.id.btn_regist:
			userName = editUserName.getText().toString().trim();
			code = editCode.getText().toString().trim();
			pwd = editPwd.getText().toString().trim();
			if(!StringUtils.isTel(userName)){
				showToast("请输入正确的手机号！");
			}else if(StringUtils.isEmpty(code)){
				showToast("验证码不能为空！");
			}else if(StringUtils.isEmpty(pwd)){
				showToast("密码不能为空");
			}else if(pwd.length()<6){
				showToast("密码长度不能少于6位");
			}else if(!code.equals(smsCode)){
				showToast("请输入正确的验证码！");
			}else{
				regist(userName,code,pwd);
			}
			break;
		case R.id.txt_bszj_xy:
			startActivity(this, UIXY.class);
			break;
		case R.id.txt_login:
			finish();
		default:
			break;
		}
	}
	
	/**
	 * 提交注册信息
	 */
	private void regist(String phone,String code,String pwd) {
		HttpUserApi.register(phone, pwd, code, sex, new HttpRequestListener<RegistResponse>(RegistResponse.class) {
			@Override
			public void onStart() {
				super.onStart();
				showLoadingDialog(UIRegist.this, "提交中...");
			}
			
			@Override
			public void onResponse(RegistResponse response) {
				if(response.getStat().equals("1")){
					UserPre.savaUserID(response.getData().getUserId());
					UserPre.savaUserName(response.getData().getUserName());
					UserPre.saveUserToken(response.getData().getToken());
					UserPre.savaSex(response.getData().getSex());
					Bundle bundle = new Bundle();
					bundle.putBoolean("login", true);
					// The user data is saved first; then the tracked activities are popped and
					// UIMain is started with the login flag set to true.
					ActivityManager.getActivityManager().popAllActivity();
					startActivity(UIRegist.this, UIMain.class, bundle);
				}else{
					showToast(response.getMessage());
				}
			}
		});
	}
	
	/**
	 * 获取验证码
	 */
	private void getCode(String phone) {
		HttpUserApi.getCode(phone, new HttpRequestListener<CodeResponse>(CodeResponse.class) {
			@Override
			public void onStart() {
				super.onStart();
				showLoadingDialog(UIRegist.this, "获取中");
			}
			@Override
			public void onResponse(CodeResponse response) {
				LogUtil.e("st"+response.getStat()+"//"+response.getStat().equals("1"));
				if(response.getStat().equals("1")){
					smsCode = response.getData().getVerifyCode();
					showToast("验证码已经下发");
					// The text 60 set next is the starting count that the handler reads when the
					// queued message runs.
					handler.sendEmptyMessage(REFRESH_CODE);
					btnCode.setText("60");
				}else{
					showToast(response.getMessage());
				}
			}
		});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Drawable myImage = this.getResources().getDrawable(R.mipmap.icon_signinsignup_gouxuan_small);
		if (checkedId == R.id.rb_woman) {
			rbWoman.setCompoundDrawablesWithIntrinsicBounds(myImage, null, null, null);
			rbMan.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			sex = 0;
		} else if (checkedId == R.id.rb_man) {
			rbMan.setCompoundDrawablesWithIntrinsicBounds(myImage, null, null, null);
			rbWoman.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			sex = 1;
		}
	}

}
