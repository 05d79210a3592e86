/*
 * Lets the user pick a state from a list loaded over the network and returns the choice to the
 * screen that opened it. onCreate binds the views, shows a progress dialog, attaches an empty
 * FastItemAdapter to the RecyclerView and, when online, requests the state list. StateListResponce
 * fills the adapter and closes the dialog. A tap on a row's name puts that row's StateMaster into
 * the result under "stateMaster" with RESULT_OK and closes the activity.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.StateMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.adapter.StateListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectStateActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.back_id)
    ImageView back_id;



    /**
     * Holds one StateListAdapter item per state; only StateListResponce adds to it.
     */
    FastItemAdapter<StateListAdapter> fastItemAdapter;
    /**
     * Wraps fastItemAdapter so a raw view click can be turned into the row's position and item.
     */
    private ClickListenerHelper<StateListAdapter> mClickListenerHelper;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_state);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        EventConstant.setStatusColor(this);
        // Must run before recycler_view and back_id are used below, because those fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        // The user cannot dismiss the dialog; it closes only from the callback or from the offline
        // branch.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        fastItemAdapter = new FastItemAdapter<>();
        mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(SelectStateActivity.this));
        recycler_view.setAdapter(fastItemAdapter);
        Controller c = Controller.getInstance(SelectStateActivity.this);
        // When offline no request is made: the dialog closes and the list stays empty with no
        // message.
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            // The callback keeps the dialog so it can dismiss it on both success and failure.
            c.getStateList(new StateListResponce(progressDialog));
        } else {
            progressDialog.dismiss();
        }

        onadapterClickListener();

        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Hooks view holder creation so each new holder gets one click listener on its name view,
     * rather than one on every bind.
     */
    private void onadapterClickListener() {
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                // Builds the holder from the item registered for this viewType, which here is
                // StateListAdapter's factory.
                return fastItemAdapter.getTypeInstance(viewType)
                        .getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(final RecyclerView.ViewHolder viewHolder) {
                // The cast holds because this adapter only receives StateListAdapter items.
                mClickListenerHelper.listen(viewHolder, ((StateListAdapter.ViewHolder) viewHolder).location_name_id, new ClickListenerHelper.OnClickListener<StateListAdapter>() {
                    @Override
                    public void onClick(View view, int position, StateListAdapter item) {
                        Intent resultIntent = new Intent(SelectStateActivity.this, EditProfileActivity.class);
                        StateMaster model = item.getStateMaster();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("stateMaster", model);
                        resultIntent.putExtras(bundle);
                        // The result goes to the activity that started this one for a result,
                        // which reads the StateMaster from the extras under "stateMaster".
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                });
                return viewHolder;
            }
        });
    }

    /**
     * Retrofit callback for the state list request; it holds the dialog from onCreate and
     * dismisses it in every outcome.
     */
    private class StateListResponce implements Callback<ArrayList<StateMaster>> {
        ProgressDialog progressDialog;

        public StateListResponce(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<ArrayList<StateMaster>> call, Response<ArrayList<StateMaster>> response) {
            // A null body, as on a non-success HTTP status, shows a retry toast; an empty list
            // adds nothing and shows no message.
            if (response.body() != null) {
                ArrayList<StateMaster> model = response.body();

                if (model != null) {
                    if (model.size() > 0) {
                        for (StateMaster state : model) {
                            StateListAdapter stateListAdapter = new StateListAdapter();
                            // withState(true) makes bindView show the state name instead of a city
                            // name.
                            stateListAdapter.withState(true);
                            stateListAdapter.withContext(SelectStateActivity.this);
                            stateListAdapter.withStatwMaster(state);
                            fastItemAdapter.add(stateListAdapter);
                        }
                        fastItemAdapter.notifyAdapterDataSetChanged();
                    }
                }

            } else {
                Toast.makeText(SelectStateActivity.this, "Could not fetch data\nPlease try again...", Toast.LENGTH_SHORT).show();
            }
            // Runs after either branch, so the dialog closes whether or not rows were added.
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<ArrayList<StateMaster>> call, Throwable t) {
            progressDialog.dismiss();
            // Every transport failure gets the same internet connection message, whatever its
            // cause.
            Toast.makeText(SelectStateActivity.this, getResources().getText(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
