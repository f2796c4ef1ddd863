/*
 * Binds the nine TextView fields of UIMoreOrder by finding each view id in source through the
 * ButterKnife finder and casting it. reset nulls the same fields again.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class UIMoreOrder$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent from source; the field description it receives
     * names the field in that error, so a layout missing any one of these ids stops injection.
     */
    public static void inject(ButterKnife.Finder finder, UIMoreOrder target, Object source) {
        View view;
                view = finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'");
        target.txtBrand = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_seat, "field 'txtSeat'");
        target.txtSeat = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
        target.txtNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_bj, "field 'txtBj'");
        target.txtBj = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_fp, "field 'txtFp'");
        target.txtFp = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_fp_value, "field 'txtFpValue'");
        target.txtFpValue = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_fp_info, "field 'txtFpInfo'");
        target.txtFpInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_fp_area, "field 'txtFpArea'");
        target.txtFpArea = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_bz, "field 'txtBz'");
        target.txtBz = (TextView) view;
    }

    /**
     * Nulling the references lets the target drop its views; the list must match the fields bound
     * in inject.
     */
    public static void reset(UIMoreOrder target) {
        target.txtBrand = null;
        target.txtSeat = null;
        target.txtNumber = null;
        target.txtBj = null;
        target.txtFp = null;
        target.txtFpValue = null;
        target.txtFpInfo = null;
        target.txtFpArea = null;
        target.txtBz = null;
    }
}
