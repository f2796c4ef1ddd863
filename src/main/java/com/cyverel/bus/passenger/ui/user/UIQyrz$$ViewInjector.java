/*
 * Binds UIQyrz's seven view fields by resource id when ButterKnife.inject runs on that activity,
 * and reset sets them all back to null.
 */
package com.cyverel.bus.passenger.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.widget.AutoButton;

public class UIQyrz$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UIQyrz target, Object source) {
    View view;
    // findRequiredView throws if an id is absent from the source view hierarchy, naming the quoted
    // field in its message; each cast must match the view's type in the layout, AutoButton for the
    // submit button.
    view = finder.findRequiredView(source, R.id.edit_organization_code, "field 'editOrganizationCode'");
    target.editOrganizationCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_organization_name, "field 'editOrganizationName'");
    target.editOrganizationName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_corp_name, "field 'editCorpName'");
    target.editCorpName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_corp_code, "field 'editCorpCode'");
    target.editCorpCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_real_name, "field 'editRealName'");
    target.editRealName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_id, "field 'editId'");
    target.editId = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (AutoButton) view;
  }

  /**
   * Clears every field that inject set, so the activity no longer holds the views.
   */
  public static void reset(UIQyrz target) {
    target.editOrganizationCode = null;
    target.editOrganizationName = null;
    target.editCorpName = null;
    target.editCorpCode = null;
    target.editRealName = null;
    target.editId = null;
    target.btnSubmit = null;
  }
}
