/*
 * Binds the three views that UIChoiceInvoice marks with @InjectView. inject finds each id in the
 * source, casts the view to the field's type and stores it on the target, and reset sets the same
 * fields back to null.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.MyListView;

public class UIChoiceInvoice$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.home.UIChoiceInvoice target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids stops at the first missing view.
    view = finder.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice'");
    target.cbInvoice = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.lv_invoice, "field 'lvInvoice'");
    target.lvInvoice = (MyListView) view;
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = (ScrollView) view;
  }

  public static void reset(com.cyverel.bus.passenger.ui.home.UIChoiceInvoice target) {
    target.cbInvoice = null;
    target.lvInvoice = null;
    target.sv = null;
  }
}
