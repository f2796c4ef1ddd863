/*
 * Binds the nine annotated view fields of UIBjDetail to views looked up by id in a source object,
 * and clears them again in reset. ButterKnife.inject(this) in UIBjDetail.initView reaches inject
 * after setContentView, so each id must already exist in the inflated ui_bj_detail layout.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIBjDetail$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.my.UIBjDetail target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so a missing view stops injection instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.bj_name, "field 'bjName'");
    target.bjName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_bj, "field 'relBj'");
    target.relBj = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'");
    target.txtBrand = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_car, "field 'txtCar'");
    target.txtCar = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_drivers, "field 'txtDrivers'");
    target.txtDrivers = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_flow, "field 'relFlow'");
    target.relFlow = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_bjr, "field 'txtBjr'");
    target.txtBjr = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = (AutoButton) view;
  }

  /**
   * Sets every injected field back to null; fields that are not injected, such as txtCarInfo,
   * mLayout and mData, are left untouched.
   */
  public static void reset(com.cyverel.bus.passenger.ui.my.UIBjDetail target) {
    target.txtPrice = null;
    target.bjName = null;
    target.relBj = null;
    target.txtBrand = null;
    target.txtCar = null;
    target.txtDrivers = null;
    target.relFlow = null;
    target.txtBjr = null;
    target.btnSure = null;
  }
}
