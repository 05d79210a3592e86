/*
 * Binds the preference fragment's text and icon fields to their views, and clears them again.
 * ButterKnife.bind(this, view) in the fragment finds this class by its name and calls the
 * constructor, which looks up every view by id under the given root and writes it into the
 * fragment's package-visible fields. unbind nulls those fields once. The target field marks
 * whether the bindings are still live, so a second unbind call fails.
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

public class PreferencesInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private PreferencesInfoFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from source or the view
   * has a different type, so the layout must contain all twelve views.
   */
  @UiThread
  public PreferencesInfoFragment_ViewBinding(PreferencesInfoFragment target, View source) {
    this.target = target;

    target.do_u_smoke = Utils.findRequiredViewAsType(source, R.id.do_u_smoke, "field 'do_u_smoke'", TextView.class);
    target.do_u_drink_alchohol = Utils.findRequiredViewAsType(source, R.id.do_u_drink_alchohol, "field 'do_u_drink_alchohol'", TextView.class);
    target.do_u_jain = Utils.findRequiredViewAsType(source, R.id.do_u_jain, "field 'do_u_jain'", TextView.class);
    target.do_u_eat_non_veg = Utils.findRequiredViewAsType(source, R.id.do_u_eat_non_veg, "field 'do_u_eat_non_veg'", TextView.class);
    // The field and id names differ (no_no_veg against no_non_veg), so renaming either one means
    // editing this line to match.
    target.no_no_veg = Utils.findRequiredViewAsType(source, R.id.no_non_veg, "field 'no_no_veg'", ImageView.class);
    target.yes_non_veg = Utils.findRequiredViewAsType(source, R.id.yes_non_veg, "field 'yes_non_veg'", ImageView.class);
    target.no_jain = Utils.findRequiredViewAsType(source, R.id.no_jain, "field 'no_jain'", ImageView.class);
    target.yes_jain = Utils.findRequiredViewAsType(source, R.id.yes_jain, "field 'yes_jain'", ImageView.class);
    target.no_alchohol = Utils.findRequiredViewAsType(source, R.id.no_alchohol, "field 'no_alchohol'", ImageView.class);
    target.yes_alchohol = Utils.findRequiredViewAsType(source, R.id.yes_alchohol, "field 'yes_alchohol'", ImageView.class);
    target.no_smoke = Utils.findRequiredViewAsType(source, R.id.no_smoke, "field 'no_smoke'", ImageView.class);
    target.yes_smoke = Utils.findRequiredViewAsType(source, R.id.yes_smoke, "field 'yes_smoke'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so any later call finds null
    // and throws instead of clearing twice.
    PreferencesInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from keeping the inflated view hierarchy alive
    // after its views are destroyed.
    target.do_u_smoke = null;
    target.do_u_drink_alchohol = null;
    target.do_u_jain = null;
    target.do_u_eat_non_veg = null;
    target.no_no_veg = null;
    target.yes_non_veg = null;
    target.no_jain = null;
    target.yes_jain = null;
    target.no_alchohol = null;
    target.yes_alchohol = null;
    target.no_smoke = null;
    target.yes_smoke = null;
  }
}
