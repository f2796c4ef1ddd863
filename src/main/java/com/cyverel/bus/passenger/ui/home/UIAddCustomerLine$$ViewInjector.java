/*
 * Binds the views of UIAddCustomerLine's layout to its fields and later releases them. inject
 * looks up each id in source through the ButterKnife finder. Because the view is required, a
 * missing id fails at once, and the cast then fixes each field's widget type. reset nulls the same
 * five fields so the activity no longer holds its views.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIAddCustomerLine$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.home.UIAddCustomerLine target, Object source) {
    View view;
    // The description string is the field name the finder reports if R.id.edit_home is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.edit_home, "field 'editHome'");
    target.editHome = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_gs, "field 'editGs'");
    target.editGs = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_on_time, "field 'editOnTime'");
    target.editOnTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_off_time, "field 'editOffTime'");
    target.editOffTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (AutoButton) view;
  }

  public static void reset(com.cyverel.bus.passenger.ui.home.UIAddCustomerLine target) {
    target.editHome = null;
    target.editGs = null;
    target.editOnTime = null;
    target.editOffTime = null;
    target.btnSubmit = null;
  }
}
