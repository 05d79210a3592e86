/*
 * Fills every @BindView field of EventDetailActivity by looking up its id under a root view and
 * casting the view to the field's declared type, then clears them all again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root; the two-argument
 * constructor does the lookups. Each lookup is required, so a view missing from the layout, or one
 * of the wrong class, makes the constructor fail instead of leaving a null field. unbind may run
 * only once per instance, because the first call drops the stored target.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

/**
 * Keeps a reference to the activity only until unbind, so it can null out the same fields it
 * filled.
 */
public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  /**
   * Searching from the decor view covers the whole window, including the toolbar area, so every id
   * in activity_event_detail can be found.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must resolve under source, or construction stops at that field with an error naming
   * it.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error message if the id is missing or the view
    // has another class.
    target.gallery_layout_id = Utils.findRequiredViewAsType(source, R.id.gallery_layout_id, "field 'gallery_layout_id'", LinearLayout.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    target.event_img_id = Utils.findRequiredViewAsType(source, R.id.event_img_id, "field 'event_img_id'", ImageView.class);
    target.event_name_id = Utils.findRequiredViewAsType(source, R.id.event_name_id, "field 'event_name_id'", TextView.class);
    target.event_address_id = Utils.findRequiredViewAsType(source, R.id.event_address_id, "field 'event_address_id'", TextView.class);
    target.event_address_txt_id = Utils.findRequiredViewAsType(source, R.id.event_address_txt_id, "field 'event_address_txt_id'", TextView.class);
    target.about_event_id = Utils.findRequiredViewAsType(source, R.id.about_event_id, "field 'about_event_id'", TextView.class);
    target.start_date_id = Utils.findRequiredViewAsType(source, R.id.start_date_id, "field 'start_date_id'", TextView.class);
    target.end_date_id = Utils.findRequiredViewAsType(source, R.id.end_date_id, "field 'end_date_id'", TextView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.bottom_support_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_support_id_txt, "field 'bottom_support_id_txt'", TextView.class);
    target.bottom_delegate_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_delegate_id_txt, "field 'bottom_delegate_id_txt'", TextView.class);
    target.bottom_gallery_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_gallery_id_txt, "field 'bottom_gallery_id_txt'", TextView.class);
    target.bottom_itinerary_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_itinerary_id_txt, "field 'bottom_itinerary_id_txt'", TextView.class);
    target.bottom_venue_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_venue_id_txt, "field 'bottom_venue_id_txt'", TextView.class);
    target.bottom_document_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_document_id_txt, "field 'bottom_document_id_txt'", TextView.class);
    target.things_layout_id = Utils.findRequiredViewAsType(source, R.id.things_layout_id, "field 'things_layout_id'", LinearLayout.class);
    // The field and id names differ here and for the other layout fields below; the lookup uses
    // the R.id value and the message uses the field name.
    target.dosanddonts_layout = Utils.findRequiredViewAsType(source, R.id.dosanddonts_layout_id, "field 'dosanddonts_layout'", LinearLayout.class);
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout_id, "field 'aboutLayout'", LinearLayout.class);
    target.feedback_layout_id = Utils.findRequiredViewAsType(source, R.id.feedback_layout_id, "field 'feedback_layout_id'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout_id, "field 'ticketLayout'", LinearLayout.class);
    target.itenaryLayout = Utils.findRequiredViewAsType(source, R.id.itenary_layout_id, "field 'itenaryLayout'", LinearLayout.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout_id, "field 'hotelLayout'", LinearLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout_id, "field 'supportLayout'", LinearLayout.class);
    target.deligateLayout = Utils.findRequiredViewAsType(source, R.id.deligate_layout_id, "field 'deligateLayout'", LinearLayout.class);
    // The ScrollView is looked up like the other fields; the activity relies on it for its touch
    // listener that switches scroll handling.
    target.scrollView_eventdetails = Utils.findRequiredViewAsType(source, R.id.scrollView_eventdetails, "field 'scrollView_eventdetails'", ScrollView.class);
  }

  /**
   * A subclass that overrides this must call super so that these fields are cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    // A second call finds target already null and throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any later unbind call throw at the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any code that touches these
    // fields after unbind gets null.
    target.gallery_layout_id = null;
    target.back_id = null;
    target.event_img_id = null;
    target.event_name_id = null;
    target.event_address_id = null;
    target.event_address_txt_id = null;
    target.about_event_id = null;
    target.start_date_id = null;
    target.end_date_id = null;
    target.title_id = null;
    target.bottom_support_id_txt = null;
    target.bottom_delegate_id_txt = null;
    target.bottom_gallery_id_txt = null;
    target.bottom_itinerary_id_txt = null;
    target.bottom_venue_id_txt = null;
    target.bottom_document_id_txt = null;
    target.things_layout_id = null;
    target.dosanddonts_layout = null;
    target.aboutLayout = null;
    target.feedback_layout_id = null;
    target.ticketLayout = null;
    target.itenaryLayout = null;
    target.hotelLayout = null;
    target.supportLayout = null;
    target.deligateLayout = null;
    target.scrollView_eventdetails = null;
  }
}
