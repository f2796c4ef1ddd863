/*
 * Binds the eight views of an MfsjHolder row and clears them. inject looks up each id in source
 * through the finder and casts it to the field's type: one ImageView, five TextViews for state,
 * date, car number and the two addresses, and two RelativeLayouts. Those are the cancel tap target
 * and the block whose visibility the holder toggles.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MfsjHolder$$ViewInjector {
  /**
   * A missing id fails at findRequiredView and a wrong widget type fails at the cast, before any
   * later field is set.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.MfsjHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_plane, "field 'imgPlane'");
    target.imgPlane = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_car_number, "field 'txtCarNumber'");
    target.txtCarNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_start_area, "field 'txtStartArea'");
    target.txtStartArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_end_area, "field 'txtEndArea'");
    target.txtEndArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rel_cancle, "field 'relCancle'");
    target.relCancle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_cancle_state, "field 'relCancleState'");
    target.relCancleState = (android.widget.RelativeLayout) view;
  }

  /**
   * Clears the same eight fields that inject filled.
   */
  public static void reset(com.cyverel.bus.passenger.holder.MfsjHolder target) {
    target.imgPlane = null;
    target.txtState = null;
    target.txtDate = null;
    target.txtCarNumber = null;
    target.txtStartArea = null;
    target.txtEndArea = null;
    target.relCancle = null;
    target.relCancleState = null;
  }
}
