/*
 * Looks up the help and support screen's views and stores each in the matching field of
 * HelpAndSupportActivity, then sets them back to null on unbind. The one-argument constructor
 * searches the activity window's decor view, so it only works after the content view is set. Each
 * lookup fails if its id is missing or the view has another type, so the layout and these ids must
 * change together.
 */
package com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class HelpAndSupportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private HelpAndSupportActivity target;

  @UiThread
  public HelpAndSupportActivity_ViewBinding(HelpAndSupportActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndSupportActivity_ViewBinding(HelpAndSupportActivity target, View source) {
    // Kept so that unbind clears the same activity it filled.
    this.target = target;

    // The quoted string only names the field in the error raised when the view is missing or of
    // the wrong type.
    target.emergencyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emergency_recycler_view_id, "field 'emergencyRecyclerView'", RecyclerView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.gallery_layout_id = Utils.findRequiredViewAsType(source, R.id.gallery_layout_id, "field 'gallery_layout_id'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout_id, "field 'ticketLayout'", LinearLayout.class);
    target.itenaryLayout = Utils.findRequiredViewAsType(source, R.id.itenary_layout_id, "field 'itenaryLayout'", LinearLayout.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout_id, "field 'hotelLayout'", LinearLayout.class);
    // Bound even though the activity hides it at once, so the layout still needs this id.
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout_id, "field 'supportLayout'", LinearLayout.class);
    target.deligateLayout = Utils.findRequiredViewAsType(source, R.id.deligate_layout_id, "field 'deligateLayout'", LinearLayout.class);
    // noData is shared by every empty and error state of the activity, so it must exist in the
    // layout.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.bottom_support_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_support_id_txt, "field 'bottom_support_id_txt'", TextView.class);
    target.bottom_delegate_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_delegate_id_txt, "field 'bottom_delegate_id_txt'", TextView.class);
    target.bottom_gallery_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_gallery_id_txt, "field 'bottom_gallery_id_txt'", TextView.class);
    target.bottom_itinerary_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_itinerary_id_txt, "field 'bottom_itinerary_id_txt'", TextView.class);
    target.bottom_venue_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_venue_id_txt, "field 'bottom_venue_id_txt'", TextView.class);
    target.bottom_document_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_document_id_txt, "field 'bottom_document_id_txt'", TextView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndSupportActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads any of these fields gets null.
    target.emergencyRecyclerView = null;
    target.back_id = null;
    target.gallery_layout_id = null;
    target.ticketLayout = null;
    target.itenaryLayout = null;
    target.hotelLayout = null;
    target.supportLayout = null;
    target.deligateLayout = null;
    target.noData = null;
    target.bottom_support_id_txt = null;
    target.bottom_delegate_id_txt = null;
    target.bottom_gallery_id_txt = null;
    target.bottom_itinerary_id_txt = null;
    target.bottom_venue_id_txt = null;
    target.bottom_document_id_txt = null;
    target.title_id = null;
  }
}
