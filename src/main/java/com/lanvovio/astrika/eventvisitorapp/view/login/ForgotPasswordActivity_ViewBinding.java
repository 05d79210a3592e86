/*
 * Connects ForgotPasswordActivity's annotated view fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each view by id in the given source and casts it to the field's type.
 * unbind nulls the same nine fields and may run only once.
 */
package com.lanvovio.astrika.eventvisitorapp.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvovio.astrika.eventvisitorapp.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.sendPassword = Utils.findRequiredViewAsType(source, R.id.send_pass, "field 'sendPassword'", ActionProcessButton.class);
    target.mobile_no = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobile_no'", TextInputEditText.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", TextInputEditText.class);
    target.mobile_no_text_edit_input = Utils.findRequiredViewAsType(source, R.id.mobile_no_text_edit_input, "field 'mobile_no_text_edit_input'", TextInputLayout.class);
    target.otp_text_edit_input = Utils.findRequiredViewAsType(source, R.id.otp_text_edit_input, "field 'otp_text_edit_input'", TextInputLayout.class);
    target.txt_otp = Utils.findRequiredViewAsType(source, R.id.txt_otp, "field 'txt_otp'", TextView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.text_head = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'text_head'", TextView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.sendPassword = null;
    target.mobile_no = null;
    target.otp = null;
    target.mobile_no_text_edit_input = null;
    target.otp_text_edit_input=null;
    target.txt_otp=null;
    target.title_id=null;
    target.text_head=null;
    target.back_id=null;


  }
}
