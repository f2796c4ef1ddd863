/*
 * Binds the seat icon, the number text and the frame of a SeatHolder to the views with matching
 * ids in the given source, and reset sets all three to null.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class SeatHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SeatHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_seat, "field 'imgSeat'");
    target.imgSeat = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_seat, "field 'txtSeat'");
    target.txtSeat = (TextView) view;
    // The frame must be a FrameLayout; a view of another type under this id fails the cast.
    view = finder.findRequiredView(source, R.id.frg_seat, "field 'frgSeat'");
    target.frgSeat = (FrameLayout) view;
  }

  public static void reset(SeatHolder target) {
    target.imgSeat = null;
    target.txtSeat = null;
    target.frgSeat = null;
  }
}
