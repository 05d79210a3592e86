/*
 * Shows the stored user's notifications as a paged list inside a fragment. onCreateView binds the
 * views and wraps a FastItemAdapter in a FooterAdapter, so that a progress row can sit below the
 * items. It then requests the first page, and an endless scroll listener asks for later pages by
 * raising start. getNotifications reads the user from MemberDatabaseHandler and, only when a
 * connection exists, calls Controller.notificationList with start, end and the user id, passing a
 * NotificationListResponse as the callback. That callback parses the raw JSON and appends one row
 * item per UserNotificationDetail, or otherwise replaces the list with a message in noData.
 */
package com.lanvovio.astrika.eventvisitorapp.view.notifications.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.model.UserNotificationDetail;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.notifications.adapter.NotificationListAdapter;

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
 * A simple {@link Fragment} subclass.
 * Use the {@link NotificationListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotificationListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Controller controller;

    private String mParam1;
    private String mParam2;

    @BindView(R.id.notification_list)
    RecyclerView recyclerView;

    @BindView(R.id.no_data)
    TextView noData;

    /**
     * start is the page counter sent with every request: it begins at 1 and only onLoadMore raises
     * it, and onResponse checks start == 1 to know the first request; end stays at 10 and is sent
     * unchanged each time.
     */
    private int start = 1;
    private int end = 10;

    /**
     * Holds only the details from the latest non-empty response, not everything shown; onLoadMore
     * reads its size to decide whether another page may exist, and it is empty until that first
     * response arrives.
     */
    ArrayList<UserNotificationDetail> userNotificationDetails;

    /**
     * The footer carries the progress row shown while a later page loads; the item adapter holds
     * one NotificationListAdapter per notification and keeps growing across pages.
     */
    FooterAdapter<ProgressItem> footerAdapter;
    FastItemAdapter<NotificationListAdapter> adapterFastItemAdapter;
    Context context;

    public NotificationListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NotificationListFragment.
     */
    public static NotificationListFragment newInstance(String param1, String param2) {
        // Storing the values as arguments, rather than in fields, lets the system rebuild the
        // fragment through the empty constructor and still hand them back in onCreate.
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, which leaves both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);

        // Binding must come before any use of recyclerView or noData below, which would otherwise
        // still be null.
        ButterKnife.bind(this, view);
        userNotificationDetails = new ArrayList<UserNotificationDetail>();
        context = getActivity();

        footerAdapter = new FooterAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapterFastItemAdapter = new FastItemAdapter<>();
        ArrayList<NotificationListAdapter> adapters = new ArrayList<NotificationListAdapter>();
        adapterFastItemAdapter.setNewList(adapters);

        // Wrapping joins both adapters into one, with the footer's items placed after the
        // notification items, so the progress row shows at the bottom of the list.
        recyclerView.setAdapter(footerAdapter.wrap(adapterFastItemAdapter));
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // Clearing first removes any leftover progress row, so at most one is ever shown.
                footerAdapter.clear();
                // only a full page means more notifications may follow, and only a connection
                // fetches it, so no page is counted and no footer shown without one
                if(userNotificationDetails.size() == 10 && Controller.isConnectedToInternet(context))
                {
                    // For example, after a first page of 10 items, start goes from 1 to 2 and the
                    // next request sends start 2 with end 10.
                    start++;
                    footerAdapter.add(new ProgressItem().withEnabled(false));
                    getNotifications();
                }
            }
        });

        // controller must be set before the getNotifications call below, which requests through
        // it.
        controller = Controller.getInstance(context);

        noData.setTypeface(EventConstant.setEventAppFontRalewayBold(context));

        getNotifications();

        // Opening the list resets the stored "notif_count" to zero; commit writes it
        // synchronously.
        EventConstant.getSharedPreferences(getActivity()).edit().putLong("notif_count",0l).commit();

        return view;
    }

    public void getNotifications()
    {
        User user = new MemberDatabaseHandler(context).getUser();
        ProgressDialog progress;
        progress = new ProgressDialog(context);
        progress.setMessage("Loading...");
        progress.setCancelable(false);

        // With no connection, no request is made, so the list stays as it is and no message
        // appears.
        if(Controller.isConnectedToInternet(context)) {
            controller.notificationList(start, end, user.getUserId(),new NotificationListResponse(progress));
        }
    }

    /**
     * Handles the reply to one notificationList request and updates the list or the noData message
     * from it.
     */
    private class NotificationListResponse implements Callback<ResponseBody>{

        public NotificationListResponse(ProgressDialog progress){

        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Removes the progress row added by onLoadMore, whatever the outcome.
            footerAdapter.clear();
            if (response.body() != null) {

                JSONArray jsonArray = new JSONArray();

                // A reply object that has an "error" key is treated as a server message and shown
                // as it is.
                JSONObject jsonObject = EventConstant.getJsonResponseFromRaw(response);
                if(!jsonObject.has("error"))
                {
                    try {
                        // If the key is missing, the exception is logged and jsonArray stays the
                        // empty array made above, so the reply falls through to the no-data
                        // branch.
                        jsonArray = jsonObject.getJSONArray("notificationDetailList");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(jsonArray != null && jsonArray.length() > 0){
                        Gson gson = CustomGsonBuilder.getInstance().create();
                        ArrayList<NotificationListAdapter> adapters = new ArrayList<NotificationListAdapter>();
                        // This replaces the field with just this page: a page of 10 lets
                        // onLoadMore fetch again, while a shorter page ends paging.
                        userNotificationDetails = gson.fromJson(jsonArray.toString(), new TypeToken<List<UserNotificationDetail>>() {}.getType());
                        for(UserNotificationDetail notificationDetail : userNotificationDetails){
                            NotificationListAdapter adapter = new NotificationListAdapter();
                            adapter.withUserNotificationDetail(notificationDetail);
                            adapter.withUserNotificationContext(context);
                            adapters.add(adapter);
                        }
                        // add appends after the rows already present, so pages accumulate in
                        // order.
                        adapterFastItemAdapter.add(adapters);
                    }else{
                        // An empty later page leaves the rows already shown visible; only an empty
                        // first page switches to the message.
                        if(start == 1) {
                            noData.setText("No notification received...");
                            noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }else
                {
                    try {
                        noData.setText(jsonObject.getString("error"));
                        noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                // Retrofit gives a null body for unsuccessful HTTP responses, so those land here.
                noData.setVisibility(View.VISIBLE);
                noData.setText("Server error occured \nplease try again!!!!!!");
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network and conversion failures hide the list even when earlier pages were already
            // shown.
            noData.setVisibility(View.VISIBLE);
            noData.setText("Server error occured \nplease try again!!!!!!");
            recyclerView.setVisibility(View.GONE);
        }
    }

}
