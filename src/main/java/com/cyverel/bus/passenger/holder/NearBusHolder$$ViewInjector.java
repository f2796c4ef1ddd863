/*
 * Binds the three TextViews of a NearBusHolder to the views with matching ids in the given source,
 * and reset clears them again.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class NearBusHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NearBusHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is missing and names the field in its message; the cast
    // then expects a TextView.
    view = finder.findRequiredView(source, R.id.txt_on_area, "field 'txtOnArea'");
    target.txtOnArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_to_area, "field 'txtToArea'");
    target.txtToArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
    target.txtOrder = (TextView) view;
  }

  public static void reset(NearBusHolder target) {
    target.txtOnArea = null;
    target.txtToArea = null;
    target.txtOrder = null;
  }
}
