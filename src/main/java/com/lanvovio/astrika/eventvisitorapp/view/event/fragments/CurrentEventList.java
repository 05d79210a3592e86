/*
 * Shows the signed-in user's ongoing events as a tappable list, fetched from the server each time
 * the fragment's view is created. onCreateView binds the views, reads the stored user and calls
 * init, which opens a progress dialog and starts the request. It then hooks view-holder creation
 * so each row opens EventDetailActivity with its event. The EventListServiceResponse callback
 * closes the dialog, parses the reply's "ongoing" array with Gson, sorts it and appends one
 * EventListAdapter item per event, or shows error_txt_id in place of the list. That callback works
 * on the fields that onCreateView sets.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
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
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentEventList extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    @BindView(R.id.error_txt_id)
    TextView error_txt_id;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    Context context;
    ProgressDialog pd;
    User user;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.no_data)
    TextView noData;
    ArrayList<EventMaster> eventList = new ArrayList<EventMaster>();
    FastItemAdapter<EventListAdapter> fastItemAdapter;
    VisitorActivity activity;
    /**
     * Replaced by the reply's "upcoming" array only when both "ongoing" and "upcoming" parse;
     * otherwise it keeps its previous value, an empty array at first.
     */
    JSONArray upComming = new JSONArray();
    /**
     * Reports a click on a row's view together with its position and item; built from
     * fastItemAdapter in onCreateView before onClickListener uses it.
     */
    private ClickListenerHelper<EventListAdapter> mClickListenerHelper;

    /**
     * Puts both strings in the argument bundle, which the framework keeps when it re-creates the
     * fragment, unlike values passed to a constructor.
     */
    public static CurrentEventList newInstance(String param1, String param2) {
        CurrentEventList fragment = new CurrentEventList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CurrentEventList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_event_list_layout, container, false);
        // Fills the @BindView fields; setFont, the click hook and the response callback all use
        // them, so this has to come first.
        ButterKnife.bind(this, view);
        // The cast means only VisitorActivity can host this fragment; any other host throws
        // ClassCastException here.
        activity = (VisitorActivity) getActivity();

        // A fresh adapter for each view, so rows from an earlier view of this fragment are not
        // carried over.
        fastItemAdapter = new FastItemAdapter<EventListAdapter>();

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(fastItemAdapter);

        // Kept in a field because the response callback needs it for new rows and for its toast.
        context = getContext();

        // init reads this user's id for the request, so a user has to be stored locally before the
        // fragment is shown.
        MemberDatabaseHandler handler = new MemberDatabaseHandler(context);
        user = handler.getUser();
        init();
        setFont();
        // Must exist before onClickListener runs, since the holder hook calls it for every new
        // row.
        mClickListenerHelper = new ClickListenerHelper<EventListAdapter>(fastItemAdapter);

        onClickListener();

        return view;
    }


    private void setFont() {

        // Applies the bold app font to the error text, the only view styled here.
        error_txt_id.setTypeface(EventConstant.setEventAppFontRalewayBold(context));
    }

    /**
     * Hooks view-holder creation rather than binding, so each holder gets one click listener
     * however often it is recycled and rebound.
     */
    private void onClickListener() {

        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                // The adapter keeps one item per view type as a prototype, and that item builds
                // the holder for its type.
                IItem tempItem = fastItemAdapter.getTypeInstance(viewType);

                return tempItem.getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(final RecyclerView.ViewHolder viewHolder) {

                // The cast holds because only EventListAdapter items are ever added; clicks are
                // taken on the holder's main_layout.
                mClickListenerHelper.listen(viewHolder, ((EventListAdapter.ViewHolder) viewHolder).main_layout, new ClickListenerHelper.OnClickListener<EventListAdapter>() {
                    @Override
                    public void onClick(final View v, final int position, final EventListAdapter adapter) {
                        Intent intent = new Intent(activity, EventDetailActivity.class);
                        // The item at the clicked position carries its event, which goes to the
                        // detail screen as a Parcelable under the key "eventMaster".
                        EventMaster eventMaster = adapter.getEventMaster();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("eventMaster", eventMaster);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                return viewHolder;
            }
        });
    }

    private void init() {
        // The dialog belongs to the host activity and ignores touches outside it, so it stays up
        // until the callback, the offline branch or onDestroyView closes it.
        pd = new ProgressDialog(activity);
        pd.setMessage("Fetching Events...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        Controller controller = Controller.getInstance(context);
        // When offline, the dialog closes at once and no request is sent; the list and error text
        // stay as inflated, and no message is shown.
        if (Controller.isConnectedToInternet(context)) {

            // The numeric id goes out as a decimal string, e.g. 42 becomes "42"; the inner
            // callback reaches this fragment's fields when the reply comes.
            controller.eventList(String.valueOf(user.getUserId()), new EventListServiceResponse());
        } else {
            pd.dismiss();
        }
    }

    /**
     * Passes the uri to mListener when one is set, and otherwise does nothing.
     */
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
        // Drops the host reference once the fragment leaves its activity.
        mListener = null;
    }

    /**
     * Callback for passing interactions in this fragment on to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Handles the event-list reply; both methods close the progress dialog before touching the
     * views.
     */
    private class EventListServiceResponse implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (pd != null) {
                pd.dismiss();
            }

            // Retrofit leaves the body null for a non-success HTTP status, which lands in the
            // server-error branch below.
            if (response.body() != null) {
                JSONObject result = EventConstant.getJsonResponseFromRaw(response);

                // Starts empty, so a reply without "ongoing" still yields "[]" for Gson and ends
                // in the no-events branch.
                JSONArray ongoingEvent = new JSONArray();

                try {
                    // Read first: if "ongoing" is missing, the exception skips "upcoming" too,
                    // while a missing "upcoming" still keeps the ongoing events.
                    ongoingEvent = result.getJSONArray("ongoing");
                    upComming = result.getJSONArray("upcoming");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Gson gson = CustomGsonBuilder.getInstance().create();

                // Gson maps each JSON object to an EventMaster; "[]" gives an empty list, so a
                // reply with no ongoing events shows error_txt_id.
                ArrayList<EventMaster> stateList = gson.fromJson(ongoingEvent.toString(), new TypeToken<List<EventMaster>>() {
                }.getType());

                if (stateList != null && stateList.size() > 0) {
                    // Orders events by EventMaster's own compareTo, so that class decides the list
                    // order.
                    Collections.sort(stateList);
                    error_txt_id.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // Each new item goes after any items already in the adapter; nothing is
                    // replaced.
                    for (EventMaster model : stateList) {

                        EventListAdapter adminUserTitleAdapter = new EventListAdapter();
                        adminUserTitleAdapter.withAdminUserContext(context);
                        adminUserTitleAdapter.withAdminUser(model);
                        fastItemAdapter.add(adminUserTitleAdapter);
                    }
                    fastItemAdapter.notifyDataSetChanged();
                } else {
                    // error_txt_id keeps its current text here, since only the server-error branch
                    // sets one.
                    error_txt_id.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            } else {
                error_txt_id.setText("Server Error!!! \nPlease try again...");
                error_txt_id.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (pd != null) {
                pd.dismiss();
            }
            Log.e("", "");
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
