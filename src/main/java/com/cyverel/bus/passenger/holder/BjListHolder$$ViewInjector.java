/*
 * Binds BjListHolder's four text fields to views found by id in source, and reset clears them
 * again.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class BjListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.BjListHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from source, so a
    // layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'");
    target.txtBrand = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_car, "field 'txtCar'");
    target.txtCar = (TextView) view;
  }

  /**
   * Drops the view references so the holder no longer holds the inflated views.
   */
  public static void reset(com.cyverel.bus.passenger.holder.BjListHolder target) {
    target.txtTime = null;
    target.txtPrice = null;
    target.txtBrand = null;
    target.txtCar = null;
  }
}
