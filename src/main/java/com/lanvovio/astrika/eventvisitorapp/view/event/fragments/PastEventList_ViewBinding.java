/*
 * Sets PastEventList's three bound view fields from the views with matching ids in a layout, and
 * clears them on unbind.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class PastEventList_ViewBinding implements Unbinder {
  private PastEventList target;

  @UiThread
  public PastEventList_ViewBinding(PastEventList target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.error_txt_id = Utils.findRequiredViewAsType(source, R.id.error_txt_id, "field 'error_txt_id'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws because target is already null; nulling the fields leaves the
    // fragment holding no views.
    PastEventList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.error_txt_id = null;
    target.noData = null;
  }
}
