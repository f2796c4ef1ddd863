/*
 * Binds the image and the two TextViews of an SmsHolder to the views with matching ids in the
 * given source, and reset sets them back to null.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;

public class SmsHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SmsHolder target, Object source) {
    View view;
    // findRequiredView fails when an id is absent; each cast must match the view type declared for
    // the field.
    view = finder.findRequiredView(source, R.id.img_sms, "field 'imgSms'");
    target.imgSms = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt_sms_content, "field 'txtSmsContent'");
    target.txtSmsContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_sms_time, "field 'txtSmsTime'");
    target.txtSmsTime = (TextView) view;
  }

  public static void reset(SmsHolder target) {
    target.imgSms = null;
    target.txtSmsContent = null;
    target.txtSmsTime = null;
  }
}
