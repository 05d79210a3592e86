/*
 * Binds the name TextView of a StateListAdapter row holder and releases it on unbind.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class StateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StateListAdapter.ViewHolder target;

  @UiThread
  public StateListAdapter$ViewHolder_ViewBinding(StateListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming location_name_id if the row layout lacks that id or it is not
    // a TextView.
    target.location_name_id = Utils.findRequiredViewAsType(source, R.id.location_name_id, "field 'location_name_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_name_id = null;
  }
}
