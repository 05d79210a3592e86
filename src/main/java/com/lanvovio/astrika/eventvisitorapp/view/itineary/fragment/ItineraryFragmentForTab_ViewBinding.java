/*
 * Looks up the RecyclerView with id itinerary_recycler_view_id in the fragment's inflated layout
 * and assigns it to ItineraryFragmentForTab. unbind clears the stored fragment first and then the
 * field, so a second call throws IllegalStateException.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class ItineraryFragmentForTab_ViewBinding implements Unbinder {
  private ItineraryFragmentForTab target;

  @UiThread
  public ItineraryFragmentForTab_ViewBinding(ItineraryFragmentForTab target, View source) {
    this.target = target;

    // Binding fails at this point if the layout lacks this id or the view there is not a
    // RecyclerView.
    target.itinerary_recycler_view_id = Utils.findRequiredViewAsType(source, R.id.itinerary_recycler_view_id, "field 'itinerary_recycler_view_id'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryFragmentForTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itinerary_recycler_view_id = null;
  }
}
