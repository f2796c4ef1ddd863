/*
 * Binds the order screen's twelve widgets to the activity's fields and clears them again. inject
 * looks up each view id in source through the ButterKnife finder, casts the view to the field's
 * type and stores it on target, and reset sets the same twelve fields back to null. inject has to
 * run after the layout holding these ids is set, and after reset the fields must be injected again
 * before any of them is used.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UIMfsjOrder$$ViewInjector {
  /**
   * findRequiredView is ButterKnife's required lookup, so an id missing from source fails here
   * instead of leaving a null field; the description string names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.home.UIMfsjOrder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_choose_time, "field 'txtChooseTime'");
    target.txtChooseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_chooce_time, "field 'relChooceTime'");
    target.relChooceTime = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_on_area, "field 'editOnArea'");
    target.editOnArea = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_off_area, "field 'editOffArea'");
    target.editOffArea = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_branch, "field 'et_branch'");
    target.et_branch = (EditText) view;
    view = finder.findRequiredView(source, R.id.txt_user_number, "field 'txtUserNumber'");
    target.txtUserNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_reduce, "field 'imgReduce'");
    target.imgReduce = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_reduce, "field 'relReduce'");
    // The cast needs the view with id rel_reduce to be an AutoRelativeLayout in the layout; a
    // plain RelativeLayout there would throw ClassCastException.
    target.relReduce = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_add, "field 'relAdd'");
    target.relAdd = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_remind, "field 'editRemind'");
    target.editRemind = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_star_yd, "field 'btnStarYd'");
    target.btnStarYd = (AutoButton) view;
  }

  /**
   * Drops every reference that inject set, so the views are no longer held through these fields.
   */
  public static void reset(com.cyverel.bus.passenger.ui.home.UIMfsjOrder target) {
    target.txtChooseTime = null;
    target.relChooceTime = null;
    target.editOnArea = null;
    target.editOffArea = null;
    target.et_branch = null;
    target.txtUserNumber = null;
    target.imgReduce = null;
    target.relReduce = null;
    target.imgAdd = null;
    target.relAdd = null;
    target.editRemind = null;
    target.btnStarYd = null;
  }
}
