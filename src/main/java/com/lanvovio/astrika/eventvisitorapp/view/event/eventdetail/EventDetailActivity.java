/*
 * Shows one event passed in through the launching intent and acts as a hub that opens that event's
 * other screens. onCreate binds the views, sets their fonts, reads the "eventMaster" parcelable
 * and fills in the image, title, address, date range and description, then calls onClickListener.
 * onClickListener reads flags from that same eventMaster, so it has to run after the extras are
 * read. Each tile opens its screen with the event id under "eventId", except the about tile, which
 * passes the whole event. The feedback screen is opened for a result; a RESULT_OK reply replaces
 * this screen with a thank-you screen.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.EventMaster;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.about.EventAboutActivity;
import com.lanvovio.astrika.eventvisitorapp.view.feedback.FeedbackListActivity;
import com.lanvovio.astrika.eventvisitorapp.view.feedback.FeedbackThankYouActivity;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.ItinearyActivity;
import com.lanvovio.astrika.eventvisitorapp.view.ticket.TicketListActivity;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the event being shown in eventMaster and its id in eventId; the click listeners read both
 * when they fire, not when they are registered.
 */
public class EventDetailActivity extends EVActivity {

    /**
     * Copied from eventMaster in onCreate and put as the "eventId" long extra by almost every tile
     * listener; it stays 0 if no extras arrived.
     */
    long eventId;

    @BindView(R.id.gallery_layout_id)
    LinearLayout gallery_layout_id;
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.event_img_id)
    ImageView event_img_id;
    @BindView(R.id.event_name_id)
    TextView event_name_id;
    @BindView(R.id.event_address_id)
    TextView event_address_id;
    @BindView(R.id.event_address_txt_id)
    TextView event_address_txt_id;
    @BindView(R.id.about_event_id)
    TextView about_event_id;
    @BindView(R.id.start_date_id)
    TextView start_date_id;
    @BindView(R.id.end_date_id)
    TextView end_date_id;

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.bottom_support_id_txt)
    TextView bottom_support_id_txt;
    @BindView(R.id.bottom_delegate_id_txt)
    TextView bottom_delegate_id_txt;
    @BindView(R.id.bottom_gallery_id_txt)
    TextView bottom_gallery_id_txt;
    @BindView(R.id.bottom_itinerary_id_txt)
    TextView bottom_itinerary_id_txt;
    @BindView(R.id.bottom_venue_id_txt)
    TextView bottom_venue_id_txt;
    @BindView(R.id.bottom_document_id_txt)
    TextView bottom_document_id_txt;
    @BindView(R.id.things_layout_id)
    LinearLayout things_layout_id;
    @BindView(R.id.dosanddonts_layout_id)
    LinearLayout dosanddonts_layout;
    @BindView(R.id.about_layout_id)
    LinearLayout aboutLayout;
    @BindView(R.id.feedback_layout_id)
    LinearLayout feedback_layout_id;
    @BindView(R.id.ticket_layout_id)
    LinearLayout ticketLayout;
    @BindView(R.id.itenary_layout_id)
    LinearLayout itenaryLayout;
    @BindView(R.id.hotel_layout_id)
    LinearLayout hotelLayout;
    @BindView(R.id.support_layout_id)
    LinearLayout supportLayout;
    @BindView(R.id.deligate_layout_id)
    LinearLayout deligateLayout;
    @BindView(R.id.scrollView_eventdetails)
    ScrollView scrollView_eventdetails;

    /**
     * Set from the intent's "eventMaster" parcelable; onClickListener dereferences it
     * unconditionally for its visibility flags.
     */
    EventMaster eventMaster;

    /**
     * Sent as the "gallery" extra to PhotoGalleryActivity; the only assignment is in
     * DetailEventServiceResponce.onResponse.
     */
    private ArrayList<ImageMaster> gallery;
    /**
     * Must match the value checked in onActivityResult, or the feedback result is ignored.
     */
    int requestCodeFeedback = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // Binding has to come before setFont and the text setup below, because the @BindView
        // fields stay null until it runs.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        // Works only after binding, since it sets the typeface on the bound TextViews.
        setFont();

        Bundle bundle = getIntent().getExtras();
        EventConstant.setStatusColor(EventDetailActivity.this);

        // Every field read from eventMaster is filled in only inside this block.
        if (bundle != null) {

            eventMaster = bundle.getParcelable("eventMaster");

            eventId = eventMaster.getEventId();



            // The image URL is EventConstant.IMAGE_URL followed by the profile image path; with no
            // profile image the base URL alone is requested.
            String image_path = "";
            if (eventMaster.getProfileImage() != null) {
                image_path = EventConstant.IMAGE_URL + eventMaster.getProfileImage().getImagePath();
            } else {
                image_path = EventConstant.IMAGE_URL;
            }
            // Picasso shows gallery_loader while the image loads and keeps showing it if the load
            // fails.
            Picasso.get()
                    .load(image_path)
                    .placeholder(R.drawable.gallery_loader)
                    .error(R.drawable.gallery_loader)
                    .into(event_img_id);

            event_name_id.setText(eventMaster.getTitle());

            // A null address hides the second address line rather than leaving an empty gap.
            if (eventMaster.getAddress() != null) {
                event_address_txt_id.setText(eventMaster.getAddress());
            } else {
                event_address_txt_id.setVisibility(View.GONE);
            }
            // The Calendar instances only carry the start and end Dates into EventConstant's
            // formatter.
            Calendar startDateCalendar = Calendar.getInstance();
            startDateCalendar.setTime(eventMaster.getStartDate());

            start_date_id.setText("Date :");

            String fromDate = EventConstant.getCurrentDateInSpecificFormat(startDateCalendar);
            Calendar endDateCalendar = Calendar.getInstance();
            endDateCalendar.setTime(eventMaster.getEndDate());
            // For formatted dates A and B and a country timezone T this builds "A -B T"; with no
            // country it ends in "A -B " followed by an empty string.
            end_date_id.setText(fromDate + " -" + EventConstant.getCurrentDateInSpecificFormat(endDateCalendar) + " " + ((eventMaster != null && eventMaster.getCountry() != null) ? eventMaster.getCountry().getTimezone() : ""));


            // Joins the city and state names as "City, State".
            event_address_id.setText(eventMaster.getCity().getCityName() + ", " + eventMaster.getState().getStateName());

            about_event_id.setText(eventMaster.getDescription());

        }
        // Needs eventMaster to be set, because it calls the isActivate flags at the end.
        onClickListener();
    }

    /**
     * Detail text gets Raleway Regular, the bottom tab labels Medium, and the toolbar title Bold;
     * each call asks EventConstant for the typeface again.
     */
    private void setFont() {
        event_name_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        event_address_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        event_address_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        about_event_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        start_date_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        end_date_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        bottom_support_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_delegate_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_gallery_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_itinerary_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_venue_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_document_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
    }

    /**
     * The toolbar home arrow goes back like the back key, and the item is still passed on to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers one click listener per tile, then applies the event's feature flags to tile
     * visibility and sets up nested scrolling for the description.
     */
    private void onClickListener() {
        things_layout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventDetailActivity.this, ThingsToDoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        feedback_layout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventDetailActivity.this, FeedbackListActivity.class);

                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                intent.putExtras(bundle);
                // Started for a result with requestCodeFeedback so onActivityResult can tell this
                // reply apart.
                startActivityForResult(intent, requestCodeFeedback);
            }
        });
        dosanddonts_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventDetailActivity.this, DosAndDontsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        gallery_layout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                // Put even when gallery is null, in which case the receiving screen gets a null
                // list.
                bundle.putParcelableArrayList("gallery", gallery);
                Intent intent = new Intent(EventDetailActivity.this, PhotoGalleryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EventDetailActivity.this, EventAboutActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole event parcelable, under the key "description", instead of the
                // event id.
                bundle.putParcelable("description", eventMaster);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        deligateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                Intent intent = new Intent(EventDetailActivity.this, DelegateActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        supportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                Intent intent = new Intent(EventDetailActivity.this, HelpAndSupportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        itenaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                Intent intent = new Intent(EventDetailActivity.this, ItinearyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        hotelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                Intent intent = new Intent(EventDetailActivity.this, EventHotelActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("eventId", eventId);
                Intent intent = new Intent(EventDetailActivity.this, TicketListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The do's and don'ts tile is shown only when the event turns that feature on.
        if (eventMaster.isActivateDoAndDonts()) {
            dosanddonts_layout.setVisibility(View.VISIBLE);
        } else {
            dosanddonts_layout.setVisibility(View.GONE);
        }
        // The things-to-do tile follows isActivateThingsToDo the same way.
        if (eventMaster.isActivateThingsToDo()) {
            things_layout_id.setVisibility(View.VISIBLE);
        } else {
            things_layout_id.setVisibility(View.GONE);

        }
        // The feedback tile is shown only when feedback is active and do's and don'ts are not
        // active; otherwise it is removed from layout.
        if (!eventMaster.isActivateFeedback() || eventMaster.isActivateDoAndDonts()) {
            feedback_layout_id.setVisibility(View.GONE);

        } else {
            feedback_layout_id.setVisibility(View.VISIBLE);
        }
        // The description TextView scrolls its own text, which would fight the outer ScrollView
        // without the two touch listeners below.
        about_event_id.setMovementMethod(new ScrollingMovementMethod());
        // A touch on the outer ScrollView lets the parent intercept touches again, so the page
        // scrolls; returning false lets normal handling continue.
        scrollView_eventdetails.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                about_event_id.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        // A touch on the description asks its parent not to intercept, so the drag scrolls the
        // description text and not the page.
        about_event_id.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                about_event_id.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Only a RESULT_OK reply to the feedback request is handled; cancelled results and other
     * request codes leave this screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeFeedback) {
                final Intent intent = new Intent(EventDetailActivity.this, FeedbackThankYouActivity.class);
                startActivity(intent);
                // Finishing here removes the detail screen, so backing out of the thank-you screen
                // does not return to it.
                finish();
            }
        }
    }

    private class DetailEventServiceResponce implements retrofit2.Callback<EventMaster> {

        ProgressDialog progressDialog;

        public DetailEventServiceResponce(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<EventMaster> call, Response<EventMaster> response) {
            if (response.body() != null) {
                progressDialog.dismiss();
                eventMaster = response.body();
                gallery = eventMaster.getGallery();
            }
        }

        @Override
        public void onFailure(Call<EventMaster> call, Throwable t) {
            progressDialog.dismiss();
            Toast.makeText(EventDetailActivity.this, "Server Error Occur", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }
}
