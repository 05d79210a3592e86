/*
 * Binds the timing, title, venue and view_layout views of an activity row into
 * ItinearyListFragmentAdapter.ViewHolder, looking each one up by id in the row view. unbind clears
 * the stored holder before nulling the four fields, so calling it again throws
 * IllegalStateException rather than touching the holder.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class ItinearyListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItinearyListFragmentAdapter.ViewHolder target;

  @UiThread
  public ItinearyListFragmentAdapter$ViewHolder_ViewBinding(ItinearyListFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    target.view_layout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'view_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItinearyListFragmentAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timing = null;
    target.title = null;
    target.venue = null;
    target.view_layout = null;
  }
}
