/*
 * Binds the map search EditText found in the given source to the activity's et_map_search field,
 * and throws when that required view is missing.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class UIChoiceArea$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.home.UIChoiceArea target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_map_search, "field 'et_map_search'");
    target.et_map_search = (EditText) view;
  }

  /**
   * Drops the bound view so the activity keeps no stale reference.
   */
  public static void reset(com.cyverel.bus.passenger.ui.home.UIChoiceArea target) {
    target.et_map_search = null;
  }
}
