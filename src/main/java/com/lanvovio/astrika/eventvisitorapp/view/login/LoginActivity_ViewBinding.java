/*
 * Binds the login screen's views into fields of a LoginActivity and clears them again. The
 * constructor looks up each view by resource id under a root view, checks its type and assigns it
 * to the matching activity field. unbind nulls every one of those fields and drops the stored
 * activity. Binding must run on the UI thread after the activity's layout is in place, and unbind
 * may run only once per binding.
 */
package com.lanvovio.astrika.eventvisitorapp.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvovio.astrika.eventvisitorapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards marks the bindings as cleared, which is
   * what makes a second unbind throw.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // under source or the view is not of the given class; every assignment here follows that rule,
    // so one missing or mistyped view aborts the whole binding.
    target.loginBuntton = Utils.findRequiredViewAsType(source, R.id.login, "field 'loginBuntton'", ActionProcessButton.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register, "field 'registerButton'", ActionProcessButton.class);
    target.passwordEditTxt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditTxt'", TextInputEditText.class);
    target.loginIdEditTxt = Utils.findRequiredViewAsType(source, R.id.login_id, "field 'loginIdEditTxt'", TextInputEditText.class);
    target.login_id_text_edit_input = Utils.findRequiredViewAsType(source, R.id.login_id_text_edit_input, "field 'login_id_text_edit_input'", TextInputLayout.class);
    target.password_text_edit_input = Utils.findRequiredViewAsType(source, R.id.password_text_edit_input, "field 'password_text_edit_input'", TextInputLayout.class);
    target.forgot_pass_text = Utils.findRequiredViewAsType(source, R.id.forgot_pass_text, "field 'forgot_pass_text'", TextView.class);
    target.bottom_text2 = Utils.findRequiredViewAsType(source, R.id.bottom_text2, "field 'bottom_text2'", TextView.class);
    target.bottom_text1 = Utils.findRequiredViewAsType(source, R.id.bottom_text1, "field 'bottom_text1'", TextView.class);
    target.bottom_text1_1 = Utils.findRequiredViewAsType(source, R.id.bottom_text1_1, "field 'bottom_text1_1'", TextView.class);
    target.bottom_text1_2 = Utils.findRequiredViewAsType(source, R.id.bottom_text1_2, "field 'bottom_text1_2'", TextView.class);
    target.bottom_text1_3 = Utils.findRequiredViewAsType(source, R.id.bottom_text1_3, "field 'bottom_text1_3'", TextView.class);
    target.bottom_text1_4 = Utils.findRequiredViewAsType(source, R.id.bottom_text1_4, "field 'bottom_text1_4'", TextView.class);
    target.bottom_text1_5 = Utils.findRequiredViewAsType(source, R.id.bottom_text1_5, "field 'bottom_text1_5'", TextView.class);
    // Field and id names do not always match: editMobile takes the view with id disabled_edit, and
    // txt_terms_condition below takes termsAndCondition, so renaming a layout id means changing
    // the id here, not the field.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.disabled_edit, "field 'editMobile'", ImageView.class);
    target.resendOtpText = Utils.findRequiredViewAsType(source, R.id.resend_otp_text, "field 'resendOtpText'", TextView.class);
    target.loginParentLayout = Utils.findRequiredViewAsType(source, R.id.loginParentLayout, "field 'loginParentLayout'", CoordinatorLayout.class);
    target.registrationText = Utils.findRequiredViewAsType(source, R.id.registrationText, "field 'registrationText'", LinearLayout.class);
    target.txt_terms_condition = Utils.findRequiredViewAsType(source, R.id.termsAndCondition, "field 'txt_terms_condition'", TextView.class);
    target.terms_cond_txt1 = Utils.findRequiredViewAsType(source, R.id.terms_cond_txt1, "field 'terms_cond_txt1'", TextView.class);
    target.bottom_login_text = Utils.findRequiredViewAsType(source, R.id.bottom_login_text, "field 'bottom_login_text'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Reading the target into a local first lets the guard reject a repeated unbind with an
    // exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so this binding stops referencing the activity.
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views after unbind; this list
    // mirrors the constructor one for one, and a field added there must also be cleared here.
    target.loginBuntton = null;
    target.registerButton = null;
    target.passwordEditTxt = null;
    target.loginIdEditTxt = null;
    target.login_id_text_edit_input = null;
    target.password_text_edit_input = null;
    target.forgot_pass_text = null;
    target.bottom_text2 = null;
    target.bottom_text1 = null;
    target.bottom_text1_1 = null;
    target.bottom_text1_2 = null;
    target.bottom_text1_3 = null;
    target.bottom_text1_4 = null;
    target.bottom_text1_5 = null;
    target.editMobile = null;
    target.resendOtpText = null;
    target.loginParentLayout = null;
    target.registrationText = null;
    target.txt_terms_condition = null;
    target.terms_cond_txt1 = null;
    target.bottom_login_text = null;
    target.parentLayout = null;
  }
}
