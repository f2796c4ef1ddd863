/*
 * Binds the four views of the city screen into UIChoiceCity's fields and clears them again. inject
 * looks each id up in source through the finder, where findRequiredView fails with the quoted
 * field name if the id is missing, then casts the view to the field's type. reset sets every field
 * back to null.
 */
package com.cyverel.bus.passenger.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UIChoiceCity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final UIChoiceCity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_remind, "field 'txtRemind'");
    target.txtRemind = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_no, "field 'linNo'");
    target.linNo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_comm, "field 'lvComm'");
    target.lvComm = (ListView) view;
    view = finder.findRequiredView(source, R.id.ptr_comm, "field 'ptrComm'");
    target.ptrComm = (PtrFrameLayout) view;
  }

  public static void reset(UIChoiceCity target) {
    target.txtRemind = null;
    target.linNo = null;
    target.lvComm = null;
    target.ptrComm = null;
  }

}
