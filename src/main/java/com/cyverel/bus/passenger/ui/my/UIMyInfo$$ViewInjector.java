/*
 * Binds UIMyInfo's four profile TextViews, the invoice row layout and the default-invoice TextView
 * from source via the ButterKnife finder. reset nulls each of those six fields again.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UIMyInfo$$ViewInjector {
    /**
     * Each lookup is required, so a layout lacking any of these ids makes injection fail, naming
     * the field in the error.
     */
    public static void inject(ButterKnife.Finder finder, UIMyInfo target, Object source) {
        View view;
                view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
        target.txtSex = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile'");
        target.txtMobile = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_id_card, "field 'txtIdCard'");
        target.txtIdCard = (TextView) view;
        view = finder.findRequiredView(source, R.id.rel_fp, "field 'relFp'");
        target.relFp = (AutoRelativeLayout) view;
        view = finder.findRequiredView(source, R.id.txt_default_fp, "field 'txtDefaultFp'");
        target.txtDefaultFp = (TextView) view;
    }

    /**
     * Must null exactly the fields set in inject so the activity keeps no view references
     * afterwards.
     */
    public static void reset(UIMyInfo target) {
        target.txtSex = null;
        target.txtMobile = null;
        target.txtName = null;
        target.txtIdCard = null;
        target.relFp = null;
        target.txtDefaultFp = null;
    }
}
