/*
 * Shows the stored profile from UserPre: name, mobile, a masked ID number and the title of the
 * default invoice. The invoice title is read in initView and read again in onResume. Because of
 * that, a change made in UIInvoice, which the invoice row opens, shows on return.
 */
package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

/**
 * 个人资料
 */
public class UIMyInfo extends BaseActivity {

    @InjectView(R.id.txt_sex)
    TextView txtSex;
    @InjectView(R.id.txt_mobile)
    TextView txtMobile;
    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.txt_id_card)
    TextView txtIdCard;
    @InjectView(R.id.rel_fp)
    AutoRelativeLayout relFp;
    @InjectView(R.id.txt_default_fp)
    TextView txtDefaultFp;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_my_info);
        ButterKnife.inject(this);
        initTitle("个人资料");

        txtName.setText(UserPre.getRealName());
        txtMobile.setText(UserPre.getUserName());

        String userIdCard = UserPre.getUserIdCard();
        StringBuffer sb = new StringBuffer(userIdCard);
        try {
            // Replaces indexes 6 to 13 with eight asterisks, so "123456789012345678" becomes
            // "123456********5678". A shorter value past index 6 is cut at its end. Under six
            // characters, replace throws and the catch leaves the number unmasked.
            sb.replace(6, 14, "********");
        } catch (Exception e) {

        }
        txtIdCard.setText(sb.toString());

        String defaultInvoice = UserPre.getDefaultInvoice();

        // Both "" and "null" count as no invoice. "null" is what Gson.toJson writes for a null
        // invoice, as UINewPhone stores it.
        if (!defaultInvoice.equals("") && !defaultInvoice.equals("null")) {
            LoginResponse.Data.DefaultInvoice data = new Gson().fromJson(defaultInvoice, LoginResponse.Data.DefaultInvoice.class);

            // Deserialises the stored JSON on each call rather than caching it.
            txtDefaultFp.setText(data.getInvoiceTitle());
        } else {
            txtDefaultFp.setText("");
        }


        findViewById(R.id.rel_fp).setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initView lookup so a default invoice chosen in UIInvoice appears when this
        // screen resumes.
        String defaultInvoice = UserPre.getDefaultInvoice();

        if (!defaultInvoice.equals("") && !defaultInvoice.equals("null")) {
            LoginResponse.Data.DefaultInvoice data = new Gson().fromJson(defaultInvoice, LoginResponse.Data.DefaultInvoice.class);

            txtDefaultFp.setText(data.getInvoiceTitle());
        } else {
            txtDefaultFp.setText("");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only rel_fp is handled here.
        super.onClick(v);
        if (v.getId() == R.id.rel_fp) {
            startActivity(this, UIInvoice.class);
        }
    }
}
