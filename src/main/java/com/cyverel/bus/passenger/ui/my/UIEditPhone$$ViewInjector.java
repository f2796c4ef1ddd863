/*
 * Binds the five view fields of UIEditPhone to views looked up by id in a given source, and sets
 * them back to null in reset. inject has to run before the screen reads any of these fields.
 */
package com.cyverel.bus.passenger.ui.my;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIEditPhone$$ViewInjector {
  /**
   * Every lookup is a required one, so a layout without one of these ids fails here, and the
   * message names the field.
   */
  public static void inject(ButterKnife.Finder finder, final UIEditPhone target, Object source) {
    target.txtPhone = (TextView) finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtYzm = (TextView) finder.findRequiredView(source, R.id.txt_yzm, "field 'txtYzm'");
    target.relYzm = (RelativeLayout) finder.findRequiredView(source, R.id.rel_yzm, "field 'relYzm'");
    target.editCode = (EditText) finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.btnYz = (AutoButton) finder.findRequiredView(source, R.id.btn_yz, "field 'btnYz'");
  }

  public static void reset(UIEditPhone target) {
    target.txtPhone = null;
    target.txtYzm = null;
    target.relYzm = null;
    target.editCode = null;
    target.btnYz = null;
  }
}
