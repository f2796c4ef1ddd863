/*
 * Binds the eleven views of UIOrderMfbc's layout to its fields, and clears them again. inject
 * looks up each view by id in the source and casts it to the field's type. reset sets every one of
 * those fields back to null so the activity keeps no view references.
 */
package com.cyverel.bus.passenger.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIOrderMfbc$$ViewInjector
{
  /**
   * findRequiredView is given a field description for its error when an id is missing. Each cast
   * must match the widget class in the layout, so changing a widget type in the XML without
   * changing the field here fails at runtime with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, UIOrderMfbc target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.recy_line, "field 'recyLine'");
    target.recyLine = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.txt_on_time, "field 'txtOnTime'");
    target.txtOnTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_one, "field 'imgOne'");
    target.imgOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_on_time, "field 'relOnTime'");
    target.relOnTime = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_on_bc, "field 'txtOnBc'");
    target.txtOnBc = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_two, "field 'imgTwo'");
    target.imgTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_on_bc, "field 'relOnBc'");
    target.relOnBc = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_seat, "field 'txtSeat'");
    target.txtSeat = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_three, "field 'imgThree'");
    target.imgThree = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rel_seat, "field 'relSeat'");
    target.relSeat = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (AutoButton) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, so a field added to one method must also be
   * added to the other.
   */
  public static void reset(UIOrderMfbc target)
  {
    target.recyLine = null;
    target.txtOnTime = null;
    target.imgOne = null;
    target.relOnTime = null;
    target.txtOnBc = null;
    target.imgTwo = null;
    target.relOnBc = null;
    target.txtSeat = null;
    target.imgThree = null;
    target.relSeat = null;
    target.btnSubmit = null;
  }
}
