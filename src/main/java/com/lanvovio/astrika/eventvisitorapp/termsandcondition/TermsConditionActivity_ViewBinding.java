/*
 * Wires the activity's four annotated view fields to views found by id, and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one takes any root view. The target reference is kept only until unbind, which may run once.
 */
package com.lanvovio.astrika.eventvisitorapp.termsandcondition;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class TermsConditionActivity_ViewBinding implements Unbinder {
  private TermsConditionActivity target;

  @UiThread
  public TermsConditionActivity_ViewBinding(TermsConditionActivity target) {
    // The decor view is the root of the whole window, so all four ids are searched in the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsConditionActivity_ViewBinding(TermsConditionActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name when the id is missing or the view has
    // a different type, so a layout change shows up when the screen opens.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'backButton'", ImageView.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", Button.class);
    target.rejectButton = Utils.findRequiredViewAsType(source, R.id.reject_button, "field 'rejectButton'", Button.class);
    target.acceptRejectButtonsLayout = Utils.findRequiredViewAsType(source, R.id.accept_reject_button_layout, "field 'acceptRejectButtonsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsConditionActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so later use of them fails
    // with a null reference.
    target.backButton = null;
    target.acceptButton = null;
    target.rejectButton = null;
    target.acceptRejectButtonsLayout = null;
  }
}
