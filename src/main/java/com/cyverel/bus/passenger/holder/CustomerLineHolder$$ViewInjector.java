/*
 * Binds the eight views of a custom-line list row into a CustomerLineHolder and clears them.
 * inject finds each id in source through the finder, casts it to the field's declared widget type
 * (TextView or LinearLayout) and stores it. reset sets the same eight fields back to null, which
 * drops the holder's references to those views.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CustomerLineHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent, so the layout passed in must contain every one of
   * these ids, and a view of another type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.CustomerLineHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_on_area, "field 'txtOnArea'");
    target.txtOnArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_hot, "field 'txtHot'");
    target.txtHot = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_to_area, "field 'txtToArea'");
    target.txtToArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lin_hot, "field 'linHot'");
    target.linHot = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lin_support, "field 'linSupport'");
    target.linSupport = (android.widget.LinearLayout) view;
  }

  public static void reset(com.cyverel.bus.passenger.holder.CustomerLineHolder target) {
    target.txtTime = null;
    target.txtOnArea = null;
    target.txtHot = null;
    target.txtToArea = null;
    target.txtNumber = null;
    target.linHot = null;
    target.txtName = null;
    target.linSupport = null;
  }
}
