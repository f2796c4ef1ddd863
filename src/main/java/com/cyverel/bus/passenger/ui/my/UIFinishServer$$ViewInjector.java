/*
 * Binds the return and evaluate rows of UIFinishServer by id, and reset sets both back to null.
 */
package com.cyverel.bus.passenger.ui.my;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class UIFinishServer$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UIFinishServer target, Object source) {
    target.relReturn = (RelativeLayout) finder.findRequiredView(source, R.id.rel_return, "field 'relReturn'");
    target.relEvaluate = (RelativeLayout) finder.findRequiredView(source, R.id.rel_evaluate, "field 'relEvaluate'");
  }

  public static void reset(UIFinishServer target) {
    target.relReturn = null;
    target.relEvaluate = null;
  }
}
