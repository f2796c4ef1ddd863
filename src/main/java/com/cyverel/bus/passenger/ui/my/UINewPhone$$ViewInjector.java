/*
 * Binds UINewPhone's phone and code inputs, the countdown label, the send-code row and the verify
 * button from source through the ButterKnife finder. reset nulls those five fields.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UINewPhone$$ViewInjector {
    /**
     * Required lookups: a missing id fails injection with the named field. The casts must match
     * the types of the layout's views.
     */
    public static void inject(ButterKnife.Finder finder, UINewPhone target, Object source) {
        View view;
                view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.txt_yzm, "field 'txtYzm'");
        target.txtYzm = (TextView) view;
        view = finder.findRequiredView(source, R.id.rel_yzm, "field 'relYzm'");
        target.relYzm = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.btn_yz, "field 'btnYz'");
        target.btnYz = (AutoButton) view;
    }

    /**
     * Clears every reference set in inject so the activity holds no views after reset.
     */
    public static void reset(UINewPhone target) {
        target.editPhone = null;
        target.txtYzm = null;
        target.relYzm = null;
        target.editCode = null;
        target.btnYz = null;
    }
}
