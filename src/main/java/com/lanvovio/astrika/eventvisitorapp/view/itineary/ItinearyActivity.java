/*
 * Shows an event's itinerary as one swipeable tab per day. onCreate binds the views, reads the
 * event id from the launching intent and loads the stored user. When there is an id and a
 * connection, it then requests the itinerary through Controller while a progress dialog is shown.
 * The callback ItinearyListResponce parses the JSON reply, groups the activities by calendar day
 * and sorts the days. It hands parallel title and timestamp arrays, with the day map, to
 * setUpTabs, which builds one ItineraryFragmentForTab per day inside TabPagerAdapter. Error
 * replies, empty bodies and network failures instead show a message in noData.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.ActivityMaster;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.fragment.ItineraryFragmentForTab;
import com.lanvovio.astrika.eventvisitorapp.view.ticket.TicketListActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItinearyActivity extends EVActivity {
    @BindView(R.id.ticket_layout_id)
    LinearLayout ticketLayout;
    @BindView(R.id.itenary_layout_id)
    LinearLayout itenaryLayout;
    @BindView(R.id.hotel_layout_id)
    LinearLayout hotelLayout;
    @BindView(R.id.support_layout_id)
    LinearLayout supportLayout;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.gallery_layout_id)
    LinearLayout gallery_layout_id;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Bound to ticket_layout_front_id, not ticket_layout_id, which is ticketLayout; this is the
     * block hidden whenever an error message replaces the content.
     */
    @BindView(R.id.ticket_layout_front_id)
    LinearLayout ticket_layout_id;
    /**
     * Event whose itinerary is shown; it stays 0 when the intent carries no eventId, which
     * serviceCall treats as nothing to load, and it is passed on to every screen opened from the
     * bottom bar.
     */
    long eventId;
    @BindView(R.id.deligate_layout_id) LinearLayout deligateLayout;
    File folder;
    User user;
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
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.title_id)
    TextView title_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must follow setContentView so the views exist, and must come before setFont and
        // every other use of the bound fields, which are null until then.
        ButterKnife.bind(this);
        setFont();
        // The itinerary entry of the shared bottom bar is hidden on this screen.
        itenaryLayout.setVisibility(View.GONE);
        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null) {
            eventId = bundle2.getLong("eventId");
        }
        EventConstant.setStatusColor(this);
        init();
        serviceCall();
        clickListener();
    }

    /**
     * Titles and the no-data text use the bold face and the bottom-bar labels use the medium face,
     * each fetched from EventConstant.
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
     * Each bottom-bar entry opens its screen through EventConstant.ChangeView with the current
     * eventId; the back icon behaves like the system back button.
     */
    private void clickListener() {
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ticketLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventConstant.ChangeView(ItinearyActivity.this, eventId, TicketListActivity.class);
            }
        });
        hotelLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventConstant.ChangeView(ItinearyActivity.this, eventId, EventHotelActivity.class);
            }
        });
        deligateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventConstant.ChangeView(ItinearyActivity.this, eventId, DelegateActivity.class);
            }
        });
        supportLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventConstant.ChangeView(ItinearyActivity.this, eventId, HelpAndSupportActivity.class);
            }
        });
        gallery_layout_id.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventConstant.ChangeView(ItinearyActivity.this, eventId, PhotoGalleryActivity.class);
            }
        });
    }


    private void init() {
        MemberDatabaseHandler memberDatabaseHandler = new MemberDatabaseHandler(this);
        user = memberDatabaseHandler.getUser();
    }

    /**
     * Shows a progress dialog and hands it to the callback, which dismisses it once the request
     * ends in a response or a failure.
     */
    private void serviceCall() {
        Controller controller = Controller.getInstance(this);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        // A zero eventId, or no connection, means no request is made, so the dialog is dismissed
        // here, since no callback will ever do it.
        if (eventId != 0 && Controller.isConnectedToInternet(getApplicationContext()))
            controller.getItineary(eventId, new ItinearyListResponce(progressDialog));
        else
            progressDialog.dismiss();
    }

    /**
     * titleArray and dateTimeArray are parallel and in ascending day order: tab i is titled
     * titleArray[i] and shows the activities stored in hashMap under dateTimeArray[i].
     */
    private void setUpTabs(String[] titleArray, HashMap<Long, ArrayList<ActivityMaster>> hashMap, final Long[] dateTimeArray) {
        Fragment[] fragments = new Fragment[titleArray.length];
        for (int i = 0; i < titleArray.length; i++) {
            // The caller passes keys taken from the map itself, so each lookup finds the list
            // built for that day.
            Fragment fragment = ItineraryFragmentForTab.newInstance(hashMap.get(dateTimeArray[i]));
            fragments[i] = fragment;
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titleArray, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps every day's fragment alive rather than only the neighbours of the visible page, so
        // swiping back does not rebuild a list.
        viewPager.setOffscreenPageLimit(titleArray.length);
        adapter.notifyDataSetChanged();
    }

    /**
     * Pager over a fixed array of pre-built fragments; the tab count comes from the fragment
     * array, so the titles must have at least that many entries.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;
        Fragment[] fragments;
        /**
         * Placeholder titles, replaced in the constructor.
         */
        private String[] tabTitles = {"User Verification", "Address Tracking"};

        public TabPagerAdapter(FragmentManager fm, String[] titles, Fragment... fragments) {
            super(fm);
            this.mNumOfTabs = fragments.length;
            this.fragments = fragments;
            this.tabTitles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }


        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    /**
     * Retrofit callback for the itinerary request; it holds the progress dialog created in
     * serviceCall and dismisses it when the call ends.
     */
    private class ItinearyListResponce implements Callback<ResponseBody> {
        ProgressDialog progressDialog;

        public ItinearyListResponce(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        /**
         * Three outcomes: a missing body shows a server-error text, a JSON object with an error
         * key shows that error's text, and anything else is parsed into day tabs.
         */
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() != null) {
                // Starts empty so that a reply without an eventActivity array, where getJSONArray
                // throws, fails the length check and builds no tabs.
                JSONArray jsonArray = new JSONArray();
                JSONObject joresult = EventConstant.getJsonResponseFromRaw(response);
                if (!joresult.has("error")) {
                    try {
                        jsonArray = joresult.getJSONArray("eventActivity");
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Gson gs = CustomGsonBuilder.getInstance().create();
                        // Gson maps each array element onto ActivityMaster with the app's
                        // configured builder, which decides how activity dates are read.
                        ArrayList<ActivityMaster> activityArray = gs.fromJson(jsonArray.toString(), new TypeToken<List<ActivityMaster>>() {
                        }.getType());
                        // Tab index used by the title loop below, one slot per distinct day.
                        int i = 0;
                        HashMap<Long, ArrayList<ActivityMaster>> hashMap = new HashMap<>();
                        ArrayList<Long> timeStampList = new ArrayList<>();
                        if (activityArray != null && activityArray.size() > 0) {
                            // Group activities by day, keyed by the start-of-day timestamp
                            for (ActivityMaster activityMaster : activityArray) {
                                // Formatting to day-month-year and parsing back drops the time of
                                // day, giving midnight of that day in the device time zone;
                                // activities at 09:00 and 17:00 on the same day share one key,
                                // while one on the following day gets a new, larger key.
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                Date date = activityMaster.getActivityDate();
                                Date dateFormate = date;
                                String activityDate = formatter.format(date);
                                try {
                                    dateFormate = formatter.parse(activityDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Long dateTimeStamp = dateFormate.getTime();
                                if (hashMap.containsKey(dateTimeStamp)) {
                                    ArrayList<ActivityMaster> listData = hashMap.get(dateTimeStamp);
                                    listData.add(activityMaster);
                                } else {
                                    ArrayList<ActivityMaster> listData = new ArrayList<>();
                                    listData.add(activityMaster);
                                    hashMap.put(dateTimeStamp, listData);
                                    // A day's key is recorded once, on its first activity, so
                                    // timeStampList ends with the same size as hashMap and the
                                    // arrays below are filled exactly.
                                    timeStampList.add(dateTimeStamp);
                                }
                            }
                            // Ascending sort puts the tabs in chronological order, whatever order
                            // the activities arrived in.
                            Collections.sort(timeStampList);
                            String[] titleArray = new String[hashMap.size()];
                            Long[] dateTimeArray = new Long[hashMap.size()];
                            if (hashMap.size() > 0) {
                                for (Long date : timeStampList) {
                                    Date d = new Date(date);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(d);
                                    // The tab title is the day as formatted by
                                    // EventConstant.getCurrentDate.
                                    String formatted_date = EventConstant.getCurrentDate(calendar);
                                    titleArray[i] = formatted_date;
                                    dateTimeArray[i] = date;
                                    i++;
                                }
                                setUpTabs(titleArray, hashMap, dateTimeArray);
                            }
                        }
                    }
                } else {
                    try {
                        // The server's error text is shown in place of the content.
                        noData.setText(joresult.getString("error"));
                        noData.setVisibility(View.VISIBLE);
                        ticket_layout_id.setVisibility(View.GONE);
                    } catch (JSONException j) {
                        j.printStackTrace();
                    }
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                noData.setText("Server error occured \nplease try again!!!!!!");
                ticket_layout_id.setVisibility(View.GONE);
            }
            // Dismissal comes after whichever branch ran, including the cases that build no tabs.
            progressDialog.dismiss();
        }

        /**
         * On a network failure the dialog is closed and the server-error message shown.
         */
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            progressDialog.dismiss();
            noData.setVisibility(View.VISIBLE);
            noData.setText("Server error occured \nplease try again!!!!!!");
            ticket_layout_id.setVisibility(View.GONE);
        }
    }

}
