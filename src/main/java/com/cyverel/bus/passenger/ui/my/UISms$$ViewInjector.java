/*
 * Binds the empty-state layout, the message list and the pull-to-refresh frame of a UISms by
 * resource id, and reset nulls them.
 */
package com.cyverel.bus.passenger.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UISms$$ViewInjector {
  /**
   * Each lookup is required. The frame is cast to the pull-to-refresh library's PtrFrameLayout.
   */
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.my.UISms target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_no, "field 'linNo'");
    target.linNo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_comm, "field 'lvComm'");
    target.lvComm = (ListView) view;
    view = finder.findRequiredView(source, R.id.ptr_comm, "field 'ptrComm'");
    target.ptrComm = (PtrFrameLayout) view;
  }

  public static void reset(com.cyverel.bus.passenger.ui.my.UISms target) {
    target.linNo = null;
    target.lvComm = null;
    target.ptrComm = null;
  }
}
