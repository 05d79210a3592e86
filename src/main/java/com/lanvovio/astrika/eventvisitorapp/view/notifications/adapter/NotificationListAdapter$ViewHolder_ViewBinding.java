/*
 * Binds the five views of a notification list row into a NotificationListAdapter.ViewHolder and
 * clears them again on unbind. Only the two-argument constructor exists, so the caller supplies
 * the row view as the search root, as ButterKnife.bind(this, view) does in the holder's
 * constructor. unbind may run only once.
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

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the row layout lacks the id
    // or the view has another type.
    target.title_txt_id = Utils.findRequiredViewAsType(source, R.id.title_txt_id, "field 'title_txt_id'", TextView.class);
    target.desc_id = Utils.findRequiredViewAsType(source, R.id.desc_id, "field 'desc_id'", TextView.class);
    target.notification_time = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'notification_time'", TextView.class);
    // Both type icons are bound; the adapter shows one and hides the other on each bind.
    target.type_reminder_id = Utils.findRequiredViewAsType(source, R.id.type_reminder_id, "field 'type_reminder_id'", ImageView.class);
    target.type_notification_id = Utils.findRequiredViewAsType(source, R.id.type_notification_id, "field 'type_notification_id'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field in the same order as the constructor assigned them.
    target.title_txt_id = null;
    target.desc_id = null;
    target.notification_time = null;
    target.type_reminder_id = null;
    target.type_notification_id = null;
  }
}
