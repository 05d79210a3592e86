/*
 * Looks up the eight views of a DelegateListAdapter.ViewHolder row by resource ID and stores them
 * in the holder's fields, then clears them again in unbind(). The constructor fails with an error
 * naming the field if any ID is absent from the row or has the wrong widget type. A binding can be
 * released only once: after unbind() the target is gone and a second call throws.
 */
package com.lanvovio.astrika.eventvisitorapp.view.delegate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class DelegateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind(); null is the marker that the bindings were already cleared.
   */
  private DelegateListAdapter.ViewHolder target;

  @UiThread
  public DelegateListAdapter$ViewHolder_ViewBinding(DelegateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when this ID is missing, so a layout change
    // surfaces as a clear message at bind time rather than a later null.
    target.empName = Utils.findRequiredViewAsType(source, R.id.emp_name_id, "field 'empName'", TextView.class);
    target.empDesignation = Utils.findRequiredViewAsType(source, R.id.emp_designation_id, "field 'empDesignation'", TextView.class);
    target.empEmail = Utils.findRequiredViewAsType(source, R.id.emp_email_id, "field 'empEmail'", TextView.class);
    target.empMobile = Utils.findRequiredViewAsType(source, R.id.emp_mobile_no_id, "field 'empMobile'", TextView.class);
    target.redLayout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'redLayout'", LinearLayout.class);
    target.yellowLayout = Utils.findRequiredViewAsType(source, R.id.yellow_layout, "field 'yellowLayout'", LinearLayout.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.profile_image1 = Utils.findRequiredViewAsType(source, R.id.profile_image1, "field 'profile_image1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateListAdapter.ViewHolder target = this.target;
    // Guards against double release, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is detached from this binding even though its
    // fields are then nulled one by one.
    this.target = null;

    target.empName = null;
    target.empDesignation = null;
    target.empEmail = null;
    target.empMobile = null;
    target.redLayout = null;
    target.yellowLayout = null;
    target.profile_image = null;
    target.profile_image1 = null;
  }
}
