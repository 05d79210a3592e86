/*
 * Looks up the five views of one emergency-contact row by resource id and stores them in the given
 * holder's fields, then clears those fields again on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which throws if the id is not found under source or the view there
 * is not of the requested class. unbind may run only once per binding, because it nulls target
 * first and a second call then throws.
 */
package com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class EmergencyContactListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EmergencyContactListAdapter.ViewHolder target;

  @UiThread
  public EmergencyContactListAdapter$ViewHolder_ViewBinding(EmergencyContactListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.empName = Utils.findRequiredViewAsType(source, R.id.emp_name_id, "field 'empName'", TextView.class);
    target.empEmail = Utils.findRequiredViewAsType(source, R.id.emp_email_id, "field 'empEmail'", TextView.class);
    target.empMobile = Utils.findRequiredViewAsType(source, R.id.emp_mobile_no_id, "field 'empMobile'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.mobile_number_layout = Utils.findRequiredViewAsType(source, R.id.mobile_number_layout, "field 'mobile_number_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call to unbind fails fast instead of nulling the
    // fields again.
    this.target = null;

    target.empName = null;
    target.empEmail = null;
    target.empMobile = null;
    target.profile_image = null;
    target.mobile_number_layout = null;
  }
}
