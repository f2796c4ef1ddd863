/*
 * Binds UIAccount's three view fields to the layout. inject looks each one up by id in the source
 * through the finder, which requires the view to exist, and casts it to the field's type; reset
 * sets all three back to null.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UIAccount$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.my.UIAccount target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_edit_pwd, "field 'relEditPwd'");
    target.relEditPwd = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_edit_phone, "field 'relEditPhone'");
    target.relEditPhone = (AutoRelativeLayout) view;
  }

  public static void reset(com.cyverel.bus.passenger.ui.my.UIAccount target) {
    target.relEditPwd = null;
    target.txtPhone = null;
    target.relEditPhone = null;
  }
}
