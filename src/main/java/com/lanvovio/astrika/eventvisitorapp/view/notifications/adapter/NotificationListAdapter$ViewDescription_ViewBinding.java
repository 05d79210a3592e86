/*
 * Binds the four views of a notification detail view (NotificationListAdapter.ViewDescription)
 * into its fields and clears them again on unbind. The one-argument constructor searches inside
 * the ViewDescription itself, since that class is a view. unbind may run only once.
 */
package com.lanvovio.astrika.eventvisitorapp.view.notifications.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class NotificationListAdapter$ViewDescription_ViewBinding implements Unbinder {
  private NotificationListAdapter.ViewDescription target;

  @UiThread
  public NotificationListAdapter$ViewDescription_ViewBinding(NotificationListAdapter.ViewDescription target) {
    // The target is a LinearLayout, so it serves as its own search root.
    this(target, target);
  }

  @UiThread
  public NotificationListAdapter$ViewDescription_ViewBinding(NotificationListAdapter.ViewDescription target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing under
    // source or the view has a different type.
    target.description_txt_id = Utils.findRequiredViewAsType(source, R.id.description_txt_id, "field 'description_txt_id'", TextView.class);
    target.title_txt_id = Utils.findRequiredViewAsType(source, R.id.title_txt_id, "field 'title_txt_id'", TextView.class);
    target.close_dialog_id = Utils.findRequiredViewAsType(source, R.id.close_dialog_id, "field 'close_dialog_id'", ImageView.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.displayImage, "field 'displayImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewDescription target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the detail view drops its references; this list mirrors the
    // constructor's assignments.
    target.description_txt_id = null;
    target.title_txt_id = null;
    target.close_dialog_id = null;
    target.displayImage = null;
  }
}
