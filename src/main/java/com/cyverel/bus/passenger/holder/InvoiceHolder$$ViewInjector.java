/*
 * Binds the nine views of an invoice list row into an InvoiceHolder and clears them. inject
 * resolves each id in source through the finder and casts it. There are three TextViews for title,
 * address and contact, three ImageViews for the delete, edit and default-check icons, and three
 * RelativeLayouts.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class InvoiceHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.InvoiceHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_gs_name, "field 'txtGsName'");
    target.txtGsName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_delete, "field 'relDelete'");
    target.relDelete = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'");
    target.imgEdit = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_edit, "field 'relEdit'");
    target.relEdit = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.img_cb, "field 'imgCb'");
    target.imgCb = (android.widget.ImageView) view;
    // cb_moren must be a RelativeLayout in the layout or this cast fails. The holder uses it as
    // the tap target for the default mark.
    view = finder.findRequiredView(source, R.id.cb_moren, "field 'cbMoren'");
    target.cbMoren = (android.widget.RelativeLayout) view;
  }

  /**
   * Nulls all nine fields that inject set.
   */
  public static void reset(com.cyverel.bus.passenger.holder.InvoiceHolder target) {
    target.txtGsName = null;
    target.txtArea = null;
    target.txtPhone = null;
    target.imgDelete = null;
    target.relDelete = null;
    target.imgEdit = null;
    target.relEdit = null;
    target.imgCb = null;
    target.cbMoren = null;
  }
}
