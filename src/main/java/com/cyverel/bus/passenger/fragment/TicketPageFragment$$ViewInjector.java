/*
 * Generated binding for TicketPageFragment: ButterKnife.inject in onCreateView fills its ten view
 * fields from the inflated view, and ButterKnife.reset in onDestroyView clears them.
 */
package com.cyverel.bus.passenger.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

// Generated code from Butter Knife. Do not modify!
public class TicketPageFragment$$ViewInjector {
  /**
   * Looks up every annotated id in source and assigns it to the matching TicketPageFragment field.
   * findRequiredView throws if an id is missing from the layout, so each id here must exist in
   * view_ticket.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.fragment.TicketPageFragment target, Object source) {
    // One temporary is reused for every lookup, and each cast throws ClassCastException if the
    // layout's view type differs from the field type.
    View view;
    // The string argument only names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.txt_number, "field 'txtNumber'");
    target.txtNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_seat_number, "field 'txtSeatNumber'");
    target.txtSeatNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_start, "field 'txtStart'");
    target.txtStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_end, "field 'txtEnd'");
    target.txtEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_time, "field 'relTime'");
    target.relTime = (RelativeLayout) view;
    // imgEwm is the view that Create2QR later draws the 2D code bitmap into.
    view = finder.findRequiredView(source, R.id.img_ewm, "field 'imgEwm'");
    target.imgEwm = (ImageView) view;
    // txtPosition receives the one-based "n/total" page label.
    view = finder.findRequiredView(source, R.id.txt_position, "field 'txtPosition'");
    target.txtPosition = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_remind, "field 'txtRemind'");
    target.txtRemind = (TextView) view;
  }

  /**
   * Nulls every bound field so the fragment holds no views from a destroyed hierarchy; the next
   * onCreateView binds them again.
   */
  public static void reset(com.cyverel.bus.passenger.fragment.TicketPageFragment target) {
    target.txtNumber = null;
    target.txtSeatNumber = null;
    target.txtStart = null;
    target.txtEnd = null;
    target.txtDate = null;
    target.txtTime = null;
    target.relTime = null;
    target.imgEwm = null;
    target.txtPosition = null;
    target.txtRemind = null;
  }
}
