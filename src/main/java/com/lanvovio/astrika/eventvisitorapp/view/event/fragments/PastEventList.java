/*
 * Shows the signed-in user's completed events as a tappable list, in the reverse of EventMaster's
 * natural order, fetched each time the fragment's view is created. onCreateView binds the views,
 * reads the stored user and calls init, which shows a progress dialog and starts the request. It
 * then hooks view-holder creation so a tap opens EventDetailActivity with that row's event. The
 * EventListServiceResponse callback closes the dialog, parses the reply's "completed" array and
 * replaces the adapter's items with it, or shows error_txt_id in place of the list. Both the
 * request and the callback use fields set in onCreateView.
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

public class PastEventList extends Fragment {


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
     * Takes the reply's "upcoming" array only when "completed" and "upcoming" both parse;
     * otherwise it keeps its last value, an empty array at first.
     */
    JSONArray upComming = new JSONArray();
    /**
     * Reports a click on a row's view with its position and item; it wraps fastItemAdapter, so it
     * is built after that adapter.
     */
    private ClickListenerHelper<EventListAdapter> mClickListenerHelper;

    /**
     * Stores both strings in the argument bundle, which survives the framework re-creating the
     * fragment, unlike constructor arguments.
     */
    public static PastEventList newInstance(String param1, String param2) {
        PastEventList fragment = new PastEventList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PastEventList() {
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
        // The bound fields are used by setFont, the click hook and the callback, so binding has to
        // happen before any of them.
        ButterKnife.bind(this, view);
        // Only a VisitorActivity host works; any other host throws ClassCastException at this
        // cast.
        activity = (VisitorActivity) getActivity();

        // Each new view gets an empty adapter, so no rows carry over from an earlier view.
        fastItemAdapter = new FastItemAdapter<EventListAdapter>();

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(fastItemAdapter);

        // Stored for the callback, which builds rows and shows a toast with it.
        context = getContext();

        MemberDatabaseHandler handler = new MemberDatabaseHandler(context);
        // init sends this user's id, so a user must already be stored locally.
        user = handler.getUser();
        init();
        setFont();
        // Created before onClickListener, whose holder hook calls it.
        mClickListenerHelper = new ClickListenerHelper<EventListAdapter>(fastItemAdapter);

        onClickListener();

        return view;
    }

    private void setFont() {

        // Only the error text gets the bold app font here.
        error_txt_id.setTypeface(EventConstant.setEventAppFontRalewayBold(context));
    }

    /**
     * The click listener is attached when a holder is created, not when it is bound, so a recycled
     * holder never gains a second listener.
     */
    private void onClickListener() {

        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                // The adapter's prototype item for this view type builds the holder.
                IItem tempItem = fastItemAdapter.getTypeInstance(viewType);

                return tempItem.getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(final RecyclerView.ViewHolder viewHolder) {

                // Every row is an EventListAdapter item, so the cast holds; the click is taken on
                // main_layout.
                mClickListenerHelper.listen(viewHolder, ((EventListAdapter.ViewHolder) viewHolder).main_layout, new ClickListenerHelper.OnClickListener<EventListAdapter>() {
                    @Override
                    public void onClick(final View v, final int position, final EventListAdapter adapter) {
                        Intent intent = new Intent(activity, EventDetailActivity.class);
                        // The clicked item's event is handed on as a Parcelable under
                        // "eventMaster".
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
        // Touches outside do not close the dialog; it closes in the callback, the offline branch
        // or onDestroyView.
        pd = new ProgressDialog(activity);
        pd.setMessage("Fetching Events...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        Controller controller = Controller.getInstance(context);
        // When offline, only the dialog closes: no request, no message, and the views stay as
        // inflated.
        if (Controller.isConnectedToInternet(context)) {

            // The user id is sent as a decimal string, so 7 goes out as "7".
            controller.eventList(String.valueOf(user.getUserId()), new EventListServiceResponse());
        } else {
            pd.dismiss();
        }
    }

    /**
     * Forwards the uri to mListener if one is set, and otherwise does nothing.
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
        // Releases the host reference when the fragment is detached.
        mListener = null;
    }

    /**
     * Callback for passing interactions in this fragment on to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Both methods dismiss the progress dialog first, then update the views.
     */
    private class EventListServiceResponse implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (pd != null) {
                pd.dismiss();
            }

            // A non-success HTTP status gives a null body in Retrofit and falls to the
            // server-error branch.
            if (response.body() != null) {
                JSONObject result = EventConstant.getJsonResponseFromRaw(response);

                // Left empty if parsing fails, so Gson still receives "[]".
                JSONArray completedEvent = new JSONArray();

                try {
                    // The "ongoing" value is discarded, and a reply without it still gives the
                    // completed events.
                    result.optJSONArray("ongoing");
                    // If "completed" is missing, the exception also skips "upcoming" and
                    // completedEvent stays empty; a missing "upcoming" alone still keeps the
                    // completed events.
                    completedEvent = result.getJSONArray("completed");
                    upComming = result.getJSONArray("upcoming");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Gson gson = CustomGsonBuilder.getInstance().create();

                // An empty or missing "completed" array gives an empty list and the no-events
                // branch.
                ArrayList<EventMaster> stateList = gson.fromJson(completedEvent.toString(), new TypeToken<List<EventMaster>>() {
                }.getType());
                // Rows are gathered first so the adapter receives the whole list at once.
                ArrayList<EventListAdapter> torAdapters = new ArrayList<>();
                if (stateList != null && stateList.size() > 0) {
                    Collections.sort(stateList);
                    // Reversing after the sort gives descending order: if compareTo ranks A before
                    // B before C, the list reads C, B, A.
                    Collections.reverse(stateList);
                    error_txt_id.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    for (EventMaster model : stateList) {

                        EventListAdapter adminUserTitleAdapter = new EventListAdapter();
                        adminUserTitleAdapter.withAdminUserContext(context);
                        adminUserTitleAdapter.withAdminUser(model);
                        torAdapters.add(adminUserTitleAdapter);
                    }
                    // setNewList replaces every item the adapter held, so a repeated reply does
                    // not duplicate rows.
                    fastItemAdapter.setNewList(torAdapters);
                } else {
                    // error_txt_id keeps whatever text it has, since only the two error paths set
                    // one.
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
            // Unlike the server-error branch, this text points to connectivity; the list is hidden
            // and a toast is shown as well.
            error_txt_id.setText("Internet issue!!! \nPlease try again...");
            error_txt_id.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            Log.e("", "");
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
