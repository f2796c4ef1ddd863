/*
 * Binds ChoiceInvoiceHolder's check icon and three text fields to views with matching ids in
 * source. Each lookup is required, so a missing id fails and names the field.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class ChoiceInvoiceHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.ChoiceInvoiceHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = (ImageView) view;

    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_invoice_info, "field 'txtInvoiceInfo'");
    target.txtInvoiceInfo = (TextView) view;
  }

  /**
   * Clears all four references so the holder no longer points at the inflated views.
   */
  public static void reset(com.cyverel.bus.passenger.holder.ChoiceInvoiceHolder target) {
    target.imgCheck = null;
    target.txtName = null;
    target.txtArea = null;
    target.txtInvoiceInfo = null;
  }
}
