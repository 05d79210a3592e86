/*
 * Shows the admin contacts for one event and lets the visitor place a call from a list row, while
 * a bottom bar opens the event's other screens. onCreate binds views, reads eventId from the
 * intent and builds the adapter and click helper in init. It then either requests the contact list
 * or shows the no-data text when eventId is 0, and wires the click handlers last. The request's
 * callback, HelpAndSupportTask, parses the raw JSON body, turns each entry of its adminList into
 * one list item and dismisses the progress dialog on every path. The same eventId field drives
 * both the request and every navigation click.
 */
package com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.adapter.EmergencyContactListAdapter;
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

public class HelpAndSupportActivity extends EVActivity {


    @BindView(R.id.emergency_recycler_view_id)
    RecyclerView emergencyRecyclerView;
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
    @BindView(R.id.no_data)
    TextView noData;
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
    @BindView(R.id.title_id)
    TextView title_id;
    /**
     * Created in init and replaced in serviceCall; the callback dismisses whichever dialog this
     * field holds when the response arrives.
     */
    ProgressDialog pd;
    /**
     * Backs the recycler view; onResponse appends one item per admin without removing earlier
     * items.
     */
    FastItemAdapter<EmergencyContactListAdapter> fastItemAdapter;
    /**
     * Built over fastItemAdapter in init; attaches the per-row click on the mobile number area.
     */
    private ClickListenerHelper<EmergencyContactListAdapter> mClickListenerHelper;
    /**
     * Stays 0 when the intent has no extras or no "eventId" key, since Bundle.getLong returns 0
     * for a missing key.
     */
    long eventId;
    /**
     * Loaded from MemberDatabaseHandler in init.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("Help and Support");
        // Must follow setContentView, because binding looks views up in the window; setFont and
        // the visibility change below use bound fields, so they must come after this call.
        ButterKnife.bind(this);
        setFont();
        // Hides the support entry of the bottom bar on this screen; the other five entries get
        // handlers in onClickListener.
        supportLayout.setVisibility(View.GONE);
        EventConstant.setStatusColor(HelpAndSupportActivity.this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            eventId = b.getLong("eventId");
        }
        // init must run before serviceCall and adapterClickListener, which use fastItemAdapter and
        // mClickListenerHelper.
        init();

        // Example: extras with eventId 42 hide noData and start the request; with no extras
        // eventId stays 0, noData is shown and no request is made.
        if (eventId != 0) {
            noData.setVisibility(View.GONE);
            serviceCall();
        } else {
            noData.setVisibility(View.VISIBLE);
        }
        // The back icon behaves like the system back button.
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        onClickListener();
        adapterClickListener();
    }

    /**
     * Raleway bold for the title and the no-data text, Raleway medium for the six bottom bar
     * labels.
     */
    private void setFont() {
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        noData.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        bottom_support_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_delegate_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_gallery_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_itinerary_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_venue_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        bottom_document_id_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
    }

    /**
     * Each handler passes the current eventId and a target activity class to
     * EventConstant.ChangeView; a 0 eventId is passed on unchanged.
     */
    private void onClickListener() {
        ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventConstant.ChangeView(HelpAndSupportActivity.this, eventId, TicketListActivity.class);
            }
        });
        itenaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventConstant.ChangeView(HelpAndSupportActivity.this, eventId, ItinearyActivity.class);
            }
        });
        hotelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventConstant.ChangeView(HelpAndSupportActivity.this, eventId, EventHotelActivity.class);
            }
        });
        deligateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventConstant.ChangeView(HelpAndSupportActivity.this, eventId, DelegateActivity.class);
            }
        });
        gallery_layout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventConstant.ChangeView(HelpAndSupportActivity.this, eventId, PhotoGalleryActivity.class);
            }
        });
    }

    /**
     * Takes over view holder creation: onPreCreateViewHolder builds the holder from the item
     * registered for that view type, and onPostCreateViewHolder attaches the call click to it.
     */
    private void adapterClickListener() {
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup viewGroup, int type) {
                return fastItemAdapter.getTypeInstance(type).getViewHolder(viewGroup);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {

                // The cast holds only while EmergencyContactListAdapter is the only item type
                // added to fastItemAdapter.
                mClickListenerHelper.listen(viewHolder, ((EmergencyContactListAdapter.ViewHolder) viewHolder).mobile_number_layout, new ClickListenerHelper.OnClickListener<EmergencyContactListAdapter>() {
                    @Override
                    public void onClick(View v, int pos, EmergencyContactListAdapter item) {

                        // A tap on an item with no delegate does nothing; otherwise the delegate's
                        // mobile number goes to callPhone.
                        if (item.getDelegate() != null) {
                            callPhone(item.getDelegate().getMobile());
                        }
                    }

                });
                return viewHolder;
            }
        });

    }

    /**
     * Shows a modal progress dialog, then checks connectivity. When online, the request runs
     * asynchronously and HelpAndSupportTask dismisses the dialog. When offline, the dialog is
     * dismissed at once and no message is set, so noData stays hidden as onCreate left it.
     */
    private void serviceCall() {
        pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        // Outside taps do not close the dialog, so it stays up until one of the dismiss calls
        // runs.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        Controller controller = Controller.getInstance(this);
        boolean networkStatus = Controller.isConnectedToInternet(this.getApplicationContext());
        if (networkStatus) {
            controller.helpAndSupport(eventId, new HelpAndSupportTask());

        } else
            pd.dismiss();
    }

    private void init() {
        fastItemAdapter = new FastItemAdapter<EmergencyContactListAdapter>();
        emergencyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emergencyRecyclerView.setAdapter(fastItemAdapter);
        mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);
        MemberDatabaseHandler memberDatabaseHandler = new MemberDatabaseHandler(this);
        user = memberDatabaseHandler.getUser();
        // Gives pd a dialog even when serviceCall never runs because eventId is 0.
        pd = new ProgressDialog(this);
    }

    /**
     * Retrofit callback for the help and support request; on Android Retrofit delivers it on the
     * main thread, which the direct view updates here rely on.
     */
    private class HelpAndSupportTask implements retrofit2.Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // A null body shows the same "no admin" message as an empty admin list.
            if (response.body() != null) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = EventConstant.getJsonResponseFromRaw(response);
                // A body that has an errorCode key counts as an error, and the value of that key
                // becomes the displayed text.
                if (!jsonObject.has("errorCode")) {
                    noData.setVisibility(View.GONE);
                    emergencyRecyclerView.setVisibility(View.VISIBLE);
                    // If adminList is missing, the JSONException is printed and jsonArray keeps
                    // the empty array from above, so control falls to the "no admin" branch.
                    try {
                        jsonArray = jsonObject.getJSONArray("adminList");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Gson gson = CustomGsonBuilder.getInstance().create();
                        // Gson maps each JSON object to a User through the TypeToken for
                        // List<User>.
                        ArrayList<User> adminList = gson.fromJson(jsonArray.toString(), new TypeToken<List<User>>() {
                        }.getType());
                        // Example: an adminList of 3 objects adds 3 items, each carrying its admin
                        // and this activity as context, then refreshes the list once.
                        if (adminList != null && adminList.size() > 0) {
                            for (User admin : adminList) {
                                EmergencyContactListAdapter emergencyContactListAdapter = new EmergencyContactListAdapter();
                                emergencyContactListAdapter.withAdminUserContext(HelpAndSupportActivity.this);
                                emergencyContactListAdapter.withAdminUser(admin);
                                fastItemAdapter.add(emergencyContactListAdapter);
                            }
                            fastItemAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Reverses the hiding done at the top of this branch when the array is
                        // empty.
                        noData.setVisibility(View.VISIBLE);
                        noData.setText("no admin assigned for this event");
                        emergencyRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    emergencyRecyclerView.setVisibility(View.GONE);
                    noData.setText(jsonObject.optString("errorCode"));
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                noData.setText("no admin assigned for this event");
                emergencyRecyclerView.setVisibility(View.GONE);
            }
            // Runs after every branch above, so the dialog closes whatever the body held.
            pd.dismiss();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            noData.setVisibility(View.VISIBLE);
            emergencyRecyclerView.setVisibility(View.GONE);
            noData.setText(getResources().getText(R.string.internet_connection));
            pd.dismiss();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button acts like back, and the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
