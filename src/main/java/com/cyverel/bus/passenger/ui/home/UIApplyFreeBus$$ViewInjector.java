/*
 * Binds UIApplyFreeBus's nine views to its fields: the two direction radio buttons and their
 * group, the search text and button, two clickable panels, the Baidu MapView and the reminder
 * text. inject finds each id in source with findRequiredView and casts it to the field's declared
 * type. A missing id or a different widget type therefore fails during inject rather than on first
 * use. reset clears all nine references again.
 */
package com.cyverel.bus.passenger.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class UIApplyFreeBus$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.ui.home.UIApplyFreeBus target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_from, "field 'rbFrom'");
    target.rbFrom = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_to, "field 'rbTo'");
    target.rbTo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_way, "field 'rgWay'");
    target.rgWay = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_serch, "field 'btnSerch'");
    target.btnSerch = (AutoButton) view;
    view = finder.findRequiredView(source, R.id.rel_nearby_bus, "field 'relNearbyBus'");
    target.relNearbyBus = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.custom_way, "field 'customWay'");
    target.customWay = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.txt_remind, "field 'txtRemind'");
    target.txtRemind = (TextView) view;
  }

  /**
   * Nulling the fields drops the references to every bound view, the MapView included, so the
   * target must not use them after this call.
   */
  public static void reset(com.cyverel.bus.passenger.ui.home.UIApplyFreeBus target) {
    target.rbFrom = null;
    target.rbTo = null;
    target.rgWay = null;
    target.editContent = null;
    target.btnSerch = null;
    target.relNearbyBus = null;
    target.customWay = null;
    target.mapView = null;
    target.txtRemind = null;
  }
}
