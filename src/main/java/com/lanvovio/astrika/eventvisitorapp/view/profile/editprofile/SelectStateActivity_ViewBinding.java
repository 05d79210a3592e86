/*
 * Fills SelectStateActivity's three view fields from its layout and clears them again on unbind.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class SelectStateActivity_ViewBinding implements Unbinder {
  private SelectStateActivity target;

  @UiThread
  public SelectStateActivity_ViewBinding(SelectStateActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStateActivity_ViewBinding(SelectStateActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.title_id = null;
    target.back_id = null;
  }
}
