/*
 * Binds the price label and the two payment-method rows of a UIPay by resource id, and reset
 * clears those three fields again.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UIPay$$ViewInjector {
  /**
   * Each lookup is required. Both rows are cast to the project's AutoRelativeLayout, so the layout
   * must declare that type for them.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.my.UIPay target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_wxzf, "field 'relWxzf'");
    target.relWxzf = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rel_zfbzf, "field 'relZfbzf'");
    target.relZfbzf = (AutoRelativeLayout) view;
  }

  public static void reset(com.cyverel.bus.passenger.ui.my.UIPay target) {
    target.txtPrice = null;
    target.relWxzf = null;
    target.relZfbzf = null;
  }
}
