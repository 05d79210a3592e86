/*
 * Wires the views of an inflated profile layout into the fields of a BasicInfoFragment, and later
 * clears them. The constructor looks up each view id inside source, checks its type and stores it
 * in the matching fragment field, so those fields are ready as soon as construction returns.
 * unbind sets the same fields back to null and drops the held fragment. It may run only once per
 * binding: a second call throws IllegalStateException.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null from construction until unbind, and
   * its null value is how unbind detects a repeated call.
   */
  private BasicInfoFragment target;

  /**
   * Must run on the main thread, with source as the root of the fragment's inflated layout,
   * because every id is looked up within source. If an id is absent or its view is of another
   * class, Utils.findRequiredViewAsType fails and the quoted text names the field in its error. A
   * layout edit that drops or retypes one of these views therefore breaks construction instead of
   * leaving a null field.
   */
  @UiThread
  public BasicInfoFragment_ViewBinding(BasicInfoFragment target, View source) {
    this.target = target;

    // Each lookup assigns straight into the fragment field of the same name. Renaming or removing
    // a field there means changing the matching line here and in unbind.
    target.location_txt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'location_txt'", TextView.class);
    target.personal_txt = Utils.findRequiredViewAsType(source, R.id.personal_txt, "field 'personal_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.other_details = Utils.findRequiredViewAsType(source, R.id.other_details, "field 'other_details'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.mob_no = Utils.findRequiredViewAsType(source, R.id.mob_no, "field 'mob_no'", TextView.class);
    target.account_details = Utils.findRequiredViewAsType(source, R.id.account_details, "field 'account_details'", TextView.class);
    target.emp_address_id = Utils.findRequiredViewAsType(source, R.id.emp_address_id, "field 'emp_address_id'", TextView.class);
    target.desg_id = Utils.findRequiredViewAsType(source, R.id.desg_id, "field 'desg_id'", TextView.class);
    target.dobtxt = Utils.findRequiredViewAsType(source, R.id.dobtxt, "field 'dobtxt'", TextView.class);
    target.travel_no_fix_txt = Utils.findRequiredViewAsType(source, R.id.travel_no_fix_txt, "field 'travel_no_fix_txt'", TextView.class);
    target.desg_fix_txt = Utils.findRequiredViewAsType(source, R.id.desg_fix_txt, "field 'desg_fix_txt'", TextView.class);
    target.mar_sta_fix_txt = Utils.findRequiredViewAsType(source, R.id.mar_sta_fix_txt, "field 'mar_sta_fix_txt'", TextView.class);
    target.blood_grp_fix_txt = Utils.findRequiredViewAsType(source, R.id.blood_grp_fix_txt, "field 'blood_grp_fix_txt'", TextView.class);
    target.born_on_fix_txt = Utils.findRequiredViewAsType(source, R.id.born_on_fix_txt, "field 'born_on_fix_txt'", TextView.class);
    target.bgtxt = Utils.findRequiredViewAsType(source, R.id.bgtxt, "field 'bgtxt'", TextView.class);
    target.maritalStatustxt = Utils.findRequiredViewAsType(source, R.id.maritalStatustxt, "field 'maritalStatustxt'", TextView.class);
    target.desigtxt = Utils.findRequiredViewAsType(source, R.id.desigtxt, "field 'desigtxt'", TextView.class);
    target.travelContacttxt = Utils.findRequiredViewAsType(source, R.id.travelContacttxt, "field 'travelContacttxt'", TextView.class);
    target.my_fb_lbl_txt = Utils.findRequiredViewAsType(source, R.id.my_fb_lbl_txt, "field 'my_fb_lbl_txt'", TextView.class);
    target.my_link_lbl_txt = Utils.findRequiredViewAsType(source, R.id.my_link_lbl_txt, "field 'my_link_lbl_txt'", TextView.class);
    target.my_twitter_lbl_txt = Utils.findRequiredViewAsType(source, R.id.my_twitter_lbl_txt, "field 'my_twitter_lbl_txt'", TextView.class);
    target.fb_link_txt = Utils.findRequiredViewAsType(source, R.id.fb_link_txt, "field 'fb_link_txt'", TextView.class);
    target.linked_link_txt = Utils.findRequiredViewAsType(source, R.id.linked_link_txt, "field 'linked_link_txt'", TextView.class);
    target.twitter_link_txt = Utils.findRequiredViewAsType(source, R.id.twitter_link_txt, "field 'twitter_link_txt'", TextView.class);
    // The three preference indicators are bound as ImageView rather than TextView, so the layout
    // must declare them as image views for the type check to pass.
    target.profile_chkSSmoke = Utils.findRequiredViewAsType(source, R.id.profile_chkSSmoke, "field 'profile_chkSSmoke'", ImageView.class);
    target.profile_chkPreffersNonVeg = Utils.findRequiredViewAsType(source, R.id.profile_chkPreffersNonVeg, "field 'profile_chkPreffersNonVeg'", ImageView.class);
    target.profile_chkPreffersJain = Utils.findRequiredViewAsType(source, R.id.profile_chkPreffersJain, "field 'profile_chkPreffersJain'", ImageView.class);
    target.text_jain_title = Utils.findRequiredViewAsType(source, R.id.text_jain_title, "field 'text_jain_title'", TextView.class);
    target.text_nonveg_title = Utils.findRequiredViewAsType(source, R.id.text_nonveg_title, "field 'text_nonveg_title'", TextView.class);
    target.text_smoking_title = Utils.findRequiredViewAsType(source, R.id.text_smoking_title, "field 'text_smoking_title'", TextView.class);
  }

  /**
   * CallSuper forces any subclass that overrides unbind to still call this version, which is what
   * clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicInfoFragment target = this.target;
    // Reading target into a local first lets the null check and the clearing work on one value. A
    // second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's references to the old view tree. After this the
    // fragment must not touch these fields until a new binding fills them again.
    target.location_txt = null;
    target.personal_txt = null;
    target.date_txt = null;
    target.other_details = null;
    target.email = null;
    target.mob_no = null;
    target.account_details = null;
    target.emp_address_id = null;
    target.desg_id = null;
    target.dobtxt = null;
    target.travel_no_fix_txt = null;
    target.desg_fix_txt = null;
    target.mar_sta_fix_txt = null;
    target.blood_grp_fix_txt = null;
    target.born_on_fix_txt = null;
    target.bgtxt = null;
    target.maritalStatustxt = null;
    target.desigtxt = null;
    target.travelContacttxt = null;
    target.my_fb_lbl_txt = null;
    target.my_link_lbl_txt = null;
    target.my_twitter_lbl_txt = null;
    target.fb_link_txt = null;
    target.linked_link_txt = null;
    target.twitter_link_txt = null;
    target.profile_chkSSmoke = null;
    target.profile_chkPreffersNonVeg = null;
    target.profile_chkPreffersJain = null;
    target.text_jain_title = null;
    target.text_nonveg_title = null;
    target.text_smoking_title = null;
  }
}
