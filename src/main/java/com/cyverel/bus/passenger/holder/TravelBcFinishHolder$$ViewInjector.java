/*
 * Binds the five TextViews and the two action areas of a TravelBcFinishHolder to the views with
 * matching ids in the given source. reset sets all seven fields back to null.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class TravelBcFinishHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TravelBcFinishHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_car_info, "field 'txtCarInfo'");
    target.txtCarInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = (TextView) view;
    // The buy-again and evaluate areas must be RelativeLayouts, or the cast fails. Their click
    // listeners are attached later by the holder, not here.
    view = finder.findRequiredView(source, R.id.rel_buy_again, "field 'relBuyAgain'");
    target.relBuyAgain = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_evaluate, "field 'relEvaluate'");
    target.relEvaluate = (RelativeLayout) view;
  }

  public static void reset(TravelBcFinishHolder target) {
    target.txtLine = null;
    target.txtState = null;
    target.txtCarInfo = null;
    target.txtDate = null;
    target.txtPrice = null;
    target.relBuyAgain = null;
    target.relEvaluate = null;
  }
}
