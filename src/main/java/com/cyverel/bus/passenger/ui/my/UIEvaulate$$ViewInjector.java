/*
 * Fills the nine view fields of UIEvaulate (line label, three rating bars with their captions,
 * comment box and submit button) from views looked up by id in a given source. reset sets them all
 * back to null.
 */
package com.cyverel.bus.passenger.ui.my;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIEvaulate$$ViewInjector {
  /**
   * Each required lookup fails when the layout lacks the id, and the failure message names the
   * field. The cast fails when the view has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final UIEvaulate target, Object source) {
    target.txtLine = (TextView) finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtFwpj = (TextView) finder.findRequiredView(source, R.id.txt_fwpj, "field 'txtFwpj'");
    target.rbFwpf = (RatingBar) finder.findRequiredView(source, R.id.rb_fwpf, "field 'rbFwpf'");
    target.txtCnhj = (TextView) finder.findRequiredView(source, R.id.txt_cnhj, "field 'txtCnhj'");
    target.rbCnhj = (RatingBar) finder.findRequiredView(source, R.id.rb_cnhj, "field 'rbCnhj'");
    target.txtCkpf = (TextView) finder.findRequiredView(source, R.id.txt_ckpf, "field 'txtCkpf'");
    target.rbCkpf = (RatingBar) finder.findRequiredView(source, R.id.rb_ckpf, "field 'rbCkpf'");
    target.editEvaulate = (EditText) finder.findRequiredView(source, R.id.edit_evaulate, "field 'editEvaulate'");
    target.btnSubmit = (AutoButton) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
  }

  /**
   * After reset, any use of these fields by the screen throws a NullPointerException until inject
   * runs again.
   */
  public static void reset(UIEvaulate target) {
    target.txtLine = null;
    target.txtFwpj = null;
    target.rbFwpf = null;
    target.txtCnhj = null;
    target.rbCnhj = null;
    target.txtCkpf = null;
    target.rbCkpf = null;
    target.editEvaulate = null;
    target.btnSubmit = null;
  }
}
