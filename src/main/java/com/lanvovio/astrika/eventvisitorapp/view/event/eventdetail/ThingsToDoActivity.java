/*
 * Shows a list of places to visit for one event, fetched from the server, and opens a dialog with
 * a place's full description on request. onCreate reads the eventId extra and starts the request
 * only when it is nonzero, then builds the RecyclerView adapter and wires the clicks. The Retrofit
 * callback later either fills that adapter or shows a message in no_data. The footer layouts pass
 * the same eventId to other screens, and ViewDescription is the dialog body, bound to its own
 * inflated layout.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.model.PlaceMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.adapterThingsToDo.ThingsToDoListAdapter;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.ItinearyActivity;
import com.lanvovio.astrika.eventvisitorapp.view.ticket.TicketListActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ThingsToDoActivity extends EVActivity {

    @BindView(R.id.place_recycler_view_id)
    RecyclerView recyclerView;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.gallery_layout_id)
    LinearLayout gallery_layout_id;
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
    /**
     * Stays 0 when there are no extras or no "eventId" key (getLong defaults to 0); 0 skips the
     * request, and the footer links then pass 0 on.
     */
    long eventId;
    /**
     * Holds one ThingsToDoListAdapter item per place from the response; the click helper below is
     * built over this same adapter.
     */
    FastItemAdapter<ThingsToDoListAdapter> fastItemAdapter;
    private ClickListenerHelper<ThingsToDoListAdapter> mClickListenerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_things_to_do);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setContentView, because the binding searches the window's decor view; until
        // then every @BindView field is null.
        ButterKnife.bind(this);
        EventConstant.setStatusColor(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getLong("eventId");
        }
        if (eventId != 0)
            callThingsToDo();
        setFont();
        // The request above is asynchronous, so its callback runs after this adapter exists and is
        // attached to the list.
        fastItemAdapter = new FastItemAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fastItemAdapter);
        mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);
        // Must run after fastItemAdapter and mClickListenerHelper are set, since the listeners it
        // registers use both.
        onClickListener();
    }


    private void onClickListener() {
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hooking view holder creation lets the helper attach the read-more click once per holder,
        // not again on each rebind.
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                // Builds the holder from the item type registered for viewType, the same way the
                // adapter would without this listener.
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(final RecyclerView.ViewHolder viewHolder) {
                // The cast holds because ThingsToDoListAdapter is the only item type ever added;
                // the helper passes the clicked position and its item.
                mClickListenerHelper.listen(viewHolder, ((ThingsToDoListAdapter.ViewHolder) viewHolder).read_more_txt_id, new ClickListenerHelper.OnClickListener<ThingsToDoListAdapter>() {


                    @Override
                    public void onClick(View v, int position, ThingsToDoListAdapter item) {
                        PlaceMaster placeMaster = item.getPlaceMaster();
                        // A fresh description view is built per click, so each dialog shows the
                        // current item's place.
                        ViewDescription viewDescription = new ViewDescription(ThingsToDoActivity.this, placeMaster);
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ThingsToDoActivity.this);
                        dialog.setView(viewDescription);
                        final AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                        // With cancelling turned off, back and outside taps do not close the
                        // dialog; only the close icon below dismisses it.
                        alertDialog.setCancelable(false);
                        viewDescription.close_dialog_id.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });

                    }
                });
                return viewHolder;
            }
        });
        ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every footer entry opens another screen for the same event through
                // EventConstant.ChangeView with the stored eventId.
                EventConstant.ChangeView(ThingsToDoActivity.this, eventId, TicketListActivity.class);

            }
        });
        itenaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(ThingsToDoActivity.this, eventId, ItinearyActivity.class);

            }
        });
        hotelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(ThingsToDoActivity.this, eventId, EventHotelActivity.class);

            }
        });
        deligateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(ThingsToDoActivity.this, eventId, DelegateActivity.class);

            }
        });
        supportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(ThingsToDoActivity.this, eventId, HelpAndSupportActivity.class);

            }
        });
        gallery_layout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(ThingsToDoActivity.this, eventId, PhotoGalleryActivity.class);

            }
        });
    }

    private void setFont() {
        // Only the heading and the empty-state text get the bold font; the list rows are styled by
        // their own item class.
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(ThingsToDoActivity.this));
        no_data.setTypeface(EventConstant.setEventAppFontRalewayBold(ThingsToDoActivity.this));

    }

    /**
     * Shows a progress dialog and hands it to the callback, which dismisses it on success and on
     * failure.
     */
    private void callThingsToDo() {
        Controller controller = Controller.getInstance(ThingsToDoActivity.this);
        ProgressDialog progressDialog = new ProgressDialog(ThingsToDoActivity.this);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        // When offline, the dialog is dismissed and nothing else changes: no request, no items and
        // no message in no_data.
        if (Controller.isConnectedToInternet(getApplicationContext()))
            controller.getThingsToDo(eventId, "ThingsToDo", new ThingsToDoActivity.ThingsToDoListResponse(progressDialog));
        else
            progressDialog.dismiss();
    }

    /**
     * Receives the raw body of the things-to-do request and switches the screen between the list
     * and the no_data message.
     */
    private class ThingsToDoListResponse implements retrofit2.Callback<ResponseBody> {
        ProgressDialog progressDialog;

        public ThingsToDoListResponse(ProgressDialog progresDialog) {
            this.progressDialog = progresDialog;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressDialog.dismiss();
            // Retrofit leaves body() null for unsuccessful responses, which leads to the server
            // error message below.
            if (response.body() != null) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = EventConstant.getJsonResponseFromRaw(response);
                // If "placeList" is missing, the exception is printed and jsonArray stays the
                // empty array created above, so the empty-list branch runs.
                try {
                    jsonArray = jsonObject.getJSONArray("placeList");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray != null && jsonArray.length() > 0) {
                    no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Gson turns the array text into PlaceMaster objects; each one becomes a list
                    // item that carries the activity as its context.
                    ArrayList<PlaceMaster> actorMasterArrayList = CustomGsonBuilder.getInstance().create().fromJson(jsonArray.toString(), new TypeToken<List<PlaceMaster>>() {
                    }.getType());
                    if (actorMasterArrayList != null && actorMasterArrayList.size() > 0) {
                        for (PlaceMaster eventMaster : actorMasterArrayList) {
                            ThingsToDoListAdapter thingsToDoListAdapter = new ThingsToDoListAdapter();
                            thingsToDoListAdapter.withEventContext(ThingsToDoActivity.this);
                            thingsToDoListAdapter.withEvent(eventMaster);
                            fastItemAdapter.add(thingsToDoListAdapter);
                        }
                        // Items are appended to whatever the adapter already holds, so a second
                        // response would add rows rather than replace them.
                        fastItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Here no_data keeps its current text, because only the error branches replace
                    // it.
                    no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                no_data.setText("Server Error!!!!!\nPlease try again");
                no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network or parsing failures land here; the message always mentions the connection,
            // whatever the throwable says.
            progressDialog.dismiss();
            no_data.setText("Check internet connection");
            no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Dialog body that shows one place's title, description and image, inflated into itself and
     * bound by ButterKnife.
     */
    public class ViewDescription extends LinearLayout {
        @BindView(R.id.description_txt_id)
        TextView description_txt_id;
        @BindView(R.id.title_txt_id)
        TextView title_txt_id;
        @BindView(R.id.close_dialog_id)
        ImageView close_dialog_id;
        @BindView(R.id.displayImage)
        ImageView displayImage;

        public ViewDescription(Context context, PlaceMaster placeMaster) {
            super(context);
            // Inflating with this as the parent makes the panel the root of the layout, which is
            // why bind uses it as both target and source.
            inflate(context, R.layout.description_layout, this);
            ButterKnife.bind(this, this);
            description_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            title_txt_id.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
            // Fonts are set before the data, and the data is filled in at construction, so the
            // caller gets a ready view.
            setData(context, placeMaster);
        }

        private void setData(Context context, PlaceMaster placeMaster) {
            // For an image path p the URL becomes IMAGE_URL followed by p; without a profile image
            // only the base URL is loaded.
            ImageMaster placeImageData = placeMaster.getProfileImage();
            String imageUrl = EventConstant.IMAGE_URL;
            if (placeImageData != null) {
                imageUrl = EventConstant.IMAGE_URL + placeImageData.getImagePath();
            }
            description_txt_id.setText(placeMaster.getDescription());
            title_txt_id.setText(placeMaster.getTitle());
            // The same fallback drawable shows while loading and when the load fails, for example
            // for the bare base URL.
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.picture_not_available)
                    .error(R.drawable.picture_not_available)
                    .into(displayImage);
        }
    }
}
