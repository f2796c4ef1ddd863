package com.cyverel.bus.passenger.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.AppContext;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.entity.json.MessageResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpUserApi;
import com.cyverel.bus.passenger.ui.my.UIAccount;
import com.cyverel.bus.passenger.ui.my.UIFreeOrder;
import com.cyverel.bus.passenger.ui.my.UIMfsj;
import com.cyverel.bus.passenger.ui.my.UIMyInfo;
import com.cyverel.bus.passenger.ui.my.UISms;
import com.cyverel.bus.passenger.ui.my.UITravelOrder;
import com.cyverel.bus.passenger.ui.setting.UISetting;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.ui.user.UIQyxx;
import com.cyverel.bus.passenger.ui.user.UIQyrz;
import com.cyverel.bus.passenger.ui.user.UISmrz;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.image.ImageLoaderUtil;
import com.cyverel.bus.passenger.widget.dialog.HeadPickDialogFragment;

import org.hybridsquad.android.library.BitmapUtil;

/**
 * 我 界面
 */
public class MyFragment extends BaseFragment {
	private ImageView imgHeader;
	private TextView txtUserName;// 名字
	private TextView txtQyrz;
	private ImageView imgQyrz;
	private ImageView imgSex;//男，女图标
	private TextView txtSmrz;
	private TextView txtRealName;

	private ImageView ivMfbc;
	private ImageView ivMfsj;
	private ImageView ivMfbs;
	@Override
	protected void onFragmentCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ui_my_frgment);
	}

	@Override
	protected void initView() {
		imgHeader = (ImageView) findViewById(R.id.img_header);
		txtRealName = (TextView) findViewById(R.id.txt_real_name);
		txtUserName = (TextView) findViewById(R.id.txt_user_name);
		imgQyrz = (ImageView) findViewById(R.id.img_qyrz);
		txtQyrz = (TextView) findViewById(R.id.txt_qyrz);
		imgSex = (ImageView) findViewById(R.id.img_sex);
		txtQyrz.setOnClickListener(this);
		txtSmrz = (TextView) findViewById(R.id.txt_smrz);
        //消息提示
		ivMfbc = (ImageView) findViewById(R.id.iv_message_mfbc);
		ivMfsj = (ImageView) findViewById(R.id.iv_message_mfsj);
		ivMfbs = (ImageView) findViewById(R.id.iv_message_mfbs);
		
		initTitle("我的", "设置", false, "#ff333333");
		txtUserName.setOnClickListener(this);
		imgHeader.setOnClickListener(this);
		findViewById(R.id.rel_smrz).setOnClickListener(this);
		findViewById(R.id.rel_mfbc).setOnClickListener(this);
		findViewById(R.id.rel_mfsj).setOnClickListener(this);
		findViewById(R.id.rel_lybs).setOnClickListener(this);
		findViewById(R.id.rel_grzl).setOnClickListener(this);
		findViewById(R.id.rel_my_sms).setOnClickListener(this);// 我的消息
		findViewById(R.id.rel_zhgl).setOnClickListener(this);// 账号管理
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}
	

	/**
	 * Runs on every return to this tab. The name, badges, avatar and unread dots are re-read here,
	 * so changes made in the screens opened below show up after coming back.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// A logged-out user is recognised by userName equal to the placeholder 立即登录 together with
		// an empty realName.
		String userName = UserPre.getUserName();
		txtUserName.setText(userName);
		String realName = UserPre.getRealName();
		LogUtil.e("realName"+realName+"userName"+userName);
		// This corp-status block sets txtQyrz first. The login-state block below runs after it and
		// has the final say over txtQyrz and txtSmrz, so keep this order.
		if (UserPre.getCorpStatus() == 2) {
			imgQyrz.setVisibility(View.VISIBLE);
			txtQyrz.setVisibility(View.GONE);
			txtSmrz.setVisibility(View.VISIBLE);
		} else if (UserPre.getCorpStatus() == 0 || UserPre.getCorpStatus() == 1) {
			imgQyrz.setVisibility(View.GONE);
			txtQyrz.setVisibility(View.VISIBLE);
		}else {
			imgQyrz.setVisibility(View.GONE);
		}
		
		// 未登录
		if (realName.equals("") && userName.equals("立即登录")) {
			txtRealName.setText("立即登录");
			txtUserName.setVisibility(View.INVISIBLE);
			txtQyrz.setVisibility(View.GONE);
			txtSmrz.setVisibility(View.GONE);
		} else if (realName.equals("") && !userName.equals("立即登录")) {// 已登录，无真实姓名
			txtRealName.setText(userName);
			txtQyrz.setVisibility(View.VISIBLE);
			txtSmrz.setVisibility(View.GONE);
		} else if (!realName.equals("") && UserPre.getCorpStatus()!=2) {
			txtRealName.setText(realName);
			txtUserName.setText(userName);
			txtQyrz.setVisibility(View.VISIBLE);
			txtUserName.setVisibility(View.VISIBLE);
			txtSmrz.setVisibility(View.VISIBLE);
		} else {
			txtRealName.setText(realName);
			txtUserName.setText(userName);
			txtQyrz.setVisibility(View.GONE);
			txtUserName.setVisibility(View.VISIBLE);
			txtSmrz.setVisibility(View.VISIBLE);
		}
		LogUtil.e("sex"+UserPre.getSex());
		// Sex 1 shows the male icon and 0 the female icon. -1 and any other value hide the icon.
		if (UserPre.getSex()!=-1) {
			if (UserPre.getSex()==1) {
				    imgSex.setVisibility(View.VISIBLE);
					imgSex.setImageResource(R.mipmap.men);
			}else if(UserPre.getSex()==0){
				
				imgSex.setVisibility(View.VISIBLE);
				
				imgSex.setImageResource(R.mipmap.women);
			}else{
				imgSex.setVisibility(View.GONE);
			}
				
		}else {
			imgSex.setVisibility(View.GONE);
		}
		txtRealName.setOnClickListener(this);
		ImageLoaderUtil.displayHead(UserPre.getUserHead(), imgHeader,
				R.mipmap.moren);
		requestMessageState();//提示消息状态，1为未读
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A user ID of "0" means logged out. Each guarded entry then opens UILogin instead of its
		// own screen; settings is never guarded.
		switch (v.getId()) {
		case R.id.img_header:
			// 未登录时先登录
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				onUserHeadUpdateAction();
			}
			break;
		case R.id.txt_real_name:
			// Only the logged-out placeholder text reacts. A click on a real name does nothing.
			if (txtRealName.getText().toString().trim().equals("立即登录")) {
				startActivity(getActivity(), UILogin.class);
			}
			break;
		case R.id.txt_qyrz:// 企业认证
			LogUtil.e("企业认证");
			if (UserPre.getUserID().equals("0")) {// 未登录
				startActivity(getActivity(), UILogin.class);
			} else {
				LogUtil.e("企业认证"+UserPre.getCorpStatus());
				// Status 1 opens UIQyxx, and 0 or -1 opens UIQyrz. Status 2 or any other value
				// does nothing.
				if (UserPre.getCorpStatus() != -1&& UserPre.getCorpStatus()==1) {// 获取信息
					startActivity(getActivity(), UIQyxx.class);
				} else if(UserPre.getCorpStatus() == 0 || UserPre.getCorpStatus() == -1) {// 新建
					startActivity(getActivity(), UIQyrz.class);
				}
			}

			break;
		case R.id.rel_mfbc:// 免费包车
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				// Marks bizType 2, the ivMfbc dot, as read before leaving. The dot is fetched
				// again in onResume on return.
				setMessageState(2);
				startActivity(getActivity(), UIFreeOrder.class);
			}

			break;
		case R.id.rel_mfsj:
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				// bizType 3 belongs to the ivMfsj dot.
				setMessageState(3);
				startActivity(getActivity(), UIMfsj.class);
			}

			break;
		case R.id.rel_lybs:// 旅游班车
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				// bizType 1 belongs to the ivMfbs dot.
				setMessageState(1);
				startActivity(getActivity(), UITravelOrder.class);
			}

			break;
		case R.id.rel_my_sms:// 消息列表
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				startActivity(getActivity(), UISms.class);
			}

			break;
		case R.id.rel_grzl:// 个人资料
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				startActivity(getActivity(), UIMyInfo.class);
			}

			break;
		case R.id.rel_smrz:// 实名认证
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				startActivity(getActivity(), UISmrz.class);
			}

			break;
		case R.id.rel_zhgl:// 账号管理
			if (UserPre.getUserID().equals("0")) {
				startActivity(getActivity(), UILogin.class);
			} else {
				startActivity(getActivity(), UIAccount.class);
			}

			break;
		case R.id.txt_action_right:// 设置
			startActivity(getActivity(), UISetting.class);
			break;
		default:
			break;
		}
	}

	/**
	 * The picked head is saved and shown locally before the upload. The local avatar therefore
	 * stays changed even when the server reports failure.
	 */
	private void onUserHeadUpdateAction() {
		HeadPickDialogFragment.show(getActivity(),
				new HeadPickDialogFragment.HeadPickListener() {
					@Override
					public void onHeadPick(final Uri headUri) {
						LogUtil.e("headUri"+headUri.toString());
						UserPre.savaUserHead(headUri.toString());
						ImageLoaderUtil.displayHead(headUri.toString(),
								imgHeader, R.mipmap.moren);
						// Sets the decoded bitmap directly so the new head appears at once.
						imgHeader.setImageBitmap(BitmapUtil
								.decodeUriAsBitmap(getActivity(), headUri));
						HttpUserApi.uploadAvatar("" + headUri,
								new HttpRequestListener<LoginResponse>(LoginResponse.class) {
									@Override
									public void onResponse(
											LoginResponse response) {
										// Stat "1" is success; any other value only shows a toast
										// and keeps the local head.
										if (response.getStat().equals("1")) {

											ImageLoaderUtil.displayHead(
													headUri.toString(),
													imgHeader, R.mipmap.moren);

										} else {
											AppContext.showToast("上次失败");
										}
									}
								});

					}
				});
	}
	
	//请求消息状态，判断是否有未读信息
	private void requestMessageState(){
		HttpUserApi.messageState(new HttpRequestListener<MessageResponse>(MessageResponse.class) {
			@Override
			public void onResponse(MessageResponse response) {
				System.out.println("skfkljdasfa:"+response);
				System.out.println("skfkljdasfa:"+response.getData().size());
				// Each entry maps bizType to a dot: 2 to ivMfbc, 3 to ivMfsj and 1 to ivMfbs.
				// Status 1 means unread and shows the dot. Any other status hides it with
				// INVISIBLE, so the row keeps its layout. Other bizTypes are ignored, and a dot
				// with no entry keeps its previous state.
				for (int i = 0; i < response.getData().size(); i++) {
					System.out.println("getBizType:"+response.getData().get(i).getBizType()+"----->getStatus()"+response.getData().get(i).getStatus());
					if (response.getData().get(i).getBizType()==2) {
						if (response.getData().get(i).getStatus()==1) {
							ivMfbc.setVisibility(View.VISIBLE);
						}else{
							ivMfbc.setVisibility(View.INVISIBLE);
						}
					}else if (response.getData().get(i).getBizType()==3) {
						if (response.getData().get(i).getStatus()==1) {
							ivMfsj.setVisibility(View.VISIBLE);
						}else{
							ivMfsj.setVisibility(View.INVISIBLE);
						}
					}else if (response.getData().get(i).getBizType()==1) {
						if (response.getData().get(i).getStatus()==1) {
							ivMfbs.setVisibility(View.VISIBLE);
						}else{
							ivMfbs.setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		});
		}
	
	//设置消息的状态
	private void setMessageState(int type){
		// The response is not read. The dot changes only on the next requestMessageState.
		HttpUserApi.setMessageState(type, new HttpRequestListener<MessageResponse>() {
			@Override
			public void onResponse(MessageResponse response) {
			}
			});
	}
	
}
