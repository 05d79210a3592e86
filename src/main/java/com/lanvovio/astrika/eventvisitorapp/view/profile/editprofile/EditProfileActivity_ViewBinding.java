/*
 * Looks up each view of the edit-profile screen by its resource id and stores it in the matching
 * field of EditProfileActivity, then sets those fields back to null on unbind. The one-argument
 * constructor calls the two-argument one with the activity's window decor view as the search root,
 * so the activity's layout must be set before binding. Every lookup is required: a missing id, or
 * a view of another class under that id, stops construction with an exception. Each instance can
 * be unbound only once, because unbind drops the stored activity reference before it clears the
 * fields.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvovio.astrika.eventvisitorapp.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and reset to null by unbind,
   * and that null is what marks the bindings as cleared.
   */
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searches from the decor view, which holds the content given to setContentView. If this runs
    // before that call, the lookups find nothing and the first required view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    // Kept only so unbind can reach the same activity later. The lookups below do not read it
    // back.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the given class. The
    // quoted text names the field in the error message when the id is absent or the type does not
    // match. Fields are assigned top to bottom, so a failure leaves the earlier fields set and the
    // later ones untouched.
    target.basic_details = Utils.findRequiredViewAsType(source, R.id.basic_details, "field 'basic_details'", TextView.class);
    target.location_details = Utils.findRequiredViewAsType(source, R.id.location_details, "field 'location_details'", TextView.class);
    target.personal_details = Utils.findRequiredViewAsType(source, R.id.personal_details, "field 'personal_details'", TextView.class);
    target.preference_details = Utils.findRequiredViewAsType(source, R.id.preference_details, "field 'preference_details'", TextView.class);
    // The blood group picker is bound as a Spinner. The blood group text field and its layout are
    // bound separately further down, so the layout has to contain all three views.
    target.blood_grp_id = Utils.findRequiredViewAsType(source, R.id.blood_grp_id, "field 'blood_grp_id'", Spinner.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    // These TextInputLayout wrappers are bound apart from their TextInputEditText children below,
    // so each pair needs two distinct ids in the layout.
    target.first_name_id_layout = Utils.findRequiredViewAsType(source, R.id.first_name_id_layout, "field 'first_name_id_layout'", TextInputLayout.class);
    target.last_name_id_layout = Utils.findRequiredViewAsType(source, R.id.last_name_id_layout, "field 'last_name_id_layout'", TextInputLayout.class);
    target.email_id_layout = Utils.findRequiredViewAsType(source, R.id.email_id_layout, "field 'email_id_layout'", TextInputLayout.class);
    target.mobile_no_id_layout = Utils.findRequiredViewAsType(source, R.id.mobile_no_id_layout, "field 'mobile_no_id_layout'", TextInputLayout.class);
    target.address_line_1_id_layout = Utils.findRequiredViewAsType(source, R.id.address_line_1_id_layout, "field 'address_line_1_id_layout'", TextInputLayout.class);
    target.address_line_2_id_layout = Utils.findRequiredViewAsType(source, R.id.address_line_2_id_layout, "field 'address_line_2_id_layout'", TextInputLayout.class);
    target.state_id_layout = Utils.findRequiredViewAsType(source, R.id.state_id_layout, "field 'state_id_layout'", TextInputLayout.class);
    target.city_id_layout = Utils.findRequiredViewAsType(source, R.id.city_id_layout, "field 'city_id_layout'", TextInputLayout.class);
    target.pin_code_id_layout = Utils.findRequiredViewAsType(source, R.id.pin_code_id_layout, "field 'pin_code_id_layout'", TextInputLayout.class);
    target.blood_group_id_layout = Utils.findRequiredViewAsType(source, R.id.blood_group_id_layout, "field 'blood_group_id_layout'", TextInputLayout.class);
    target.fb_id_layout = Utils.findRequiredViewAsType(source, R.id.fb_id_layout, "field 'fb_id_layout'", TextInputLayout.class);
    target.twitter_id_layout = Utils.findRequiredViewAsType(source, R.id.twitter_id_layout, "field 'twitter_id_layout'", TextInputLayout.class);
    target.linkedin_id_layout = Utils.findRequiredViewAsType(source, R.id.linkedin_id_layout, "field 'linkedin_id_layout'", TextInputLayout.class);
    target.travel_mobile_no_id_layout = Utils.findRequiredViewAsType(source, R.id.travel_mobile_no_id_layout, "field 'travel_mobile_no_id_layout'", TextInputLayout.class);
    target.first_name_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.first_name_id_edt_txt, "field 'first_name_id_edt_txt'", TextInputEditText.class);
    target.last_name_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.last_name_id_edt_txt, "field 'last_name_id_edt_txt'", TextInputEditText.class);
    target.email_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.email_id_edt_txt, "field 'email_id_edt_txt'", TextInputEditText.class);
    target.mobile_no_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.mobile_no_id_edt_txt, "field 'mobile_no_id_edt_txt'", TextInputEditText.class);
    target.travel_mobile_no_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.travel_mobile_no_id_edt_txt, "field 'travel_mobile_no_id_edt_txt'", TextInputEditText.class);
    target.address_line_1_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.address_line_1_id_edt_txt, "field 'address_line_1_id_edt_txt'", TextInputEditText.class);
    target.address_line_2_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.address_line_2_id_edt_txt, "field 'address_line_2_id_edt_txt'", TextInputEditText.class);
    target.state_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.state_id_edt_txt, "field 'state_id_edt_txt'", TextInputEditText.class);
    target.city_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.city_id_edt_txt, "field 'city_id_edt_txt'", TextInputEditText.class);
    target.pin_code_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.pin_code_id_edt_txt, "field 'pin_code_id_edt_txt'", TextInputEditText.class);
    target.designation_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.designation_id_edt_txt, "field 'designation_id_edt_txt'", TextInputEditText.class);
    target.designation_id_layout = Utils.findRequiredViewAsType(source, R.id.designation_id_layout, "field 'designation_id_layout'", TextInputLayout.class);
    // Birth date and anniversary date are bound as plain TextView, not TextInputEditText. For
    // these assignments to compile, the activity fields have to be declared as TextView or a
    // supertype of it.
    target.birthdate_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.birthdate_id_edt_txt, "field 'birthdate_id_edt_txt'", TextView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.birthdate_txt_id = Utils.findRequiredViewAsType(source, R.id.birthdate_txt_id, "field 'birthdate_txt_id'", TextView.class);
    target.maritalStatustxt_lbl = Utils.findRequiredViewAsType(source, R.id.maritalStatustxt_lbl, "field 'maritalStatustxt_lbl'", TextView.class);
    target.gender_txt_id = Utils.findRequiredViewAsType(source, R.id.gender_txt_id, "field 'gender_txt_id'", TextView.class);
    target.anniversary_date_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.anniversary_date_id_edt_txt, "field 'anniversary_date_id_edt_txt'", TextView.class);
    target.blood_group_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.blood_group_id_edt_txt, "field 'blood_group_id_edt_txt'", TextInputEditText.class);
    target.fb_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.fb_id_edt_txt, "field 'fb_id_edt_txt'", TextInputEditText.class);
    target.twitter_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.twitter_id_edt_txt, "field 'twitter_id_edt_txt'", TextInputEditText.class);
    target.linkedin_id_edt_txt = Utils.findRequiredViewAsType(source, R.id.linkedin_id_edt_txt, "field 'linkedin_id_edt_txt'", TextInputEditText.class);
    // Only the view reference is stored. This class attaches no click listeners, so handling taps
    // on the update button has to be set up by the activity itself.
    target.update_profile_id = Utils.findRequiredViewAsType(source, R.id.update_profile_id, "field 'update_profile_id'", Button.class);
    // The radio buttons are bound one by one here, and their RadioGroup containers are bound at
    // the end, so both the buttons and the groups must exist in the layout.
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.rb_single = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rb_single'", RadioButton.class);
    target.rb_married = Utils.findRequiredViewAsType(source, R.id.rb_married, "field 'rb_married'", RadioButton.class);
    // All four preference toggles are cast to android.widget.Switch. A view of any other class
    // under these ids, including another switch widget, fails the type check.
    target.profile_chkSmoking = Utils.findRequiredViewAsType(source, R.id.profile_chkSmoking, "field 'profile_chkSmoking'", Switch.class);
    target.profile_chkPreffersjain = Utils.findRequiredViewAsType(source, R.id.profile_chkPreffersjain, "field 'profile_chkPreffersjain'", Switch.class);
    target.profile_chkPreffersNonVeg = Utils.findRequiredViewAsType(source, R.id.profile_chkPreffersNonVeg, "field 'profile_chkPreffersNonVeg'", Switch.class);
    target.profile_chkSAlcohol = Utils.findRequiredViewAsType(source, R.id.profile_chkSAlcohol, "field 'profile_chkSAlcohol'", Switch.class);
    target.rg_maritial_status = Utils.findRequiredViewAsType(source, R.id.rg_maritial_status, "field 'rg_maritial_status'", RadioGroup.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
  }

  /**
   * Releases every view reference held by the activity. The CallSuper annotation requires any
   * override to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the activity can still be reached after the field is cleared on
    // the next lines.
    EditProfileActivity target = this.target;
    // A second unbind finds null here and throws, so each binding instance can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the null check above is what marks this instance as
    // spent.
    this.target = null;

    // Fields are nulled in the same order they were bound, one line for each assignment in the
    // constructor. A field added to the constructor needs a matching line here.
    target.basic_details = null;
    target.location_details = null;
    target.personal_details = null;
    target.preference_details = null;
    target.blood_grp_id = null;
    target.back_id = null;
    target.first_name_id_layout = null;
    target.last_name_id_layout = null;
    target.email_id_layout = null;
    target.mobile_no_id_layout = null;
    target.address_line_1_id_layout = null;
    target.address_line_2_id_layout = null;
    target.state_id_layout = null;
    target.city_id_layout = null;
    target.pin_code_id_layout = null;
    target.blood_group_id_layout = null;
    target.fb_id_layout = null;
    target.twitter_id_layout = null;
    target.linkedin_id_layout = null;
    target.travel_mobile_no_id_layout = null;
    target.first_name_id_edt_txt = null;
    target.last_name_id_edt_txt = null;
    target.email_id_edt_txt = null;
    target.mobile_no_id_edt_txt = null;
    target.travel_mobile_no_id_edt_txt = null;
    target.address_line_1_id_edt_txt = null;
    target.address_line_2_id_edt_txt = null;
    target.state_id_edt_txt = null;
    target.city_id_edt_txt = null;
    target.pin_code_id_edt_txt = null;
    target.designation_id_edt_txt = null;
    target.designation_id_layout = null;
    target.birthdate_id_edt_txt = null;
    target.title_id = null;
    target.birthdate_txt_id = null;
    target.maritalStatustxt_lbl = null;
    target.gender_txt_id = null;
    target.anniversary_date_id_edt_txt = null;
    target.blood_group_id_edt_txt = null;
    target.fb_id_edt_txt = null;
    target.twitter_id_edt_txt = null;
    target.linkedin_id_edt_txt = null;
    target.update_profile_id = null;
    target.rb_male = null;
    target.rb_female = null;
    target.rb_single = null;
    target.rb_married = null;
    target.profile_chkSmoking = null;
    target.profile_chkPreffersjain = null;
    target.profile_chkPreffersNonVeg = null;
    target.profile_chkSAlcohol = null;
    target.rg_maritial_status = null;
    target.rg_gender = null;
  }
}
