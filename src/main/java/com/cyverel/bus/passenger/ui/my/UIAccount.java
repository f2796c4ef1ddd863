/*
 * Account screen that shows the stored username partly masked and opens the password or phone
 * editing screen when its row is tapped.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.user.UIEditPwd;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UIAccount extends BaseActivity {


    @InjectView(R.id.rel_edit_pwd)
    AutoRelativeLayout relEditPwd;
    @InjectView(R.id.txt_phone)
    TextView txtPhone;
    @InjectView(R.id.rel_edit_phone)
    AutoRelativeLayout relEditPhone;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_account);
        // Must run after setContentView so the annotated fields are found in the inflated layout;
        // the listener and text calls below rely on them being set.
        ButterKnife.inject(this);
        initTitle("账号管理");
        // Both rows use this activity as their listener, so their taps arrive in onClick below.
        relEditPwd.setOnClickListener(this);

        String userName = UserPre.getUserName();
        StringBuffer sb = new StringBuffer(userName);
        // Replaces indexes 3 to 6 (four characters) with four asterisks, so "12345678901" becomes
        // "123****8901". A null name, or one shorter than 3 characters, throws.
        sb.replace(3,7,"****");
        userName = sb.toString();
        txtPhone.setText(userName);
        relEditPhone.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; each id check then opens one editing
        // screen.
        super.onClick(v);
        if (v.getId()==R.id.rel_edit_pwd){
            startActivity(this,UIEditPwd.class);
        }
        if (v.getId()== R.id.rel_edit_phone){
            startActivity(this,UIEditPhone.class);
        }

    }
}
