/*
 * Binds the seven invoice form views of UIAddInvoice by id. inject fetches each through the finder
 * as a required view and casts it to its field's type, and reset clears the same seven fields.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class UIAddInvoice$$ViewInjector {
  /**
   * Lookups run in field declaration order; a missing id or a view of another type fails injection
   * at that field.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.my.UIAddInvoice target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_invoice_head, "field 'editInvoiceHead'");
    target.editInvoiceHead = (EditText) view;
    view = finder.findRequiredView(source, R.id.rb_fwf, "field 'rbFwf'");
    target.rbFwf = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_zxf, "field 'rbZxf'");
    target.rbZxf = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_invoice_value, "field 'rgInvoiceValue'");
    target.rgInvoiceValue = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = (EditText) view;
  }

  /**
   * Leaves no field holding a view once the target is torn down.
   */
  public static void reset(com.cyverel.bus.passenger.ui.my.UIAddInvoice target) {
    target.editInvoiceHead = null;
    target.rbFwf = null;
    target.rbZxf = null;
    target.rgInvoiceValue = null;
    target.editName = null;
    target.editPhone = null;
    target.editArea = null;
  }
}
