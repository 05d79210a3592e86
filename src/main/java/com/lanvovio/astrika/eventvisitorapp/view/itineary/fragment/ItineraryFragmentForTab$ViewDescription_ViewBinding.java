/*
 * Binds the description, title, close-button and image views of the activity detail view into
 * ItineraryFragmentForTab.ViewDescription. The one-argument constructor passes the target as its
 * own source, because ViewDescription is itself the view whose inflated children are searched. The
 * two-argument form looks up each id in the given source. unbind drops the target and then nulls
 * all four fields, so a second call throws.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class ItineraryFragmentForTab$ViewDescription_ViewBinding implements Unbinder {
  private ItineraryFragmentForTab.ViewDescription target;

  @UiThread
  public ItineraryFragmentForTab$ViewDescription_ViewBinding(
      ItineraryFragmentForTab.ViewDescription target) {
    this(target, target);
  }

  @UiThread
  public ItineraryFragmentForTab$ViewDescription_ViewBinding(
      ItineraryFragmentForTab.ViewDescription target, View source) {
    this.target = target;

    target.description_txt_id = Utils.findRequiredViewAsType(source, R.id.description_txt_id, "field 'description_txt_id'", TextView.class);
    target.title_txt_id = Utils.findRequiredViewAsType(source, R.id.title_txt_id, "field 'title_txt_id'", TextView.class);
    target.close_dialog_id = Utils.findRequiredViewAsType(source, R.id.close_dialog_id, "field 'close_dialog_id'", ImageView.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.displayImage, "field 'displayImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryFragmentForTab.ViewDescription target = this.target;
    // Rejects a repeated unbind once this.target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description_txt_id = null;
    target.title_txt_id = null;
    target.close_dialog_id = null;
    target.displayImage = null;
  }
}
