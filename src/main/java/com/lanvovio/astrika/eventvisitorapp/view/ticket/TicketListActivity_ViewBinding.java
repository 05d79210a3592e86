/*
 * Connects TicketListActivity's view fields to the views in its layout and later disconnects them.
 * The constructor looks up each id under a root view and stores the view, cast to the declared
 * type, in the matching activity field; unbind sets each of those fields back to null. A second
 * call to unbind throws, because the first call drops the stored activity. Binding must happen
 * after the activity has its content view, since every lookup is required and fails when its view
 * is absent.
 */
package com.lanvovio.astrika.eventvisitorapp.view.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvovio.astrika.eventvisitorapp.R;

public class TicketListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so this field also marks whether the binding has already been
   * released.
   */
  private TicketListActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * window; setContentView must have run before this.
   */
  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; every id below must exist under source.
   */
  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target, View source) {
    // Stored so unbind knows which activity's fields to clear.
    this.target = target;

    // Each lookup throws if the id is not found under source or the view cannot be cast to the
    // given class, and the quoted text names the field in that error; the lookups are independent,
    // so their order does not matter.
    target.itinearyRecyclerView = Utils.findRequiredViewAsType(source, R.id.itineary_recycler_view_id, "field 'itinearyRecyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.title_id = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
    target.back_id = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'back_id'", ImageView.class);
    // Section containers, all bound as LinearLayout except the RelativeLayout parent.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout_id, "field 'parentLayout'", RelativeLayout.class);
    target.gallery_layout_id = Utils.findRequiredViewAsType(source, R.id.gallery_layout_id, "field 'gallery_layout_id'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout_id, "field 'ticketLayout'", LinearLayout.class);
    target.itenaryLayout = Utils.findRequiredViewAsType(source, R.id.itenary_layout_id, "field 'itenaryLayout'", LinearLayout.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout_id, "field 'hotelLayout'", LinearLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout_id, "field 'supportLayout'", LinearLayout.class);
    target.deligateLayout = Utils.findRequiredViewAsType(source, R.id.deligate_layout_id, "field 'deligateLayout'", LinearLayout.class);
    // Seven ticket rows, numbered one to seven, each with its own id.
    target.ticket_one_layout = Utils.findRequiredViewAsType(source, R.id.ticket_one_layout, "field 'ticket_one_layout'", LinearLayout.class);
    target.ticket_two_layout = Utils.findRequiredViewAsType(source, R.id.ticket_two_layout, "field 'ticket_two_layout'", LinearLayout.class);
    target.ticket_three_layout = Utils.findRequiredViewAsType(source, R.id.ticket_three_layout, "field 'ticket_three_layout'", LinearLayout.class);
    target.ticket_four_layout = Utils.findRequiredViewAsType(source, R.id.ticket_four_layout, "field 'ticket_four_layout'", LinearLayout.class);
    target.ticket_five_layout = Utils.findRequiredViewAsType(source, R.id.ticket_five_layout, "field 'ticket_five_layout'", LinearLayout.class);
    target.ticket_six_layout = Utils.findRequiredViewAsType(source, R.id.ticket_six_layout, "field 'ticket_six_layout'", LinearLayout.class);
    target.ticket_seven_layout = Utils.findRequiredViewAsType(source, R.id.ticket_seven_layout, "field 'ticket_seven_layout'", LinearLayout.class);
    // Five containers numbered to match the five specialdoc images bound further down.
    target.specialdoc1_layout = Utils.findRequiredViewAsType(source, R.id.specialdoc1_layout, "field 'specialdoc1_layout'", LinearLayout.class);
    target.specialdoc2_layout = Utils.findRequiredViewAsType(source, R.id.specialdoc2_layout, "field 'specialdoc2_layout'", LinearLayout.class);
    target.specialdoc3_layout = Utils.findRequiredViewAsType(source, R.id.specialdoc3_layout, "field 'specialdoc3_layout'", LinearLayout.class);
    target.specialdoc4_layout = Utils.findRequiredViewAsType(source, R.id.specialdoc4_layout, "field 'specialdoc4_layout'", LinearLayout.class);
    target.specialdoc5_layout = Utils.findRequiredViewAsType(source, R.id.specialdoc5_layout, "field 'specialdoc5_layout'", LinearLayout.class);
    // Five arrival and five departure images, paired by number.
    target.arrivalOne = Utils.findRequiredViewAsType(source, R.id.arrivalOne, "field 'arrivalOne'", ImageView.class);
    target.arrivalTwo = Utils.findRequiredViewAsType(source, R.id.arrivalTwo, "field 'arrivalTwo'", ImageView.class);
    target.arrivalThree = Utils.findRequiredViewAsType(source, R.id.arrivalThree, "field 'arrivalThree'", ImageView.class);
    target.arrivalFour = Utils.findRequiredViewAsType(source, R.id.arrivalFour, "field 'arrivalFour'", ImageView.class);
    target.arrivalFive = Utils.findRequiredViewAsType(source, R.id.arrivalFive, "field 'arrivalFive'", ImageView.class);
    target.departureOne = Utils.findRequiredViewAsType(source, R.id.departureOne, "field 'departureOne'", ImageView.class);
    target.departureTwo = Utils.findRequiredViewAsType(source, R.id.departureTwo, "field 'departureTwo'", ImageView.class);
    target.departureThree = Utils.findRequiredViewAsType(source, R.id.departureThree, "field 'departureThree'", ImageView.class);
    target.departureFour = Utils.findRequiredViewAsType(source, R.id.departureFour, "field 'departureFour'", ImageView.class);
    target.departureFive = Utils.findRequiredViewAsType(source, R.id.departureFive, "field 'departureFive'", ImageView.class);
    // Single images for insurance and visa, then the five specialdoc images.
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", ImageView.class);
    target.visa = Utils.findRequiredViewAsType(source, R.id.visa, "field 'visa'", ImageView.class);
    target.specialdoc1 = Utils.findRequiredViewAsType(source, R.id.specialdoc1, "field 'specialdoc1'", ImageView.class);
    target.specialdoc2 = Utils.findRequiredViewAsType(source, R.id.specialdoc2, "field 'specialdoc2'", ImageView.class);
    target.specialdoc3 = Utils.findRequiredViewAsType(source, R.id.specialdoc3, "field 'specialdoc3'", ImageView.class);
    target.specialdoc4 = Utils.findRequiredViewAsType(source, R.id.specialdoc4, "field 'specialdoc4'", ImageView.class);
    target.specialdoc5 = Utils.findRequiredViewAsType(source, R.id.specialdoc5, "field 'specialdoc5'", ImageView.class);
    // Six text labels whose ids all start with bottom_.
    target.bottom_support_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_support_id_txt, "field 'bottom_support_id_txt'", TextView.class);
    target.bottom_delegate_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_delegate_id_txt, "field 'bottom_delegate_id_txt'", TextView.class);
    target.bottom_gallery_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_gallery_id_txt, "field 'bottom_gallery_id_txt'", TextView.class);
    target.bottom_itinerary_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_itinerary_id_txt, "field 'bottom_itinerary_id_txt'", TextView.class);
    target.bottom_venue_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_venue_id_txt, "field 'bottom_venue_id_txt'", TextView.class);
    target.bottom_document_id_txt = Utils.findRequiredViewAsType(source, R.id.bottom_document_id_txt, "field 'bottom_document_id_txt'", TextView.class);
    // Header labels for insurance, visa and the five special documents; these use special_docN
    // names with an underscore, unlike the specialdocN image fields above.
    target.insurance_header = Utils.findRequiredViewAsType(source, R.id.insurance_header, "field 'insurance_header'", TextView.class);
    target.visa_header = Utils.findRequiredViewAsType(source, R.id.visa_header, "field 'visa_header'", TextView.class);
    target.special_doc1_header = Utils.findRequiredViewAsType(source, R.id.special_doc1_header, "field 'special_doc1_header'", TextView.class);
    target.special_doc2_header = Utils.findRequiredViewAsType(source, R.id.special_doc2_header, "field 'special_doc2_header'", TextView.class);
    target.special_doc3_header = Utils.findRequiredViewAsType(source, R.id.special_doc3_header, "field 'special_doc3_header'", TextView.class);
    target.special_doc4_header = Utils.findRequiredViewAsType(source, R.id.special_doc4_header, "field 'special_doc4_header'", TextView.class);
    target.special_doc5_header = Utils.findRequiredViewAsType(source, R.id.special_doc5_header, "field 'special_doc5_header'", TextView.class);
  }

  /**
   * Clears all 53 fields bound in the constructor; a subclass that overrides this must call this
   * version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the view fields are.
    TicketListActivity target = this.target;
    // A second call lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the next call to unbind sees null and throws.
    this.target = null;

    // Nulls the fields in the same order they were bound, so the activity stops holding these
    // views; a field added to the constructor needs a matching line here.
    target.itinearyRecyclerView = null;
    target.noData = null;
    target.title_id = null;
    target.back_id = null;
    target.parentLayout = null;
    target.gallery_layout_id = null;
    target.ticketLayout = null;
    target.itenaryLayout = null;
    target.hotelLayout = null;
    target.supportLayout = null;
    target.deligateLayout = null;
    target.ticket_one_layout = null;
    target.ticket_two_layout = null;
    target.ticket_three_layout = null;
    target.ticket_four_layout = null;
    target.ticket_five_layout = null;
    target.ticket_six_layout = null;
    target.ticket_seven_layout = null;
    target.specialdoc1_layout = null;
    target.specialdoc2_layout = null;
    target.specialdoc3_layout = null;
    target.specialdoc4_layout = null;
    target.specialdoc5_layout = null;
    target.arrivalOne = null;
    target.arrivalTwo = null;
    target.arrivalThree = null;
    target.arrivalFour = null;
    target.arrivalFive = null;
    target.departureOne = null;
    target.departureTwo = null;
    target.departureThree = null;
    target.departureFour = null;
    target.departureFive = null;
    target.insurance = null;
    target.visa = null;
    target.specialdoc1 = null;
    target.specialdoc2 = null;
    target.specialdoc3 = null;
    target.specialdoc4 = null;
    target.specialdoc5 = null;
    // After unbind, the activity reads null from any of these fields.
    target.bottom_support_id_txt = null;
    target.bottom_delegate_id_txt = null;
    target.bottom_gallery_id_txt = null;
    target.bottom_itinerary_id_txt = null;
    target.bottom_venue_id_txt = null;
    target.bottom_document_id_txt = null;
    target.insurance_header = null;
    target.visa_header = null;
    target.special_doc1_header = null;
    target.special_doc2_header = null;
    target.special_doc3_header = null;
    target.special_doc4_header = null;
    target.special_doc5_header = null;
  }
}
