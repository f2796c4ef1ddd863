/*
 * Binds the six views of an order row into a FreeBcNoFinishHolder and nulls them again in reset.
 * There are four TextViews for the date, time and two stations, and two RelativeLayouts that act
 * as tap targets.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class FreeBcNoFinishHolder$$ViewInjector {
  /**
   * Each id is required and cast to the field's type, so the layout must provide all six with
   * matching widget classes.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.FreeBcNoFinishHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_car_date, "field 'txtCarDate'");
    target.txtCarDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_car_time, "field 'txtCarTime'");
    target.txtCarTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_start_area, "field 'txtStartArea'");
    target.txtStartArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_end_area, "field 'txtEndArea'");
    target.txtEndArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rel_buy_again, "field 'relBuyAgain'");
    target.relBuyAgain = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_cancle, "field 'relCancle'");
    target.relCancle = (android.widget.RelativeLayout) view;
  }

  /**
   * Nulls the six fields in the same order that inject set them.
   */
  public static void reset(com.cyverel.bus.passenger.holder.FreeBcNoFinishHolder target) {
    target.txtCarDate = null;
    target.txtCarTime = null;
    target.txtStartArea = null;
    target.txtEndArea = null;
    target.relBuyAgain = null;
    target.relCancle = null;
  }
}
