/*
 * Binds VisitorActivity's parentview and title_id fields to views by id, and the one-argument
 * constructor searches the whole window. unbind nulls both fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.lanvovio.astrika.eventvisitorapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, so the
    // layout must contain both ids.
    target.parentview = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'parentview'", RelativeLayout.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentview = null;
    target.title_id = null;
  }
}
