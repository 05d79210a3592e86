/*
 * Lists the dos and don'ts of one event in the things-to-do layout, retitled, with its bottom bar
 * hidden. onCreate builds a FastItemAdapter whose holders get a read-more listener through
 * ClickListenerHelper as they are created, attaches it to the RecyclerView, and, for a non-zero
 * eventId, shows a progress dialog and asks Controller for the list. DosAndDontsResponse dismisses
 * the dialog, then either shows a message or parses the dosDontsList array and adds one item for
 * each entry.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.DosAndDonts;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.adapterThingsToDo.DosAndDontListAdapter;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The dos and don'ts of one event ("eventId" extra), in the things-to-do layout; "read more" shows a
 * row's whole text.
 */
public class DosAndDontsActivity extends EVActivity {
    RecyclerView recyclerView;
    TextView no_data;
    FastItemAdapter<DosAndDontListAdapter> fastItemAdapter;
    /**
     * Wraps the adapter so that click listeners can be put on a view inside each row and report
     * that row's position and item.
     */
    ClickListenerHelper<DosAndDontListAdapter> clickListenerHelper;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_things_to_do);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.title_id)).setText("Dos & Don'ts");
        no_data = findViewById(R.id.no_data);
        findViewById(R.id.back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bottom bar belongs to the event's other screens, which this one does not lead to.
        ((View) findViewById(R.id.gallery_layout_id).getParent()).setVisibility(View.GONE);
        EventConstant.setStatusColor(this);
        fastItemAdapter = new FastItemAdapter<>();
        clickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);
        // Holders are built here so that each new holder gets its read-more listener once, when it
        // is created, rather than on every bind.
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                // Builds the holder from the item registered for this view type.
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {
                // Only the read-more text has a listener; the dialog shows the tapped item's title
                // and full description from getPlaceMaster.
                clickListenerHelper.listen(viewHolder, ((DosAndDontListAdapter.ViewHolder) viewHolder).read_more_txt_id, new ClickListenerHelper.OnClickListener<DosAndDontListAdapter>() {
                    @Override
                    public void onClick(View v, int position, DosAndDontListAdapter item) {
                        new AlertDialog.Builder(DosAndDontsActivity.this).setTitle(item.getPlaceMaster().getTitle())
                                .setMessage(item.getPlaceMaster().getDescription()).setPositiveButton("OK", null).show();
                    }
                });
                return viewHolder;
            }
        });
        recyclerView = findViewById(R.id.place_recycler_view_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fastItemAdapter);
        Bundle bundle = getIntent().getExtras();
        // With no extras, or an id of 0, nothing is requested, so pd stays null and the list stays
        // empty.
        long eventId = bundle != null ? bundle.getLong("eventId") : 0;
        if (eventId != 0) {
            pd = new ProgressDialog(this);
            pd.setMessage("Loading...");
            pd.show();
            Controller.getInstance(this).getThingsToDo(eventId, EventConstant.DOS_AND_DONTS_URL, new DosAndDontsResponse());
        }
    }

    /**
     * The RecyclerView is left visible; it holds no items whenever the response calls this.
     */
    private void showMessage(String message) {
        no_data.setText(message);
        no_data.setVisibility(View.VISIBLE);
    }

    private class DosAndDontsResponse implements retrofit2.Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            pd.dismiss();
            // A missing body, or a null result from EventConstant.getJsonResponseFromRaw, counts
            // as a server error.
            JSONObject jsonResponse = response.body() != null ? EventConstant.getJsonResponseFromRaw(response) : null;
            if (jsonResponse == null) {
                showMessage("Server Error!!!!!\nPlease try again");
                return;
            }
            if (jsonResponse.has("error")) {
                showMessage(jsonResponse.optString("error"));
                return;
            }
            JSONArray list = jsonResponse.optJSONArray("dosDontsList");
            // An absent array and an empty one both show the same message, so the parsing below
            // only ever sees a non-empty list.
            if (list == null || list.length() == 0) {
                showMessage("No dos and don'ts for this event");
                return;
            }
            ArrayList<DosAndDonts> dosAndDonts = CustomGsonBuilder.getInstance().create()
                    .fromJson(list.toString(), new TypeToken<ArrayList<DosAndDonts>>() {
                    }.getType());
            // Items are added in the server's order, each with this activity as its context.
            for (DosAndDonts item : dosAndDonts) {
                fastItemAdapter.add(new DosAndDontListAdapter().withEventContext(DosAndDontsActivity.this).withEvent(item));
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // The dialog closes on failure too, before the message is shown.
            pd.dismiss();
            showMessage("Check internet connection");
        }
    }
}
