/*
 * Binds the six views that UIChoiceSeat marks with @InjectView. inject looks up each id in the
 * source, casts it and assigns the field, and reset clears all six back to null.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIChoiceSeat$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.home.UIChoiceSeat target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids fails with the quoted field
    // description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.grid_seat, "field 'gridSeat'");
    target.gridSeat = (GridView) view;
    view = finder.findRequiredView(source, R.id.lin_seat, "field 'linSeat'");
    target.linSeat = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_seat_remind, "field 'linSeatRemind'");
    target.linSeatRemind = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (AutoButton) view;
    view = finder.findRequiredView(source, R.id.txt_position, "field 'txtPosition'");
    target.txtPosition = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_remind, "field 'linRemind'");
    target.linRemind = (LinearLayout) view;
  }

  /**
   * Nulling the fields lets the target drop its view references; any later use of them sees null.
   */
  public static void reset(com.cyverel.bus.passenger.ui.home.UIChoiceSeat target) {
    target.gridSeat = null;
    target.linSeat = null;
    target.linSeatRemind = null;
    target.btnSubmit = null;
    target.txtPosition = null;
    target.linRemind = null;
  }
}
