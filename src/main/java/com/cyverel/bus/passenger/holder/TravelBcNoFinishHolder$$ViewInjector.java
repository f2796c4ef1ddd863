/*
 * Binds each of the holder's annotated view fields to its view in an inflated layout, and clears
 * them again. inject looks up every id through ButterKnife's Finder, which fails with the quoted
 * field description when a required view is absent, then casts the view to the field's declared
 * type. reset nulls the same ten fields so the holder drops its view references.
 * ButterKnife.inject locates this class by the holder's name plus the $$ViewInjector suffix.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.infteh.comboseekbar.ComboSeekBar;
import com.cyverel.bus.passenger.R;

public class TravelBcNoFinishHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TravelBcNoFinishHolder target, Object source) {
    View view;
    // The quoted string is used only in the error message raised when R.id.txt_line is missing
    // from source.
    view = finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_car_nfo, "field 'txtCarNfo'");
    target.txtCarNfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_user, "field 'txtUser'");
    target.txtUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.seek, "field 'seek'");
    // The cast must match the layout's widget; any other view type at R.id.seek throws
    // ClassCastException here.
    target.seek = (ComboSeekBar) view;
    view = finder.findRequiredView(source, R.id.rel_cancle, "field 'relCancle'");
    target.relCancle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_view_bj, "field 'relViewBj'");
    target.relViewBj = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_bj, "field 'txtBj'");
    target.txtBj = (TextView) view;
  }

  /**
   * Must mirror inject field by field; a field set there but not cleared here keeps its view
   * referenced after reset.
   */
  public static void reset(TravelBcNoFinishHolder target) {
    target.txtLine = null;
    target.txtState = null;
    target.txtCancel = null;
    target.txtCarNfo = null;
    target.txtDate = null;
    target.txtUser = null;
    target.seek = null;
    target.relCancle = null;
    target.relViewBj = null;
    target.txtBj = null;
  }
}
