/*
 * Real-name verification screen. When UserPre holds no real name it shows an entry form for name
 * and ID number; otherwise it shows the stored name and a partly masked ID. Submitting sends both
 * to the server. On success the values the server returns are stored in UserPre and the screen
 * closes.
 */
package com.cyverel.bus.passenger.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.StringUtils;

/**
 * 实名认证
 */
public class UISmrz extends BaseActivity {

	private TextView txtTrueName,txtId;
	private EditText editName,editId;
	private LinearLayout linNoSmrz,linHasSmrz;
	private Button btnSubmit;
	
	private String name="",id="";

	@Override
	protected void initView() {
		setContentView(R.layout.ui_smrz);
		initTitle("实名认证");
		linNoSmrz = (LinearLayout)findViewById(R.id.lin_no_smrz);
		linHasSmrz = (LinearLayout)findViewById(R.id.lin_has_smrz);
		editName = (EditText)findViewById(R.id.edit_real_name);
		editId = (EditText)findViewById(R.id.edit_id);
		btnSubmit = (Button)findViewById(R.id.btn_finish_smrz);
		txtTrueName = (TextView)findViewById(R.id.txt_ture_name);
		txtId = (TextView)findViewById(R.id.txt_id_card);
		btnSubmit.setOnClickListener(this);
		if (UserPre.getRealName().equals("")) {
			linHasSmrz.setVisibility(View.GONE);
			linNoSmrz.setVisibility(View.VISIBLE);
		} else {
			linHasSmrz.setVisibility(View.VISIBLE);
			linNoSmrz.setVisibility(View.GONE);
			
			txtTrueName.setText(UserPre.getRealName());
			String userIdCard = UserPre.getUserIdCard();
			StringBuffer sb = new StringBuffer(userIdCard);
			// 隐藏身份证号中间部分
			try {
				sb.replace(6, 14, "********");
			} catch (Exception e) {
			}
			txtId.setText(sb.toString());
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.btn_finish_smrz:
			name = editName.getText().toString().trim();
			id = editId.getText().toString().trim();
			if(StringUtils.isEmpty(name)){
				showToast("请输入真实姓名");
			}else if(StringUtils.isEmpty(id)){
				showToast("请输入身份证号码");
			}else{
				// Only reached when both trimmed fields are non-empty; the name and ID that get
				// stored come from the response rather than from the typed text.
				HttpUserApi.submitSmrz(name,id,new HttpRequestListener<LoginResponse>(LoginResponse.class) {
					@Override
					public void onResponse(LoginResponse response) {
						if(response.getStat().equals("1")){
							UserPre.saveRealName(response.getData().getTrueName());
							UserPre.savaUserIdCard(response.getData().getIdCard());
							finish();
						}else {
							showToast(response.getMessage());
						}
					}
				});
			}
			break;
		}
		
	}

}
