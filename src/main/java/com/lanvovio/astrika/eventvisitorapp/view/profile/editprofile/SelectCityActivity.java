/*
 * Shows the cities of one state in a list and returns the city the user taps to the screen that
 * opened this one. onCreate reads a state id from the intent. If the id is non-zero, it sets up
 * the adapter, shows a blocking loading dialog, requests the city list through Controller and
 * registers the click hook. The response callback fills the adapter and closes the dialog. Tapping
 * a row's name view puts that row's CityMaster into the result intent and finishes the activity.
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
import com.lanvovio.astrika.eventvisitorapp.model.CityMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.adapter.StateListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCityActivity extends AppCompatActivity{
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.back_id)
    ImageView back_id;

    /**
     * Attaches row click handling to view holders. It is built on fastItemAdapter, so the two are
     * created together, and only when a state id is present.
     */
    private ClickListenerHelper<StateListAdapter> mClickListenerHelper;

    FastItemAdapter<StateListAdapter> fastItemAdapter;

   /**
    * Stays 0 when the intent has no stateId extra, because Bundle.getLong returns 0 for a missing
    * key. A value of 0 skips loading entirely.
    */
   long stateId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_state);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding runs after setContentView because the views are looked up in the window's
        // content.
        ButterKnife.bind(SelectCityActivity.this);

        title_id.setText("SELECT CITY");

        EventConstant.setStatusColor(SelectCityActivity.this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stateId = extras.getLong("stateId");
        }

        // With no state id, the adapter, dialog and request are all skipped, so the list stays
        // empty and only the back button does anything.
        if(stateId != 0) {
            final ProgressDialog progressDialog = new ProgressDialog(SelectCityActivity.this);
            progressDialog.setMessage("Loading");
            // Not cancelable, so it stays up until one of the callbacks or the offline branch
            // below dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The adapter is attached before the request starts so the response callback has
            // somewhere to add rows.
            fastItemAdapter = new FastItemAdapter<>();
            mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);
            recycler_view.setLayoutManager(new LinearLayoutManager(SelectCityActivity.this));
            recycler_view.setAdapter(fastItemAdapter);

            Controller controller = Controller.getInstance(SelectCityActivity.this);
            // When offline, no request is made and the dialog closes at once, leaving an empty
            // list with no message.
            if(Controller.isConnectedToInternet(getApplicationContext()))
            controller.getcityList(stateId,new CityListResponce(progressDialog));
            else
                progressDialog.dismiss();

            // The click hook is added in onPostCreateViewHolder, so it has to be registered before
            // rows are created. Holders made without it would not respond to taps.
            onadapterClickListener();
        }
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCityActivity.this.onBackPressed();
            }
        });
    }

    private void onadapterClickListener()
    {
        fastItemAdapter
                .withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
                    @Override
                    public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                        return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
                    }

                    @Override
                    public RecyclerView.ViewHolder onPostCreateViewHolder(final RecyclerView.ViewHolder vh) {
                        // The cast holds because every item added to this adapter is a
                        // StateListAdapter. Only taps on the name view are handled, not taps on
                        // the whole row.
                        mClickListenerHelper.listen(vh, ((StateListAdapter.ViewHolder) vh).location_name_id, new ClickListenerHelper.OnClickListener<StateListAdapter>() {
                            @Override
                            public void onClick(View v, int position, StateListAdapter item) {
                                // EditProfileActivity is not started by this intent. setResult
                                // only passes the intent's extras back to whichever screen started
                                // this one for a result.
                                Intent intent = new Intent(SelectCityActivity.this,EditProfileActivity.class);
                                CityMaster cityMaster = item.getCityMaster();

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CityMaster", cityMaster);
                                intent.putExtras(bundle);
                                SelectCityActivity.this.setResult(Activity.RESULT_OK, intent);
                                SelectCityActivity.this.finish();
                            }
                        });
                        return vh;
                    }});
    }

    private class CityListResponce implements Callback<ArrayList<CityMaster>> {
        ProgressDialog progressDialog;

        public CityListResponce(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<ArrayList<CityMaster>> call, Response<ArrayList<CityMaster>> response) {
            // A null body, for example from an unsuccessful HTTP status, or an empty list adds
            // nothing, but the dialog is still dismissed below.
            if(response.body()!=null){
                ArrayList<CityMaster> cityMastersLst = response.body();
                if (cityMastersLst !=null && cityMastersLst.size()>0) {
                    for(CityMaster cityMaster : cityMastersLst) {
                        StateListAdapter listadapter = new StateListAdapter();
                        listadapter.withState(false);
                        listadapter.withContext(SelectCityActivity.this);
                        listadapter.withcityMaster(cityMaster);
                        fastItemAdapter.add(listadapter);
                    }
                    // Notified once after all rows are added, rather than once per row.
                    fastItemAdapter.notifyAdapterDataSetChanged();
                }
            }
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<ArrayList<CityMaster>> call,Throwable t) {
            // Closing the dialog is the only thing done on failure, so the user sees an empty list
            // with no error.
            progressDialog.dismiss();

        }
    }


}
