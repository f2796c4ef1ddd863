/*
 * Binds the views of the order detail screen to fields of a UIOrderDetail and clears them again.
 * inject looks up each of the fourteen views by resource id through the given finder, casts it and
 * stores it in the matching field. reset sets the same fields back to null so the target no longer
 * holds the views. The finder decides how the source object is searched.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class UIOrderDetail$$ViewInjector {
  /**
   * Each lookup is required, so the finder fails with the quoted field description when an id is
   * absent from source. Each cast throws ClassCastException if the layout declares a different
   * widget type. Twelve fields are TextViews; the last two are RelativeLayouts that UIOrderDetail
   * uses as click targets.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.my.UIOrderDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
    target.txtOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_car_time, "field 'txtCarTime'");
    target.txtCarTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_start_area, "field 'txtStartArea'");
    target.txtStartArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_end_area, "field 'txtEndArea'");
    target.txtEndArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_order_time, "field 'txtOrderTime'");
    target.txtOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_classes, "field 'txtClasses'");
    target.txtClasses = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_seat, "field 'txtSeat'");
    target.txtSeat = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_driver, "field 'txtDriver'");
    target.txtDriver = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_car_info, "field 'txtCarInfo'");
    target.txtCarInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_devier, "field 'txtDevier'");
    target.txtDevier = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_buy_again, "field 'relBuyAgain'");
    target.relBuyAgain = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_cancle, "field 'relCancle'");
    target.relCancle = (RelativeLayout) view;
  }

  /**
   * Nulls every field that inject filled, in the same order. After this the target must not touch
   * those views until inject runs again.
   */
  public static void reset(com.cyverel.bus.passenger.ui.my.UIOrderDetail target) {
    target.txtOrder = null;
    target.txtState = null;
    target.txtCarTime = null;
    target.txtStartArea = null;
    target.txtEndArea = null;
    target.txtOrderTime = null;
    target.txtClasses = null;
    target.txtSeat = null;
    target.txtNumber = null;
    target.txtDriver = null;
    target.txtCarInfo = null;
    target.txtDevier = null;
    target.relBuyAgain = null;
    target.relCancle = null;
  }
}
