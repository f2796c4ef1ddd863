/*
 * Binds the three views of a city list row into a CityHolder's fields and clears them again.
 * inject finds each id in source through the finder and casts it to the field's widget type, and
 * reset nulls the same fields.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CityHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here instead of leaving
   * a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.CityHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_choose, "field 'imgChoose'");
    target.imgChoose = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_city, "field 'relCity'");
    target.relCity = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.cyverel.bus.passenger.holder.CityHolder target) {
    target.txtName = null;
    target.imgChoose = null;
    target.relCity = null;
  }
}
