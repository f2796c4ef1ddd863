/*
 * Wires the view fields of the UITravelOrder activity to widgets in an inflated layout, and later
 * clears them. inject looks up each view by resource id through the supplied finder, casts it to
 * the field's declared type and stores it on the target. reset sets those same 27 fields back to
 * null. The activity calls ButterKnife.inject(this) right after setContentView, so every id looked
 * up here must exist in that layout by then.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UITravelOrder$$ViewInjector {
    /**
     * Fills the fields in a fixed order. The first id the finder cannot resolve fails the whole
     * call, so any fields after it stay unassigned. source is whatever the finder searches; when
     * the activity injects itself, that is the activity.
     */
    public static void inject(ButterKnife.Finder finder, final UITravelOrder target, Object source) {
        View view;
        // The quoted text names the field only for the error raised when the id is missing. It
        // plays no part in the lookup itself.
        view = finder.findRequiredView(source, R.id.edit_line, "field 'editLine'");
        target.editLine = (EditText) view;
        view = finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'");
        target.txtBrand = (TextView) view;
        view = finder.findRequiredView(source, R.id.rel_brand, "field 'relBrand'");
        target.relBrand = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.txt_user_number, "field 'txtUserNumber'");
        target.txtUserNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_user_car, "field 'txtUserCar'");
        target.txtUserCar = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_reduce, "field 'imgReduce'");
        target.imgReduce = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rel_reduce_car, "field 'relReduceCar'");
        target.relReduceCar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.img_add_car, "field 'imgAddCar'");
        target.imgAddCar = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rel_add_car, "field 'relAddCar'");
        // This cast is to the app's AutoRelativeLayout, not the platform RelativeLayout. The
        // widget declared for rel_add_car must be that class, or the cast throws
        // ClassCastException.
        target.relAddCar = (AutoRelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
        target.rbAll = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb_company, "field 'rbCompany'");
        target.rbCompany = (RadioButton) view;
        // From here on, the lookup and the cast happen in one expression instead of going through
        // the shared view variable. The result is the same.
        target.rgInvoiceValue = (RadioGroup) finder.findRequiredView(source, R.id.rg_invoice_value, "field 'rgInvoiceValue'");
        target.relOnTime = (RelativeLayout) finder.findRequiredView(source, R.id.rel_on_time, "field 'relOnTime'");
        target.relOffTime = (RelativeLayout) finder.findRequiredView(source, R.id.rel_off_time, "field 'relOffTime'");
        target.txtOnArea = (TextView) finder.findRequiredView(source, R.id.txt_on_area, "field 'txtOnArea'");
        target.relOnArea = (RelativeLayout) finder.findRequiredView(source, R.id.rel_on_area, "field 'relOnArea'");
        target.txtToArea = (TextView) finder.findRequiredView(source, R.id.txt_to_area, "field 'txtToArea'");
        target.relToArea = (RelativeLayout) finder.findRequiredView(source, R.id.rel_to_area, "field 'relToArea'");
        target.relBackArea = (RelativeLayout) finder.findRequiredView(source, R.id.rel_back_area, "field 'relBackArea'");
        target.tvBackArea = (TextView) finder.findRequiredView(source, R.id.tv_back_area, "field 'tvBackArea'");
        target.txtFp = (TextView) finder.findRequiredView(source, R.id.txt_fp, "field 'txtFp'");
        target.relFp = (RelativeLayout) finder.findRequiredView(source, R.id.rel_fp, "field 'relFp'");
        target.txtCustomerPrice = (TextView) finder.findRequiredView(source, R.id.txt_customer_price, "field 'txtCustomerPrice'");
        target.relPrice = (RelativeLayout) finder.findRequiredView(source, R.id.rel_price, "field 'relPrice'");
        target.editRemind = (EditText) finder.findRequiredView(source, R.id.edit_remind, "field 'editRemind'");
        target.txtOnTime = (TextView) finder.findRequiredView(source, R.id.txt_on_time, "field 'txtOnTime'");
        target.txtOffTime = (TextView) finder.findRequiredView(source, R.id.txt_off_time, "field 'txtOffTime'");
    }

    /**
     * Drops the widget references so the target no longer holds them. It must cover every field
     * inject assigns. It needs no finder or source because it does no lookups.
     */
    public static void reset(UITravelOrder target) {
        target.editLine = null;
        target.txtBrand = null;
        target.relBrand = null;
        target.txtUserNumber = null;
        target.txtUserCar = null;
        target.imgReduce = null;
        target.relReduceCar = null;
        target.imgAddCar = null;
        target.relAddCar = null;
        target.rbAll = null;
        target.rbCompany = null;
        target.rgInvoiceValue = null;
        target.relOnTime = null;
        target.relOffTime = null;
        target.txtOnArea = null;
        target.relOnArea = null;
        target.txtToArea = null;
        target.relToArea = null;
        target.relBackArea = null;
        target.tvBackArea = null;
        target.txtFp = null;
        target.relFp = null;
        target.txtCustomerPrice = null;
        target.relPrice = null;
        target.editRemind = null;
        target.txtOnTime = null;
        target.txtOffTime = null;
    }
}
