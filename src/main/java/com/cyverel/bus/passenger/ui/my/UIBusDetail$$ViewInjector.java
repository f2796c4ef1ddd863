/*
 * Binds the views of UIBusDetail for ButterKnife. inject looks up nine text views and seven image
 * views in the given source by layout id and stores each one in the matching field of the
 * activity. reset clears those same sixteen fields. inject has to run after the layout is set,
 * because every lookup is required.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class UIBusDetail$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is absent from source, and the quoted field text
   * names the field in that failure. The casts assume the layout declares a TextView or an
   * ImageView at each id, so changing a view type in the layout means changing the matching field
   * type here.
   */
  public static void inject(ButterKnife.Finder finder, UIBusDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_driver, "field 'txtDriver'");
    target.txtDriver = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_cp, "field 'txtCp'");
    target.txtCp = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_brand, "field 'txtBrand'");
    target.txtBrand = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_seat, "field 'txtSeat'");
    target.txtSeat = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_buy_date, "field 'txtBuyDate'");
    target.txtBuyDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_yyxz, "field 'txtYyxz'");
    target.txtYyxz = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_fp_value, "field 'txtFpValue'");
    target.txtFpValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_drivers, "field 'txtDrivers'");
    target.txtDrivers = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_xsz, "field 'imgXsz'");
    target.imgXsz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_yyz, "field 'imgYyz'");
    target.imgYyz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_cyzgz, "field 'imgCyzgz'");
    target.imgCyzgz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_jsz, "field 'imgJsz'");
    target.imgJsz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_clzmz, "field 'imgClzmz'");
    target.imgClzmz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_clcmz, "field 'imgClcmz'");
    target.imgClcmz = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_clnbz, "field 'imgClnbz'");
    target.imgClnbz = (ImageView) view;
  }

  /**
   * Sets every field that inject assigned back to null, so the activity keeps no references to its
   * old views.
   */
  public static void reset(UIBusDetail target) {
    target.txtDriver = null;
    target.txtCp = null;
    target.txtBrand = null;
    target.txtSeat = null;
    target.txtBuyDate = null;
    target.txtPhone = null;
    target.txtYyxz = null;
    target.txtFpValue = null;
    target.txtDrivers = null;
    target.imgXsz = null;
    target.imgYyz = null;
    target.imgCyzgz = null;
    target.imgJsz = null;
    target.imgClzmz = null;
    target.imgClcmz = null;
    target.imgClnbz = null;
  }
}
