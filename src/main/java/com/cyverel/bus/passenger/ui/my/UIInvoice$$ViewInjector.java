/*
 * Binds the six view fields of UIInvoice by id from a given source: the empty-state panel, the
 * list, its pull-to-refresh frame, and the add-invoice row with its icon and label. reset sets
 * them back to null.
 */
package com.cyverel.bus.passenger.ui.my;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UIInvoice$$ViewInjector {
  /**
   * A missing id or a view of another type fails the matching lookup, and the message names the
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final UIInvoice target, Object source) {
    target.linNo = (LinearLayout) finder.findRequiredView(source, R.id.lin_no, "field 'linNo'");
    target.lvComm = (ListView) finder.findRequiredView(source, R.id.lv_comm, "field 'lvComm'");
    target.ptrComm = (PtrFrameLayout) finder.findRequiredView(source, R.id.ptr_comm, "field 'ptrComm'");
    target.imgAdd = (ImageView) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.txtAddInvoice = (TextView) finder.findRequiredView(source, R.id.txt_add_invoice, "field 'txtAddInvoice'");
    target.relAddInvoice = (RelativeLayout) finder.findRequiredView(source, R.id.rel_add_invoice, "field 'relAddInvoice'");
  }

  public static void reset(UIInvoice target) {
    target.linNo = null;
    target.lvComm = null;
    target.ptrComm = null;
    target.imgAdd = null;
    target.txtAddInvoice = null;
    target.relAddInvoice = null;
  }
}
