/*
 * Looks up the sixteen views EventHotelActivity uses, by resource id, and stores them in its
 * fields, then clears those fields on unbind. The one-argument constructor searches the activity
 * window's decor view, so it works only after the activity's content view has been set. Each
 * lookup through Utils.findRequiredViewAsType throws if the id is not found under source or the
 * view found there is of another class. unbind nulls target first, so a second call throws instead
 * of clearing the fields again.
 */
package com.lanvovio.astrika.eventvisitorapp.view.hotel;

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

public class EventHotelActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks this binding as used up.
   */
  private EventHotelActivity target;

  @UiThread
  public EventHotelActivity_ViewBinding(EventHotelActivity target) {
    // The decor view is the root of the whole window, so the search below covers the toolbar, the
    // list and the bottom bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventHotelActivity_ViewBinding(EventHotelActivity target, View source) {
    this.target = target;

    // The quoted name after each id is only used to build the exception message when that lookup
    // fails.
    target.delegateRecyclerView = Utils.findRequiredViewAsType(source, R.id.delegate_recycler_view_id, "field 'delegateRecyclerView'", RecyclerView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.gallery_layout_id = Utils.findRequiredViewAsType(source, R.id.gallery_layout_id, "field 'gallery_layout_id'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout_id, "field 'ticketLayout'", LinearLayout.class);
    target.itenaryLayout = Utils.findRequiredViewAsType(source, R.id.itenary_layout_id, "field 'itenaryLayout'", LinearLayout.class);
    // hotelLayout is bound like the other entries even though the activity hides it right after
    // binding.
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout_id, "field 'hotelLayout'", LinearLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout_id, "field 'supportLayout'", LinearLayout.class);
    target.deligateLayout = Utils.findRequiredViewAsType(source, R.id.deligate_layout_id, "field 'deligateLayout'", LinearLayout.class);
    target.bottom_support_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_support_id_txt, "field 'bottom_support_id_txt'", TextView.class);
    target.bottom_delegate_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_delegate_id_txt, "field 'bottom_delegate_id_txt'", TextView.class);
    target.bottom_gallery_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_gallery_id_txt, "field 'bottom_gallery_id_txt'", TextView.class);
    target.bottom_itinerary_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_itinerary_id_txt, "field 'bottom_itinerary_id_txt'", TextView.class);
    target.bottom_venue_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_venue_id_txt, "field 'bottom_venue_id_txt'", TextView.class);
    target.bottom_document_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_document_id_txt, "field 'bottom_document_id_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventHotelActivity target = this.target;
    // Guards against a second unbind; without it the fields would be nulled a second time without
    // any sign of the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields set in the constructor are cleared here, so the activity keeps no view
    // references after unbind.
    target.delegateRecyclerView = null;
    target.back_id = null;
    target.title_id = null;
    target.no_data = null;
    target.gallery_layout_id = null;
    target.ticketLayout = null;
    target.itenaryLayout = null;
    target.hotelLayout = null;
    target.supportLayout = null;
    target.deligateLayout = null;
    target.bottom_support_id_txt = null;
    target.bottom_delegate_id_txt = null;
    target.bottom_gallery_id_txt = null;
    target.bottom_itinerary_id_txt = null;
    target.bottom_venue_id_txt = null;
    target.bottom_document_id_txt = null;
  }
}
