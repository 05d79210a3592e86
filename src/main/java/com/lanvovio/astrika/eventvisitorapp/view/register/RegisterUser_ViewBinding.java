/*
 * Attaches each view field of RegisterUser to its view in a layout tree and later detaches them.
 * The one-argument constructor uses the activity window's decor view as the root, and the other
 * lets a caller pass any root view. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws an exception naming the field when the id is absent or the view has another type. unbind
 * nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.lanvovio.astrika.eventvisitorapp.view.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvovio.astrika.eventvisitorapp.R;

public class RegisterUser_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings are still
   * live.
   */
  private RegisterUser target;

  @UiThread
  public RegisterUser_ViewBinding(RegisterUser target) {
    // Delegates to the two-argument constructor, so the lookups search the whole window hierarchy;
    // the layout must already be set for them to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUser_ViewBinding(RegisterUser target, View source) {
    this.target = target;

    // Ids map to fields one to one; the quoted description is used only in the error message when
    // a lookup fails.
    target.f_name_text_edit_input = Utils.findRequiredViewAsType(source, R.id.f_name_text_edit_input, "field 'f_name_text_edit_input'", TextInputLayout.class);
    target.l_name_text_edit_input = Utils.findRequiredViewAsType(source, R.id.l_name_text_edit_input, "field 'l_name_text_edit_input'", TextInputLayout.class);
    target.email_text_edit_input = Utils.findRequiredViewAsType(source, R.id.email_text_edit_input, "field 'email_text_edit_input'", TextInputLayout.class);
    target.mob_id_text_edit_input = Utils.findRequiredViewAsType(source, R.id.mob_id_text_edit_input, "field 'mob_id_text_edit_input'", TextInputLayout.class);
    target.password_text_edit_input = Utils.findRequiredViewAsType(source, R.id.password_text_edit_input, "field 'password_text_edit_input'", TextInputLayout.class);
    target.confirm_password_text_edit_input = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_edit_input, "field 'confirm_password_text_edit_input'", TextInputLayout.class);
    target.f_name_id = Utils.findRequiredViewAsType(source, R.id.f_name_id, "field 'f_name_id'", TextInputEditText.class);
    target.l_name_id = Utils.findRequiredViewAsType(source, R.id.l_name_id, "field 'l_name_id'", TextInputEditText.class);
    target.email_id = Utils.findRequiredViewAsType(source, R.id.email_id, "field 'email_id'", TextInputEditText.class);
    target.mob_id = Utils.findRequiredViewAsType(source, R.id.mob_id, "field 'mob_id'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    target.comfirm_password = Utils.findRequiredViewAsType(source, R.id.comfirm_password, "field 'comfirm_password'", TextInputEditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    // The terms TextView and the checkbox use ids whose names differ from their field names.
    target.txt_terms_condition = Utils.findRequiredViewAsType(source, R.id.terms_condition_text, "field 'txt_terms_condition'", TextView.class);
    target.chkAcceptTerms = Utils.findRequiredViewAsType(source, R.id.chk_accept_terms, "field 'chkAcceptTerms'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUser target = this.target;
    // The target is read and cleared before any field is touched, so a repeated call fails here
    // and leaves the activity unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.f_name_text_edit_input = null;
    target.l_name_text_edit_input = null;
    target.email_text_edit_input = null;
    target.mob_id_text_edit_input = null;
    target.password_text_edit_input = null;
    target.confirm_password_text_edit_input = null;
    target.f_name_id = null;
    target.l_name_id = null;
    target.email_id = null;
    target.mob_id = null;
    target.password = null;
    target.comfirm_password = null;
    target.register = null;
    target.back_id = null;
    target.title_id = null;
    target.txt_terms_condition = null;
    target.chkAcceptTerms = null;
  }
}
