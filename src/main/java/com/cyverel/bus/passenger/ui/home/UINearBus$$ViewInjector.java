/*
 * Binds the four views of the bus list screen to UINearBus's fields with the ButterKnife finder,
 * each a required lookup cast to the field's type, and reset nulls the same four fields; inject
 * must come after the layout with these ids is set.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UINearBus$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.home.UINearBus target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_remind, "field 'txtRemind'");
    target.txtRemind = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_no, "field 'linNo'");
    target.linNo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_comm, "field 'lvComm'");
    target.lvComm = (ListView) view;
    view = finder.findRequiredView(source, R.id.ptr_comm, "field 'ptrComm'");
    // The view at ptr_comm must be a PtrFrameLayout, the pull-to-refresh container that UINearBus
    // configures.
    target.ptrComm = (PtrFrameLayout) view;
  }

  public static void reset(com.cyverel.bus.passenger.ui.home.UINearBus target) {
    target.txtRemind = null;
    target.linNo = null;
    target.lvComm = null;
    target.ptrComm = null;
  }
}
