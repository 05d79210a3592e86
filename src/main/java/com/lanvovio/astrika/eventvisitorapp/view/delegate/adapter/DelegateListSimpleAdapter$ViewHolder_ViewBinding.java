/*
 * Looks up the twelve views of a DelegateListSimpleAdapter.ViewHolder row by resource ID and
 * writes them into the holder's fields, then nulls the same fields in unbind(). Each lookup fails
 * with an error naming the field if the ID is missing or the widget type differs, so a layout
 * mismatch shows up when the holder is created. unbind() works once per binding; a second call
 * throws because the target is cleared first.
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

public class DelegateListSimpleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what the guard below checks.
   */
  private DelegateListSimpleAdapter.ViewHolder target;

  @UiThread
  public DelegateListSimpleAdapter$ViewHolder_ViewBinding(DelegateListSimpleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.empName = Utils.findRequiredViewAsType(source, R.id.emp_name_id, "field 'empName'", TextView.class);
    target.empDesignation = Utils.findRequiredViewAsType(source, R.id.emp_designation_id, "field 'empDesignation'", TextView.class);
    target.empEmail = Utils.findRequiredViewAsType(source, R.id.emp_email_id, "field 'empEmail'", TextView.class);
    target.empMobile = Utils.findRequiredViewAsType(source, R.id.emp_mobile_no_id, "field 'empMobile'", TextView.class);
    // The coloured and grey social icons are separate ImageViews with their own IDs, so a row
    // layout must contain all six.
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", ImageView.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", ImageView.class);
    target.fb_grey = Utils.findRequiredViewAsType(source, R.id.fbbtn_grey, "field 'fb_grey'", ImageView.class);
    target.twitter_grey = Utils.findRequiredViewAsType(source, R.id.twitterbtn_grey, "field 'twitter_grey'", ImageView.class);
    target.linkedin_grey = Utils.findRequiredViewAsType(source, R.id.lnbtn_grey, "field 'linkedin_grey'", ImageView.class);
    // The phone area is looked up as a LinearLayout, so the call_phnumber view must be that type
    // or the lookup fails.
    target.callPHNumber = Utils.findRequiredViewAsType(source, R.id.call_phnumber, "field 'callPHNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateListSimpleAdapter.ViewHolder target = this.target;
    // Rejects a second release instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empName = null;
    target.empDesignation = null;
    target.empEmail = null;
    target.empMobile = null;
    target.profile_image = null;
    target.fb = null;
    target.twitter = null;
    target.linkedin = null;
    target.fb_grey = null;
    target.twitter_grey = null;
    target.linkedin_grey = null;
    target.callPHNumber = null;
  }
}
