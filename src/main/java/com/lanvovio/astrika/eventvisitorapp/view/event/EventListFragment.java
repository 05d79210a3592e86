/*
 * Lists the signed-in user's ongoing and completed events in two lists, one shown at a time,
 * switched by two header views. onCreateView binds the views, builds one FastItemAdapter per list,
 * loads the user from the local member database and calls init, which shows a progress dialog and
 * requests the event list by user id. EventListServiceResponse parses the reply, fills each
 * adapter or shows its empty-state text, and closes the dialog. adapterClickListener wires item
 * clicks as view holders are created, so tapping an event opens EventDetailActivity with that
 * event.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.EventMaster;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.event.adapter.EventListAdapter;
import com.lanvovio.astrika.eventvisitorapp.view.event.eventdetail.EventDetailActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows ongoing and past events of the current user.
 * Use the {@link EventListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EventListFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recycler_view_on_going_event)
    RecyclerView recyclerViewOnGoing;

    @BindView(R.id.recycler_view_past_event)
    RecyclerView recyclerViewPast;

    @BindView(R.id.on_going_event_view_id)
    RelativeLayout on_going_event_view_id;

    @BindView(R.id.past_event_view_id)
    RelativeLayout past_event_view_id;

    @BindView(R.id.on_going_event_focus)
    RelativeLayout on_going_event_focus;

    @BindView(R.id.past_event_focus)
    RelativeLayout past_event_focus;

    @BindView(R.id.on_going_event_txt_id)
    TextView on_going_event_txt_id;

    @BindView(R.id.past_event_txt_id)
    TextView past_event_txt_id;

    @BindView(R.id.recycler_view_on_going_event_txt)
    TextView recycler_view_on_going_event_txt;

    @BindView(R.id.recycler_view_past_event_txt)
    TextView recycler_view_past_event_txt;

    /**
     * One adapter per list; both are created anew in each onCreateView, so a rebuilt view starts
     * empty and the response of its own request fills it.
     */
    FastItemAdapter<EventListAdapter> fastItemAdapter, fastItemAdapter_past;
    ArrayList<EventMaster> eventList = new ArrayList<>();

    private String mParam1;
    private String mParam2;
    /**
     * Shared by init and both response callbacks, and dismissed in onDestroyView.
     */
    ProgressDialog pd;
    VisitorActivity activity;
    Context context;
    User user;
    /**
     * Each helper is tied to one adapter and attaches click handling to that adapter's holders.
     */
    private ClickListenerHelper<EventListAdapter> mClickListenerHelper, mClickListenerHelper_past;

    private OnFragmentInteractionListener mListener;

    public EventListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EventListFragment.
     */
    public static EventListFragment newInstance(String param1, String param2) {
        EventListFragment fragment = new EventListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        ButterKnife.bind(this, view);

        // The cast requires the host activity to be a VisitorActivity.
        activity = (VisitorActivity) getActivity();


        fastItemAdapter = new FastItemAdapter<>();

        fastItemAdapter_past = new FastItemAdapter<>();

        recyclerViewOnGoing.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewOnGoing.setAdapter(fastItemAdapter);

        recyclerViewPast.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewPast.setAdapter(fastItemAdapter_past);

        // Set before the database read and init, both of which use it; the response callbacks also
        // use it for new items and the failure toast.
        context = getContext();
        MemberDatabaseHandler databaseHandler = new MemberDatabaseHandler(context);
        // The user must be loaded before init, which sends its id with the request.
        user = databaseHandler.getUser();
        init();
        // The helpers must exist before adapterClickListener, whose holder listeners call them.
        mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);
        mClickListenerHelper_past = new ClickListenerHelper<>(fastItemAdapter_past);
        adapterClickListener();

        onClickListener();

        // Ongoing events are selected by default

        on_going_event_focus.setVisibility(View.VISIBLE);
        past_event_focus.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the hidden list's layout space.
        recyclerViewPast.setVisibility(View.INVISIBLE);
        recyclerViewOnGoing.setVisibility(View.VISIBLE);

        on_going_event_txt_id.setTextColor(getResources().getColor(R.color.theme_red));
        past_event_txt_id.setTextColor(getResources().getColor(R.color.white));

        return view;
    }

    private void onClickListener() {


        // Each header handler flips three things together: which focus marker shows, which list
        // shows, and the header text colours, with theme_red for the selected header and white for
        // the other.
        on_going_event_view_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                on_going_event_focus.setVisibility(View.VISIBLE);
                past_event_focus.setVisibility(View.GONE);

                recyclerViewPast.setVisibility(View.INVISIBLE);
                recyclerViewOnGoing.setVisibility(View.VISIBLE);

                on_going_event_txt_id.setTextColor(getResources().getColor(R.color.theme_red));
                past_event_txt_id.setTextColor(getResources().getColor(R.color.white));
            }
        });

        past_event_view_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                on_going_event_focus.setVisibility(View.GONE);
                past_event_focus.setVisibility(View.VISIBLE);

                recyclerViewPast.setVisibility(View.VISIBLE);
                recyclerViewOnGoing.setVisibility(View.INVISIBLE);

                on_going_event_txt_id.setTextColor(getResources().getColor(R.color.white));
                past_event_txt_id.setTextColor(getResources().getColor(R.color.theme_red));
            }
        });
    }

    private void init() {
        // Touches outside do not close it; it is shown before the connectivity check, so offline
        // it opens and closes at once with no message.
        pd = new ProgressDialog(activity);
        pd.setMessage("Fetching Events...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        Controller controller = Controller.getInstance(context);
        // The user id goes to the controller as a string.
        if (Controller.isConnectedToInternet(context))
            controller.eventList(String.valueOf(user.getUserId()), new EventListServiceResponse());
        else
            pd.dismiss();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog goes with the view, so no window outlives the screen.
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private class EventListServiceResponse implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            if (pd != null)
                pd.dismiss();

            // A null body, as Retrofit gives for an error status, leaves both lists as they were
            // and only closes the dialog.
            if (response.body() != null) {
                JSONObject responseJson = EventConstant.getJsonResponseFromRaw(response);

                // Both start as empty arrays, so a missing key still yields valid "[]" text for
                // Gson below.
                JSONArray eventJsonArray = new JSONArray();
                JSONArray pastEventJsonArray = new JSONArray();
                // All three keys share one try block; a missing "ongoing" leaves its list empty
                // and "completed" is still read.
                try {
                    if (responseJson.has("ongoing"))
                        eventJsonArray = responseJson.getJSONArray("ongoing");
                    // getJSONArray throws when "completed" is absent, which also skips reading
                    // "upcoming"; the past list then stays "[]" and shows its empty text.
                    pastEventJsonArray = responseJson.getJSONArray("completed");
                    // Kept in the upComming field; neither list shows these events.
                    upComming = responseJson.getJSONArray("upcoming");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Gson turns the array text into EventMaster objects; "[]" gives an empty list,
                // which takes the else branch below.
                ArrayList<EventMaster> eventListTemp = CustomGsonBuilder.getInstance().create()
                        .fromJson(eventJsonArray.toString(), new TypeToken<List<EventMaster>>() {
                        }.getType());

                // For example, two ongoing events give two list items and hide the empty text,
                // while zero events show the empty text instead.
                if(eventListTemp!= null && eventListTemp.size()>0){
                    recycler_view_on_going_event_txt.setVisibility(View.GONE);
                    // Only the list of the selected tab shows.
                    recyclerViewOnGoing.setVisibility(on_going_event_focus.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
                    for (EventMaster eventMaster : eventListTemp
                            ) {
                        // Each event gets its own item, given the context and the event; the click
                        // handler later reads the event back through getEventMaster.
                        EventListAdapter eventListAdapter = new EventListAdapter();
                        eventListAdapter.withAdminUserContext(context);
                        eventListAdapter.withAdminUser(eventMaster);
                        fastItemAdapter.add(eventListAdapter);
                    }
                    fastItemAdapter.notifyDataSetChanged();
                }else{
                    recycler_view_on_going_event_txt.setVisibility(View.VISIBLE);
                    // An empty or absent list shows the empty-state text in place of the recycler.
                    recyclerViewOnGoing.setVisibility(View.GONE);
                }

                ArrayList<EventMaster> eventCompletedTemp = CustomGsonBuilder.getInstance().create()
                        .fromJson(pastEventJsonArray.toString(), new TypeToken<List<EventMaster>>() {
                        }.getType());

                if(eventCompletedTemp!=null && eventCompletedTemp.size()>0) {

                    recycler_view_past_event_txt.setVisibility(View.GONE);
                    // Same selected-tab rule as the ongoing list, keyed on the past focus marker
                    // set by the header handlers.
                    recyclerViewPast.setVisibility(past_event_focus.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
                    for (EventMaster eventMaster : eventCompletedTemp
                            ) {
                        EventListAdapter eventListAdapter = new EventListAdapter();
                        eventListAdapter.withAdminUserContext(context);
                        eventListAdapter.withAdminUser(eventMaster);
                        // Items are appended, not replaced; since the adapter is fresh for each
                        // view and one request is sent per view, events are not listed twice.
                        fastItemAdapter_past.add(eventListAdapter);
                    }
                    fastItemAdapter_past.notifyDataSetChanged();
                }else{
                    recycler_view_past_event_txt.setVisibility(View.VISIBLE);
                    recyclerViewPast.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // On a failed call the dialog closes, a toast shows, and both lists give way to their
            // empty texts whichever header is selected.
            if (pd != null)
                pd.dismiss();
            Log.e("", "");
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();

            recycler_view_past_event_txt.setVisibility(View.VISIBLE);
            recyclerViewPast.setVisibility(View.GONE);

            recycler_view_on_going_event_txt.setVisibility(View.VISIBLE);
            recyclerViewOnGoing.setVisibility(View.GONE);

        }
    }

    private void adapterClickListener() {

        // Builds past-list holders from the item registered for the view type, with no click
        // wiring in this listener.
        fastItemAdapter_past.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                return fastItemAdapter_past.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {
                return viewHolder;
            }
        });

        // The pre step creates the holder from the item for that view type; the post step wires
        // the click before the holder is returned.
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {

                // The cast assumes every holder in this adapter is an EventListAdapter.ViewHolder,
                // which holds while only EventListAdapter items are added; a click on main_layout
                // resolves to the item at that position.
                mClickListenerHelper.listen(viewHolder, ((EventListAdapter.ViewHolder) viewHolder).main_layout, new ClickListenerHelper.OnClickListener<EventListAdapter>() {
                    @Override
                    public void onClick(View v, int position, EventListAdapter item) {
                        Intent intent = new Intent(activity, EventDetailActivity.class);
                        EventMaster obj = item.getEventMaster();
                        Bundle bundle = new Bundle();
                        // Passed as a Parcelable under "eventMaster"; the receiving screen must
                        // read the same key.
                        bundle.putParcelable("eventMaster", obj);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                return viewHolder;
            }
        });

        // Registered after the listener above for the same adapter; its post step wires past-list
        // clicks to the same detail screen as ongoing ones.
        fastItemAdapter_past.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                return fastItemAdapter_past.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {

                mClickListenerHelper_past.listen(viewHolder, ((EventListAdapter.ViewHolder) viewHolder).main_layout, new ClickListenerHelper.OnClickListener<EventListAdapter>() {
                    @Override
                    public void onClick(View v, int position, EventListAdapter item) {
                        Intent intent = new Intent(activity, EventDetailActivity.class);
                        EventMaster obj = item.getEventMaster();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("eventMaster", obj);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                return viewHolder;
            }
        });
    }

    /**
     * Takes the "upcoming" array on each successful parse and stays empty when that key is missing
     * or an earlier key fails.
     */
    JSONArray upComming = new JSONArray();
}
