/*
 * Lists the delegates of one event. onCreate reads eventId and wires the back button and the
 * bottom-bar links to the event's other screens; for a non-zero id it also shows a progress dialog
 * and asks Controller for the list. DelegateServiceResponse dismisses that dialog, then either
 * shows a message in no_data or sorts the delegates by full name. It then maps each upper-cased
 * first initial to the position of its first row and hands that map to the adapter with the list.
 * eventId is shared by the request and every bottom-bar link.
 */
package com.lanvovio.astrika.eventvisitorapp.view.delegate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.adapter.DelegateListSimpleAdapter;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.ItinearyActivity;
import com.lanvovio.astrika.eventvisitorapp.view.ticket.TicketListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The delegates of one event ("eventId" extra), sorted by name, with an index of the first row of
 * each initial; a delegate's number can be called from the row.
 */
public class DelegateActivity extends EVActivity {
    RecyclerView delegateRecyclerView;
    TextView no_data;
    /**
     * Zero when the extra is absent; then no request is sent and no dialog is shown.
     */
    long eventId;
    /**
     * Created only when a request is sent, so the callbacks, which run only for that request,
     * always find it set.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delegate);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        delegateRecyclerView = findViewById(R.id.delegate_recycler_view_id);
        delegateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        no_data = findViewById(R.id.no_data);
        ((TextView) findViewById(R.id.title_id)).setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        // This screen is the delegates tab, so its own bottom-bar entry is hidden.
        findViewById(R.id.deligate_layout_id).setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getLong("eventId");
        }
        EventConstant.setStatusColor(this);
        clickListener();
        if (eventId != 0) {
            pd = new ProgressDialog(this);
            pd.setMessage("Loading...");
            // Touches outside the dialog do not close it, so it stays until a callback dismisses
            // it.
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            Controller.getInstance(this).delegateList(EventConstant.EVENT_DELEGATE_URL, eventId, new DelegateServiceResponse());
        }
    }

    /**
     * Each bottom-bar entry opens its screen for the same eventId through
     * EventConstant.ChangeView.
     */
    private void changeView(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(DelegateActivity.this, eventId, screen);
            }
        });
    }

    private void clickListener() {
        findViewById(R.id.back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        changeView(R.id.ticket_layout_id, TicketListActivity.class);
        changeView(R.id.itenary_layout_id, ItinearyActivity.class);
        changeView(R.id.hotel_layout_id, EventHotelActivity.class);
        changeView(R.id.support_layout_id, HelpAndSupportActivity.class);
        changeView(R.id.gallery_layout_id, PhotoGalleryActivity.class);
    }

    private void showMessage(String message) {
        no_data.setText(message);
        no_data.setVisibility(View.VISIBLE);
        // The list is hidden so that only the message shows.
        delegateRecyclerView.setVisibility(View.GONE);
    }

    private class DelegateServiceResponse implements retrofit2.Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            pd.dismiss();
            // A missing body, or a null result from EventConstant.getJsonResponseFromRaw, counts
            // as a server error.
            JSONObject jsonResponse = response.body() != null ? EventConstant.getJsonResponseFromRaw(response) : null;
            if (jsonResponse == null) {
                showMessage("Server error\nPlease try again...");
                return;
            }
            // An error key carries the server's own text, which is shown unchanged.
            if (jsonResponse.has("error")) {
                showMessage(jsonResponse.optString("error"));
                return;
            }
            JSONArray delegates = jsonResponse.optJSONArray("delegates");
            // A missing delegates array gives an empty list, which then shows the no-delegates
            // message.
            ArrayList<User> users = delegates == null ? new ArrayList<User>() : CustomGsonBuilder.getInstance().create()
                    .<ArrayList<User>>fromJson(delegates.toString(), new TypeToken<ArrayList<User>>() {
                    }.getType());
            if (users.isEmpty()) {
                showMessage("No delegates for this event");
                return;
            }
            // Sorting before indexing is what makes the map point at first rows; names are
            // compared as first name plus last name, ignoring case.
            Collections.sort(users, new Comparator<User>() {
                @Override
                public int compare(User a, User b) {
                    return (a.getFirstName() + " " + a.getLastName()).compareToIgnoreCase(b.getFirstName() + " " + b.getLastName());
                }
            });
            HashMap<String, Integer> mapIndex = new HashMap<>();
            for (int i = 0; i < users.size(); i++) {
                // Only the first user with each initial is kept, so for the sorted names Aarav,
                // Anita and Bela the map is A to 0 and B to 2.
                String initial = users.get(i).getFirstName().substring(0, 1).toUpperCase();
                if (!mapIndex.containsKey(initial)) {
                    mapIndex.put(initial, i);
                }
            }
            delegateRecyclerView.setAdapter(new DelegateListSimpleAdapter(DelegateActivity.this, users, mapIndex));
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // On a network failure the dialog still closes, and the message asks the user to
            // retry.
            pd.dismiss();
            showMessage("Internet Problem\nPlease try again...");
        }
    }
}
