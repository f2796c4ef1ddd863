/*
 * Binds the thirteen views of the settings layout into UISetting's fields and clears them again.
 * inject runs through ButterKnife.inject in UISetting.initView. It looks each id up in source with
 * findRequiredView, which fails with the quoted field name when the id is missing, then casts the
 * view to the field's type. reset sets every field back to null in the same order.
 */
package com.cyverel.bus.passenger.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UISetting$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final UISetting target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_about, "field 'relAbout'");
    target.relAbout = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_city, "field 'relCity'");
    target.relCity = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_ewm, "field 'relEwm'");
    target.relEwm = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_shared, "field 'relShared'");
    target.relShared = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_tell, "field 'txtTell'");
    target.txtTell = (TextView) view;
    // rel_tell is cast to a plain RelativeLayout while the other rows are AutoRelativeLayout, so a
    // layout change must keep each view's class assignable to its field or the cast throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.rel_tell, "field 'relTell'");
    target.relTell = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_remind, "field 'relRemind'");
    target.relRemind = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity'");
    target.txtCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_update, "field 'relUpdate'");
    target.relUpdate = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_xy, "field 'relXy'");
    target.relXy = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_yjfk, "field 'relYjfk'");
    target.relYjfk = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_exit, "field 'relExit'");
    target.relExit = (AutoRelativeLayout) view;
  }

  public static void reset(UISetting target) {
    // After reset the fields are null, so code touching them must not run until inject is called
    // again.
    target.relAbout = null;
    target.relCity = null;
    target.relEwm = null;
    target.relShared = null;
    target.txtPhone = null;
    target.txtTell = null;
    target.relTell = null;
    target.relRemind = null;
    target.txtCity = null;
    target.relUpdate = null;
    target.relXy = null;
    target.relYjfk = null;
    target.relExit = null;
  }

}
