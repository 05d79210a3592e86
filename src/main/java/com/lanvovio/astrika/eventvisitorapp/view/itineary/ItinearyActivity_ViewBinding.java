/*
 * Wires ItinearyActivity's annotated view fields to the views in its layout, in the form
 * ButterKnife.bind looks up for that activity. The constructor finds each field's id under a root
 * view and stores the cast view directly in the activity's package-private field. unbind later
 * sets the same fields back to null and can run only once. A bound field that is added or renamed
 * in the activity needs the matching change in both methods.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanvovio.astrika.eventvisitorapp.R;

public class ItinearyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private ItinearyActivity target;

  @UiThread
  public ItinearyActivity_ViewBinding(ItinearyActivity target) {
    // The window's decor view is the root, so every view in the activity's inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItinearyActivity_ViewBinding(ItinearyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, naming the quoted field in the message.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Field and id names cross here: ticket_layout_id holds ticket_layout_front_id, while
    // ticketLayout on the next line holds ticket_layout_id.
    target.ticket_layout_id = Utils.findRequiredViewAsType(source, R.id.ticket_layout_front_id, "field 'ticket_layout_id'", LinearLayout.class);
    target.gallery_layout_id = Utils.findRequiredViewAsType(source, R.id.gallery_layout_id, "field 'gallery_layout_id'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout_id, "field 'ticketLayout'", LinearLayout.class);
    target.itenaryLayout = Utils.findRequiredViewAsType(source, R.id.itenary_layout_id, "field 'itenaryLayout'", LinearLayout.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout_id, "field 'hotelLayout'", LinearLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout_id, "field 'supportLayout'", LinearLayout.class);
    target.deligateLayout = Utils.findRequiredViewAsType(source, R.id.deligate_layout_id, "field 'deligateLayout'", LinearLayout.class);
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
    ItinearyActivity target = this.target;
    // A second unbind fails with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to each bound view, matching the constructor field by field.
    target.noData = null;
    target.back_id = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ticket_layout_id = null;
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
    target.title_id = null;
  }
}
