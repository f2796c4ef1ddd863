/*
 * Binds BusListHolder's image view, four text views and badge layout by id from source, casting
 * each to its field type. reset sets all six fields back to null.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class BusListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyverel.bus.passenger.holder.BusListHolder target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails with the quoted field name, and a view of
    // another type fails at the cast.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = (ImageView) view;

    view = finder.findRequiredView(source, R.id.txt_car_name, "field 'txtCarName'");
    target.txtCarName = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_car_mobe, "field 'txtCarMobe'");
    target.txtCarMobe = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_zw, "field 'txtZw'");
    target.txtZw = (TextView) view;

    view = finder.findRequiredView(source, R.id.txt_car_type, "field 'txtCarType'");
    target.txtCarType = (TextView) view;

    // The badge container is cast to AutoRelativeLayout, so the layout must use that class for
    // rel_car_type.
    view = finder.findRequiredView(source, R.id.rel_car_type, "field 'relCarType'");
    target.relCarType = (AutoRelativeLayout) view;
  }

  public static void reset(com.cyverel.bus.passenger.holder.BusListHolder target) {
    target.imgIcon = null;
    target.txtCarName = null;
    target.txtCarMobe = null;
    target.txtZw = null;
    target.txtCarType = null;
    target.relCarType = null;
  }
}
