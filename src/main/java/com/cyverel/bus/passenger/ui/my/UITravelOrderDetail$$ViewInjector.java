/*
 * Binds every view field of the order detail screen to the layout view with the matching id, and
 * clears those fields again. inject looks each id up through the ButterKnife finder, casts the
 * view to the field's declared type and stores it on the target activity. reset sets the same 30
 * fields back to null. The two methods share no state, so a caller runs inject after the layout is
 * in place and reset when the views should be released.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

/**
 * Holds no fields of its own. Both methods work only on the target passed in, so one class serves
 * every instance of the activity.
 */
public class UITravelOrderDetail$$ViewInjector {
  /**
   * Lookups run in field order, and the first id missing from source stops the whole binding,
   * because findRequiredView fails instead of returning null. The quoted text such as "field
   * 'txtOrder'" is the field name that the failure reports.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.my.UITravelOrderDetail target, Object source) {
    // One local is reused for every lookup, since each view is stored on the target straight after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
    // The cast ties the layout to the field type: if the view under txt_order is not a TextView, a
    // ClassCastException ends the injection at this line.
    target.txtOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_jinru, "field 'imgJinru'");
    target.imgJinru = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_on_date, "field 'txtOnDate'");
    target.txtOnDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_off_date, "field 'txtOffDate'");
    target.txtOffDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_start_area, "field 'txtStartArea'");
    target.txtStartArea = (TextView) view;
    // The description repeats the field name exactly as declared, underscores included, so an
    // error names the real field.
    view = finder.findRequiredView(source, R.id.tv_back_area_tod, "field 'tv_back_area_tod'");
    target.tv_back_area_tod = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_end_area, "field 'txtEndArea'");
    target.txtEndArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_more, "field 'txtMore'");
    target.txtMore = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_bj, "field 'txtBj'");
    target.txtBj = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_bj, "field 'linBj'");
    // Container views are cast to the layout class the activity declares; changing the tag in the
    // layout XML needs the same change here.
    target.linBj = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txt_on_time, "field 'txtOnTime'");
    target.txtOnTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_off_time, "field 'txtOffTime'");
    target.txtOffTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_remind, "field 'txtRemind'");
    target.txtRemind = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_pay, "field 'txtPay'");
    target.txtPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_cancle, "field 'relCancle'");
    // The description spells this field as relCancle, matching the declaration rather than the id
    // text.
    target.relCancle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_pay, "field 'relPay'");
    target.relPay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_bottom_pay, "field 'relBottomPay'");
    target.relBottomPay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_bj, "field 'relBj'");
    target.relBj = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_fws, "field 'relFws'");
    target.relFws = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lin_fus, "field 'linFus'");
    target.linFus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txt_fus, "field 'txtFus'");
    target.txtFus = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_ljzf, "field 'txtLjzf'");
    target.txtLjzf = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject sets, in the same order. Any field added to inject needs
   * a matching line here, or it keeps its old view after reset.
   */
  public static void reset(com.cyverel.bus.passenger.ui.my.UITravelOrderDetail target) {
    target.txtOrder = null;
    target.imgJinru = null;
    target.txtState = null;
    target.txtDate = null;
    target.txtLine = null;
    target.txtOnDate = null;
    target.txtOffDate = null;
    target.txtStartArea = null;
    target.tv_back_area_tod = null;
    target.txtEndArea = null;
    target.imgMore = null;
    target.txtMore = null;
    target.txtBj = null;
    target.linBj = null;
    target.txtOnTime = null;
    target.txtOffTime = null;
    target.txtPrice = null;
    target.txtRemind = null;
    target.txtTime = null;
    target.txtPay = null;
    target.relCancle = null;
    target.txtCancel = null;
    target.relPay = null;
    target.relBottomPay = null;
    target.relBj = null;
    target.relFws = null;
    target.linFus = null;
    target.txtFus = null;
    target.txtPhone = null;
    target.txtLjzf = null;
  }
}
