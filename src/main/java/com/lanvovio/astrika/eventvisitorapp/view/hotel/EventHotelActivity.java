/*
 * Screen that lists the venues (hotels) of one event and opens a detail screen for the hotel whose
 * "read more" text is tapped. onCreate reads eventId from the intent extras, builds the list
 * adapter in init, starts fetchHotel only when eventId is non-zero, and then wires the bottom
 * navigation and the per-row click handler. fetchHotel shows a progress dialog and asks Controller
 * for the "hotelList" data; hotelServiceResponce turns the JSON reply into EventHotelMapping
 * objects, adds one HotelListAdapter item per mapping and sets the visibility of the list and the
 * no_data text. The order matters: init must run before fetchHotel and adapterClickListener,
 * because both use fastItemAdapter and mClickListenerHelper.
 */
package com.lanvovio.astrika.eventvisitorapp.view.hotel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.EventHotelMapping;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.adapter.HotelListAdapter;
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

public class EventHotelActivity extends EVActivity {
    @BindView(R.id.delegate_recycler_view_id)RecyclerView delegateRecyclerView;
    @BindView(R.id.back_id)ImageView back_id;
    @BindView(R.id.title_id)TextView title_id;
    @BindView(R.id.no_data)TextView no_data;
    @BindView(R.id.gallery_layout_id)LinearLayout gallery_layout_id;
    @BindView(R.id.ticket_layout_id)LinearLayout ticketLayout;
    @BindView(R.id.itenary_layout_id)LinearLayout itenaryLayout;
    @BindView(R.id.hotel_layout_id)LinearLayout hotelLayout;
    @BindView(R.id.support_layout_id)LinearLayout supportLayout;
    @BindView(R.id.deligate_layout_id)LinearLayout deligateLayout;
    @BindView(R.id.bottom_support_id_txt)TextView bottom_support_id_txt;
    @BindView(R.id.bottom_delegate_id_txt)TextView bottom_delegate_id_txt;
    @BindView(R.id.bottom_gallery_id_txt)TextView bottom_gallery_id_txt;
    @BindView(R.id.bottom_itinerary_id_txt)TextView bottom_itinerary_id_txt;
    @BindView(R.id.bottom_venue_id_txt)TextView bottom_venue_id_txt;
    @BindView(R.id.bottom_document_id_txt)TextView bottom_document_id_txt;
    /**
     * Stays 0 when the intent has no extras or no "eventId"; 0 means no fetch is made and the list
     * stays empty.
     */
    long eventId;
    /**
     * Holds only HotelListAdapter items, which lets the create-holder listener cast every holder
     * to HotelListAdapter.ViewHolder.
     */
    FastItemAdapter<HotelListAdapter> fastItemAdapter;
    /**
     * Created anew on each fetchHotel call and closed by either callback.
     */
    ProgressDialog pd;
    /**
     * Created in init over fastItemAdapter, so the listener can map a clicked holder back to its
     * position and item.
     */
    ClickListenerHelper<HotelListAdapter> mClickListenerHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_hotel);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Must come after setContentView and before any use of a bound field such as hotelLayout
        // or title_id.
        ButterKnife.bind(this);
        // The bar's hotel entry is hidden on this screen, and clickListener wires only the other
        // five entries.
        hotelLayout.setVisibility(View.GONE);
        setFont();
        title_id.setText("Venues");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Bundle.getLong returns 0 when the key is missing, which the check below treats as
            // "no event".
            eventId = bundle.getLong("eventId");
        }
        EventConstant.setStatusColor(this);
        // Builds fastItemAdapter and the click helper, which both fetchHotel's callback and
        // adapterClickListener depend on.
        init();
        if (eventId != 0)
            fetchHotel();
        clickListener();
        adapterClickListener();
    }

    private void setFont() {
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        no_data.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        bottom_support_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_delegate_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_gallery_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_itinerary_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_venue_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_document_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
    }

    private void adapterClickListener() {
        // onPreCreateViewHolder builds the holder from the item registered for viewType;
        // onPostCreateViewHolder then attaches the read-more listener once per created holder, not
        // once per bind.
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {
                // The cast holds only because every item added to fastItemAdapter is a
                // HotelListAdapter.
                mClickListenerHelper.listen(viewHolder, ((HotelListAdapter.ViewHolder)viewHolder).read_more_txt_id, new ClickListenerHelper.OnClickListener<HotelListAdapter>() {
                    @Override
                    public void onClick(View v, int position, HotelListAdapter item) {
                        // item is the clicked row's HotelListAdapter; its EventHotelMapping
                        // travels to the detail screen as a Parcelable under "eventHotelMapping".
                        EventHotelMapping eventHotelMapping = item.getHotel();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("eventHotelMapping",eventHotelMapping);
                        Intent intent = new Intent(EventHotelActivity.this, HotelDetailPageActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                return viewHolder;
            }
        });
    }

    private void clickListener() {
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each navigation entry passes the same eventId on, so the target screen opens for
                // the current event.
                EventConstant.ChangeView(EventHotelActivity.this,eventId, TicketListActivity.class);

            }
        });

        itenaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(EventHotelActivity.this,eventId, ItinearyActivity.class);

            }
        });
        deligateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(EventHotelActivity.this,eventId, DelegateActivity.class);

            }
        });
        supportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(EventHotelActivity.this,eventId, HelpAndSupportActivity.class);

            }
        });
        gallery_layout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(EventHotelActivity.this,eventId, PhotoGalleryActivity.class);
            }
        });
    }



    /**
     * The dialog cannot be dismissed by tapping outside it; when there is no connection it is
     * closed again at once and the list and no_data text are left as they are.
     */
    private void fetchHotel() {
        pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        Controller ctrl = Controller.getInstance(this);
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            // The same "hotelList" name is the key under which the reply carries its array.
            ctrl.delegateList("hotelList",eventId, new hotelServiceResponce());
        } else {
            pd.dismiss();
        }
    }

    /**
     * A vertical LinearLayoutManager shows one hotel row per line.
     */
    private void init(){
        fastItemAdapter = new FastItemAdapter<>();
        delegateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        delegateRecyclerView.setAdapter(fastItemAdapter);
        mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);
    }

    private class hotelServiceResponce implements retrofit2.Callback<ResponseBody>{

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Retrofit gives a null body for an unsuccessful HTTP status, which leads to the
            // server-error branch below.
            if (response.body() != null){
                pd.cancel();
                // Starts as an empty array, so if getJSONArray throws, the length check sees 0 and
                // the "No hotel assigned" message is shown.
                JSONArray hotelArray = new JSONArray();
                JSONObject jsonResponse = EventConstant.getJsonResponseFromRaw(response);
                // An "error" key in the reply marks a failure reported by the server, and its text
                // is shown in no_data.
                if (!jsonResponse.has("error")){
                    no_data.setVisibility(View.GONE);
                    delegateRecyclerView.setVisibility(View.VISIBLE);
                    try {
                        hotelArray = jsonResponse.getJSONArray("hotelList");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (hotelArray != null && hotelArray.length() > 0){
                        // Gson converts the array's JSON text back into EventHotelMapping objects
                        // through the TypeToken for the list type.
                        ArrayList<EventHotelMapping> hotelList = (ArrayList<EventHotelMapping>) CustomGsonBuilder.getInstance()
                                .create()
                                .fromJson(hotelArray.toString(), new TypeToken<List<EventHotelMapping>>() {
                                }.getType());
                        // If parsing yields an empty list despite a non-empty array, no items are
                        // added and the visible list stays empty.
                        if (hotelList != null && hotelList.size() > 0){
                            // Items are appended in the same order as the reply's array; the
                            // context and mapping are set on each before it is added.
                            for (EventHotelMapping eventHotelMapping : hotelList){
                                HotelListAdapter hotelListAdapter = new HotelListAdapter();
                                hotelListAdapter.withHotelMasterContext(EventHotelActivity.this);
                                hotelListAdapter.withHotelMaster(eventHotelMapping);
                                fastItemAdapter.add(hotelListAdapter);
                            }
                            // A single refresh after the loop, rather than one per added item.
                            fastItemAdapter.notifyDataSetChanged();
                        }
                    }else { // no hotels in the response
                        no_data.setText("No hotel assigned to this event");
                        no_data.setVisibility(View.VISIBLE);
                        delegateRecyclerView.setVisibility(View.GONE);
                    }
                } else { // server returned an error message
                    no_data.setVisibility(View.VISIBLE);
                    delegateRecyclerView.setVisibility(View.GONE);
                    try {
                        // Falls back to a fixed message if the "error" value cannot be read as a
                        // string.
                        no_data.setText(jsonResponse.getString("error"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        no_data.setText("No data available");
                    }

                }
            }else { //server problem
                no_data.setVisibility(View.VISIBLE);
                delegateRecyclerView.setVisibility(View.GONE);
                no_data.setText("Server error\nPlease try again...");
            }
            // Runs on all three branches, so the dialog is closed whatever the reply.
            pd.dismiss();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            pd.dismiss();
            no_data.setVisibility(View.VISIBLE);
            delegateRecyclerView.setVisibility(View.GONE);
            no_data.setText("Internet Problem\nPlease try again...");
        }
    }
}
