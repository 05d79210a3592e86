/*
 * Shows a user's documents for one event: up to five arrival and five departure tickets, a visa,
 * an insurance document and up to five special documents, each as an icon that opens its file in
 * ViewActivity. onCreate binds the views, hides every ticket row, reads the user from the local
 * database and, when the "eventId" extra is non-zero, sends a ticket request and a
 * special-document request through Controller. Both replies land in TicketServiceResponse, which
 * maps the JSON with Gson into eventUserTicketMapping or specialDocListItem, fills the
 * arrivalTicketList and departureTicketList slots and turns on the matching rows. The two requests
 * share the progress dialog and requestCount, so the "no tickets" message appears only after both
 * replies have been counted and both parsed objects are null.
 */
package com.lanvovio.astrika.eventvisitorapp.view.ticket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.helpers.ClickListenerHelper;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.EventUserSpecialDocMapping;
import com.lanvovio.astrika.eventvisitorapp.model.EventUserTicketMapping;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.EventUtils;
import com.lanvovio.astrika.eventvisitorapp.view.ViewActivity;
import com.lanvovio.astrika.eventvisitorapp.view.delegate.DelegateActivity;
import com.lanvovio.astrika.eventvisitorapp.view.gallery.PhotoGalleryActivity;
import com.lanvovio.astrika.eventvisitorapp.view.helpandsupprt.HelpAndSupportActivity;
import com.lanvovio.astrika.eventvisitorapp.view.hotel.EventHotelActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.ItinearyActivity;
import com.lanvovio.astrika.eventvisitorapp.view.itineary.adapter.ItinearyListAdapter;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the bound views and the state shared by the click listeners, the reply callback and the
 * show methods: the parsed ticket and special-document objects, the two five-slot ticket arrays,
 * the title and requestCount.
 */
public class TicketListActivity extends EVActivity {

    /**
     * List view backed by the FastItemAdapter set up in onCreate; the error branches of the reply
     * callback and onFailure hide it.
     */
    @BindView(R.id.itineary_recycler_view_id)
    RecyclerView itinearyRecyclerView;

    /**
     * Departure ticket icons one to five. Icon n opens departureTicketList[n-1], and
     * showTicketLayout makes it visible only when that slot was filled by a ticket reply.
     */
    @BindView(R.id.departureOne)
    ImageView departureOne;

    @BindView(R.id.departureTwo)
    ImageView departureTwo;

    @BindView(R.id.departureThree)
    ImageView departureThree;

    @BindView(R.id.departureFour)
    ImageView departureFour;

    @BindView(R.id.departureFive)
    ImageView departureFive;

    /**
     * Arrival ticket icons one to five. Icon n opens arrivalTicketList[n-1] and is shown by
     * showTicketLayout only for a filled slot.
     */
    @BindView(R.id.arrivalOne)
    ImageView arrivalOne;

    @BindView(R.id.arrivalTwo)
    ImageView arrivalTwo;

    @BindView(R.id.arrivalThree)
    ImageView arrivalThree;

    @BindView(R.id.arrivalFour)
    ImageView arrivalFour;

    @BindView(R.id.arrivalFive)
    ImageView arrivalFive;

    /**
     * Opens the insurance file of eventUserTicketMapping; displayInsuranceAndVisa shows or hides
     * it together with its header and row six.
     */
    @BindView(R.id.insurance)
    ImageView insurance;

    /**
     * Opens the visa file of eventUserTicketMapping; displayInsuranceAndVisa toggles it with its
     * header and row seven.
     */
    @BindView(R.id.visa)
    ImageView visa;

    /**
     * Special document icons one to five; icon n opens file n of specialDocListItem and is made
     * visible by specialDocumentShow.
     */
    @BindView(R.id.specialdoc1)
    ImageView specialdoc1;

    @BindView(R.id.specialdoc2)
    ImageView specialdoc2;

    @BindView(R.id.specialdoc3)
    ImageView specialdoc3;

    @BindView(R.id.specialdoc4)
    ImageView specialdoc4;

    @BindView(R.id.specialdoc5)
    ImageView specialdoc5;

    /**
     * Headers that displayInsuranceAndVisa toggles together with the visa and insurance icons.
     */
    @BindView(R.id.visa_header)
    TextView visa_header;

    @BindView(R.id.insurance_header)
    TextView insurance_header;

    /**
     * specialDocumentShow sets each special document header's text to the field name sent by the
     * server.
     */
    @BindView(R.id.special_doc1_header)
    TextView special_doc1_header;
    @BindView(R.id.special_doc2_header)
    TextView special_doc2_header;
    @BindView(R.id.special_doc3_header)
    TextView special_doc3_header;
    @BindView(R.id.special_doc4_header)
    TextView special_doc4_header;
    @BindView(R.id.special_doc5_header)
    TextView special_doc5_header;

    /**
     * One ticket entry: the file name and path handed to ViewActivity, and an isVisa flag that the
     * reply callback sets only for the fifth ticket of each direction, so that showTicketLayout
     * places it in row five instead of switching on its position.
     */
    public class TicketMaster{
        boolean isVisa = false;
        String fileName;
        String filePath;

        public boolean isVisa() {
            return isVisa;
        }

        public void setVisa(boolean visa) {
            isVisa = visa;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * ticketLayout is hidden in onCreate; the other five layouts open other screens of the same
     * event through onCLickListener.
     */
    @BindView(R.id.ticket_layout_id)
    LinearLayout ticketLayout;
    @BindView(R.id.itenary_layout_id)
    LinearLayout itenaryLayout;
    @BindView(R.id.hotel_layout_id)
    LinearLayout hotelLayout;
    @BindView(R.id.deligate_layout_id)
    LinearLayout deligateLayout;
    @BindView(R.id.support_layout_id)
    LinearLayout supportLayout;
    @BindView(R.id.gallery_layout_id)
    LinearLayout gallery_layout_id;

    /**
     * Adapter behind itinearyRecyclerView; mClickListenerHelper wraps it so clicks on child views
     * inside each holder can be routed.
     */
    FastItemAdapter<ItinearyListAdapter> fastItemAdapter;


    /**
     * Created by callTicketService only, and dismissed in every onResponse and onFailure of both
     * requests, so the first callback to arrive closes it for both.
     */
    ProgressDialog pd;

    private ClickListenerHelper<ItinearyListAdapter> mClickListenerHelper;

    /**
     * Event id from the "eventId" extra; stays 0 when the intent has no extras, and 0 means no
     * request is sent.
     */
    long eventId;

    /**
     * Id of the stored user, sent with both service calls.
     */
    long userId;
    File folder;

    User user;

    /**
     * Parsed ticket reply. onCreate sets it to an empty object, so it stays non-null until a
     * ticket reply without an "eventTicket" object clears it; showNoDataSection tests it for null.
     */
    EventUserTicketMapping eventUserTicketMapping;

    /**
     * Shared message view for "no tickets", server errors and connection failures; every
     * onResponse hides it first and the branches show it again where needed.
     */
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Bottom navigation labels; setFont gives them the medium Raleway face.
     */
    @BindView(R.id.bottom_support_id_txt)
    TextView bottom_support_id_txt;
    @BindView(R.id.bottom_delegate_id_txt)
    TextView bottom_delegate_id_txt;
    @BindView(R.id.bottom_itinerary_id_txt)
    TextView bottom_itinerary_id_txt;
    @BindView(R.id.bottom_venue_id_txt)
    TextView bottom_venue_id_txt;
    @BindView(R.id.bottom_document_id_txt)
    TextView bottom_document_id_txt;
    @BindView(R.id.bottom_gallery_id_txt)
    TextView bottom_gallery_id_txt;
    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.back_id)
    ImageView back_id;

    /**
     * Gives the title and the no-data message the bold face and the six bottom labels the medium
     * face; it uses bound views, so it must run after ButterKnife.bind.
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
     * Hides all seven ticket rows so that only rows turned on later by showTicketLayout or
     * displayInsuranceAndVisa become visible.
     */
    private void setTicketVisiBilityGone() {
        ticket_one_layout.setVisibility(View.GONE);
        ticket_two_layout.setVisibility(View.GONE);
        ticket_three_layout.setVisibility(View.GONE);
        ticket_four_layout.setVisibility(View.GONE);
        ticket_five_layout.setVisibility(View.GONE);
        ticket_six_layout.setVisibility(View.GONE);
        ticket_seven_layout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and bind must run before
        // setTicketVisiBilityGone and setFont, which touch the bound views.
        setContentView(R.layout.activity_itineary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);

        setTicketVisiBilityGone();
        setFont();

        // Reset before any request so that showNoDataSection counts only the two replies of this
        // screen.
        requestCount = 0;

        ticketLayout.setVisibility(View.GONE);

        title_id.setText("DOCUMENTS");

        EventConstant.setStatusColor(TicketListActivity.this);

        // Starts non-null, so the both-null check in showNoDataSection cannot pass until a ticket
        // reply clears it.
        eventUserTicketMapping = new EventUserTicketMapping();

        /**
         * Get user details from local data base
         */
        MemberDatabaseHandler db = new MemberDatabaseHandler(TicketListActivity.this);
        // userId comes from the user stored by MemberDatabaseHandler and goes with both service
        // calls.
        user = db.getUser();
        userId = user.getUserId();

        // Each call may show a runtime permission request for one permission, all three with the
        // same storage message and request code 1.
        checkPermission("android.permission.WAKE_LOCK", 1, "Provide the permission for accessing the Storage.");
        checkPermission("android.permission.READ_EXTERNAL_STORAGE", 1, "Provide the permission for accessing the Storage.");
        checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", 1, "Provide the permission for accessing the Storage.");

        /**
         *  Initialize the adapter
         */

        fastItemAdapter = new FastItemAdapter<>();
        // Vertical LinearLayoutManager, with the FastItemAdapter as the data source.
        itinearyRecyclerView.setLayoutManager(new LinearLayoutManager(TicketListActivity.this));
        itinearyRecyclerView.setAdapter(fastItemAdapter);

        // Built on fastItemAdapter; the holder listener set in onCLickListener attaches its clicks
        // through this helper, so it must exist before holders are created.
        mClickListenerHelper = new ClickListenerHelper<>(fastItemAdapter);


        // getExtras gives null when the intent carries no extras; eventId then keeps its default 0
        // and no request is sent.
        Bundle bundle = getIntent().getExtras();

        /**
         * checking for null
         */
        if (bundle != null) {
            eventId = bundle.getLong("eventId");
        }

        // Both requests go out together and their replies may come in either order; each reply
        // raises requestCount, and the no-data message waits until the count passes one.
        if (eventId != 0) {
            callTicketService();
            callSpecialDocService();
        }

        // The icon handlers read the arrays and parsed objects when clicked, not when set, so they
        // see whatever the replies have stored by then.
        onCLickListener();
    }

    private void onCLickListener() {
        // Each bottom entry opens another screen through EventConstant.ChangeView, passing the
        // current eventId on.
        itenaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(TicketListActivity.this, eventId, ItinearyActivity.class);
            }
        });

        hotelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(TicketListActivity.this, eventId, EventHotelActivity.class);
            }
        });

        deligateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(TicketListActivity.this, eventId, DelegateActivity.class);
            }
        });

        supportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(TicketListActivity.this, eventId, HelpAndSupportActivity.class);
            }
        });

        gallery_layout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstant.ChangeView(TicketListActivity.this, eventId, PhotoGalleryActivity.class);
            }
        });

        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Arrival icon n opens slot n-1. For example, a non-empty arrivalTicketFileName3 fills
        // index 2, which arrivalThree reads here.
        arrivalOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(arrivalTicketList[0].getFileName(), arrivalTicketList[0].getFilePath());
            }
        });

        arrivalTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(arrivalTicketList[1].getFileName(), arrivalTicketList[1].getFilePath());
            }
        });

        arrivalThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(arrivalTicketList[2].getFileName(), arrivalTicketList[2].getFilePath());
            }
        });

        arrivalFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(arrivalTicketList[3].getFileName(), arrivalTicketList[3].getFilePath());
            }
        });

        arrivalFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(arrivalTicketList[4].getFileName(), arrivalTicketList[4].getFilePath());
            }
        });

        // Departure icon n opens slot n-1, filled from departureTicketFileName n of the ticket
        // reply.
        departureOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(departureTicketList[0].getFileName(), departureTicketList[0].getFilePath());
            }
        });

        departureTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(departureTicketList[1].getFileName(), departureTicketList[1].getFilePath());
            }
        });

        departureThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(departureTicketList[2].getFileName(), departureTicketList[2].getFilePath());
            }
        });

        departureFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(departureTicketList[3].getFileName(), departureTicketList[3].getFilePath());
            }
        });

        departureFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(departureTicketList[4].getFileName(), departureTicketList[4].getFilePath());
            }
        });

        // Insurance and visa read their name and path from eventUserTicketMapping at click time,
        // so they use the latest parsed ticket reply.
        insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(eventUserTicketMapping.getInsuranceFileName(), eventUserTicketMapping.getInsuranceFilePath());
            }
        });

        visa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(eventUserTicketMapping.getVisaFileName(), eventUserTicketMapping.getVisaFilePath());
            }
        });

        // Special document icon n passes file n of specialDocListItem, read at click time.
        specialdoc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(specialDocListItem.getFile1FileName(), specialDocListItem.getFile1FilePath());
            }
        });

        specialdoc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(specialDocListItem.getFile2FileName(), specialDocListItem.getFile2FilePath());
            }
        });

        specialdoc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(specialDocListItem.getFile3FileName(), specialDocListItem.getFile3FilePath());
            }
        });

        specialdoc4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(specialDocListItem.getFile4FileName(), specialDocListItem.getFile4FilePath());
            }
        });

        specialdoc5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTicketView(specialDocListItem.getFile5FileName(), specialDocListItem.getFile5FilePath());
            }
        });

        // Builds each holder from the item type registered for its viewType, then registers a
        // click on the holder's download view through mClickListenerHelper.
        fastItemAdapter.withOnCreateViewHolderListener(new FastAdapter.OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(ViewGroup parent, int viewType) {
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(RecyclerView.ViewHolder viewHolder) {
                mClickListenerHelper.listen(viewHolder, ((ItinearyListAdapter.ViewHolder) viewHolder).download_itinery_id, new ClickListenerHelper.OnClickListener<ItinearyListAdapter>() {
                    @Override
                    public void onClick(View v, int position, ItinearyListAdapter item) {
                    }
                });
                return viewHolder;
            }
        });

    }

    /**
     * Opens ViewActivity with the file's path and name plus title; title holds only what a reply
     * with an "eventTicket" object set, so it may still be null.
     */
    private void callTicketView(String name, String path) {
        Intent intent = new Intent(TicketListActivity.this, ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("name", name);
        bundle.putString("title",title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * call the rest service for the event tickets
     */
    private void callTicketService() {

        // Shown before the network check so that both branches can dismiss it; the
        // special-document request uses this same dialog instead of creating its own.
        pd = new ProgressDialog(TicketListActivity.this);
        pd.setMessage("Loading...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        Controller controller = Controller.getInstance(TicketListActivity.this);

        /**
         * checking for network connect then call asynchronous task else return
         */
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            /**
             * call service
             */

            String serviceName = "tickets";
            // The "tickets" service name and a callback built with false send this reply into the
            // ticket branch of TicketServiceResponse.
            controller.ticketList(serviceName, eventId, userId, new TicketServiceResponse(false));

        } else {
            // Offline, the dialog is closed and no request or callback follows.
            pd.dismiss();
        }

    }

    /**
     * call the rest service for the special documents of the event
     */
    private void callSpecialDocService() {

        // Uses the same ticketList call as callTicketService; only the service name and the
        // callback flag differ. Offline, nothing is sent and no callback raises requestCount.
        Controller controller = Controller.getInstance(TicketListActivity.this);

        /**
         * checking for network connect then call asynchronous task else return
         */
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            /**
             * call service
             */

            String serviceName = "specialDocument";
            // A callback built with true sends this reply into the special-document branch.
            controller.ticketList(serviceName, eventId, userId, new TicketServiceResponse(true));

        }

    }


    /**
     * Counts replies that reached onResponse from either request; onFailure does not add to it.
     * showNoDataSection acts only above 1, that is, after both replies.
     */
    int requestCount = 0;
    /**
     * Five slots per direction, index n-1 for ticket n; a slot stays null unless a reply has a
     * non-empty file name for it, and showTicketLayout skips null slots.
     */
    TicketMaster[] arrivalTicketList = new TicketMaster[5];
    TicketMaster[] departureTicketList = new TicketMaster[5];
    /**
     * Rows one to four hold ticket pairs one to four, row five the fifth arrival and departure
     * tickets, row six insurance and row seven visa.
     */
    @BindView(R.id.ticket_one_layout)
    LinearLayout ticket_one_layout;
    @BindView(R.id.ticket_two_layout)
    LinearLayout ticket_two_layout;
    @BindView(R.id.ticket_three_layout)
    LinearLayout ticket_three_layout;
    @BindView(R.id.ticket_four_layout)
    LinearLayout ticket_four_layout;
    @BindView(R.id.ticket_five_layout)
    LinearLayout ticket_five_layout;
    @BindView(R.id.ticket_six_layout)
    LinearLayout ticket_six_layout;
    @BindView(R.id.ticket_seven_layout)
    LinearLayout ticket_seven_layout;

    /**
     * handles the response of the ticket and special document services
     */
    private class TicketServiceResponse implements Callback<ResponseBody> {
        /**
         * Picks the part of the reply to parse: "eventSpecialDocument" when true, "eventTicket"
         * when false.
         */
        boolean specialDocService;
        public TicketServiceResponse(boolean specialDocService){
            this.specialDocService = specialDocService;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

            // Dismissed on every reply; because the dialog is shared, the first reply closes it
            // for both requests.
            pd.dismiss();

            noData.setVisibility(View.GONE);

            // Raised before any parsing, so error replies and replies without data count too.
            requestCount++;

            if (response.body() != null) {

                // Turns the raw body into a JSONObject; a reply with an "error" key goes to the
                // error branch instead of being parsed.
                JSONObject jsonObject = EventConstant.getJsonResponseFromRaw(response);

                if(!jsonObject.has("error")) {

                    // getJSONObject throws JSONException when "eventTicket" is missing, which
                    // skips the title line and leaves title as it was; optString gives an empty
                    // string when "title" is absent.
                    try {
                        // the title is only read when the response has an "eventTicket" object
                        jsonObject.getJSONObject("eventTicket");
                        title = jsonObject.optString("title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A reply without the ticket or special-document object is treated as no data of
                    // this kind.
                    if (jsonObject.optJSONObject(specialDocService ? "eventSpecialDocument" : "eventTicket") != null) {

                        // CustomGsonBuilder supplies the Gson used for both the ticket object and
                        // the special-document object.
                        Gson eventUserTicketMappingListGson = CustomGsonBuilder.getInstance().create();
                        if(!specialDocService) {
                            // The "eventTicket" object is turned back into text and mapped onto
                            // EventUserTicketMapping.
                            eventUserTicketMapping = eventUserTicketMappingListGson.fromJson(jsonObject.optJSONObject("eventTicket").toString(), EventUserTicketMapping.class);

                            if(eventUserTicketMapping!=null){
                                // The tickets title view is shown as soon as a ticket object is
                                // parsed, even if no slot below gets filled.
                                findViewById(R.id.tickets_title).setVisibility(View.VISIBLE);

                                // A slot is filled only when its file name is non-null and
                                // non-empty; otherwise the slot keeps its previous value, which is
                                // null on the first load.
                                if (eventUserTicketMapping.getDepartureTicketFileName1()!=null &&
                                        !eventUserTicketMapping.getDepartureTicketFileName1().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getDepartureTicketFileName1());
                                    t.setFilePath(eventUserTicketMapping.getDepartureTicketFilePath1());
                                    departureTicketList[0] = t;
                                }

                                if (eventUserTicketMapping.getDepartureTicketFileName2()!=null &&
                                        !eventUserTicketMapping.getDepartureTicketFileName2().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getDepartureTicketFileName2());
                                    t.setFilePath(eventUserTicketMapping.getDepartureTicketFilePath2());
                                    departureTicketList[1] = t;
                                }

                                if (eventUserTicketMapping.getDepartureTicketFileName3()!=null &&
                                        !eventUserTicketMapping.getDepartureTicketFileName3().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getDepartureTicketFileName3());
                                    t.setFilePath(eventUserTicketMapping.getDepartureTicketFilePath3());
                                    departureTicketList[2] = t;
                                }

                                if (eventUserTicketMapping.getDepartureTicketFileName4()!=null &&
                                        !eventUserTicketMapping.getDepartureTicketFileName4().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getDepartureTicketFileName4());
                                    t.setFilePath(eventUserTicketMapping.getDepartureTicketFilePath4());
                                    departureTicketList[3] = t;
                                }

                                // setVisa(true) on the fifth departure steers showTicketLayout to
                                // row five; the visa document itself is handled by
                                // displayInsuranceAndVisa.
                                if (eventUserTicketMapping.getDepartureTicketFileName5()!=null &&
                                        !eventUserTicketMapping.getDepartureTicketFileName5().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getDepartureTicketFileName5());
                                    t.setFilePath(eventUserTicketMapping.getDepartureTicketFilePath5());
                                    t.setVisa(true);
                                    departureTicketList[4] = t;
                                }



                                // Arrival slots follow the same rule as the departure slots, index
                                // n-1 for ticket n.
                                if (eventUserTicketMapping.getArrivalTicketFileName1()!=null &&
                                        !eventUserTicketMapping.getArrivalTicketFileName1().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getArrivalTicketFileName1());
                                    t.setFilePath(eventUserTicketMapping.getArrivalTicketFilePath1());
                                    arrivalTicketList[0] = t;
                                }

                                if (eventUserTicketMapping.getArrivalTicketFileName2()!=null &&
                                        !eventUserTicketMapping.getArrivalTicketFileName2().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getArrivalTicketFileName2());
                                    t.setFilePath(eventUserTicketMapping.getArrivalTicketFilePath2());
                                    arrivalTicketList[1] = t;
                                }

                                if (eventUserTicketMapping.getArrivalTicketFileName3()!=null &&
                                        !eventUserTicketMapping.getArrivalTicketFileName3().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getArrivalTicketFileName3());
                                    t.setFilePath(eventUserTicketMapping.getArrivalTicketFilePath3());
                                    arrivalTicketList[2] = t;
                                }

                                if (eventUserTicketMapping.getArrivalTicketFileName4()!=null &&
                                        !eventUserTicketMapping.getArrivalTicketFileName4().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getArrivalTicketFileName4());
                                    t.setFilePath(eventUserTicketMapping.getArrivalTicketFilePath4());
                                    arrivalTicketList[3] = t;
                                }

                                // As with the fifth departure, the flag sends this ticket to row
                                // five.
                                if (eventUserTicketMapping.getArrivalTicketFileName5()!=null &&
                                        !eventUserTicketMapping.getArrivalTicketFileName5().isEmpty()) {
                                    TicketMaster t = new TicketMaster();
                                    t.setFileName(eventUserTicketMapping.getArrivalTicketFileName5());
                                    t.setFilePath(eventUserTicketMapping.getArrivalTicketFilePath5());
                                    t.setVisa(true);
                                    arrivalTicketList[4] = t;
                                }

                                // Departures and arrivals share the rows, so a row turns visible
                                // if either direction has that ticket. For example, departure 2
                                // alone shows row two with departureTwo and leaves arrivalTwo
                                // untouched.
                                if(departureTicketList!=null && departureTicketList.length>0){
                                    for(int i = 0; i < departureTicketList.length; i++){
                                        showTicketLayout(false,i,departureTicketList[i]);
                                    }
                                }


                                if(arrivalTicketList!=null && arrivalTicketList.length>0){
                                    for(int i = 0; i < arrivalTicketList.length; i++){
                                        showTicketLayout(true,i,arrivalTicketList[i]);
                                    }
                                }

                                // Runs only after a ticket object was parsed, since it reads the
                                // visa and insurance names from eventUserTicketMapping.
                                displayInsuranceAndVisa();
                                noData.setVisibility(View.GONE);
                            }else{
                                // showNoDataSection shows the default message only when both
                                // replies are in and both parsed objects are null; otherwise
                                // nothing changes here.
                                showNoDataSection();
                            }
                        }else{
                            // Same mapping approach: the "eventSpecialDocument" object becomes
                            // specialDocListItem.
                            specialDocListItem = eventUserTicketMappingListGson.fromJson(jsonObject.optJSONObject("eventSpecialDocument").toString(), EventUserSpecialDocMapping.class);

                            if(specialDocListItem!=null){
                                specialDocumentShow(specialDocListItem);
                                noData.setVisibility(View.GONE);
                            }else{
                                showNoDataSection();
                            }
                        }
                    }else{
                        // Nothing of this kind: the message waits until the other reply has come.
                        if (specialDocService) specialDocListItem = null; else eventUserTicketMapping = null;
                        showNoDataSection();
                    }
                }else{
                    // A reply carrying "error" hides the list and shows the server's error text in
                    // noData.
                    itinearyRecyclerView.setVisibility(View.GONE);

                    try {
                        noData.setText(jsonObject.getString("error"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Fallback text for when the "error" value cannot be read as a string.
                        noData.setText("No tickets available for this event");
                    }

                    noData.setVisibility(View.VISIBLE);
                }
            } else {

                // A reply without a body is reported as a server error.
                itinearyRecyclerView.setVisibility(View.GONE);

                noData.setText("Server Error Occurred \nPlease try again...");

                noData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

            // A failed call closes the dialog and shows the connection message; requestCount is
            // not raised here.
            pd.dismiss();

            itinearyRecyclerView.setVisibility(View.GONE);

            noData.setText("Internet Problem \nPlease try again...");

            noData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the visa icon, header and row seven when the visa file name is set and not the text
     * "null" in any letter case, and hides all three otherwise; insurance works the same way with
     * row six. For example, a visa name of "NULL" hides the whole visa group.
     */
    private void displayInsuranceAndVisa() {
        if(eventUserTicketMapping.getVisaFileName()==null || eventUserTicketMapping.getVisaFileName().equalsIgnoreCase("null")){
            visa_header.setVisibility(View.GONE);
            visa.setVisibility(View.GONE);
            ticket_seven_layout.setVisibility(View.GONE);
        }else{
            visa_header.setVisibility(View.VISIBLE);
            visa.setVisibility(View.VISIBLE);
            ticket_seven_layout.setVisibility(View.VISIBLE);
        }

        if(eventUserTicketMapping.getInsuranceFileName()==null || eventUserTicketMapping.getInsuranceFileName().equalsIgnoreCase("null")){
            insurance.setVisibility(View.GONE);
            insurance_header.setVisibility(View.GONE);
            ticket_six_layout.setVisibility(View.GONE);
        }else{
            insurance.setVisibility(View.VISIBLE);
            insurance_header.setVisibility(View.VISIBLE);
            ticket_six_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns on the row and the arrival or departure icon for one filled slot; a null slot changes
     * nothing. Entries flagged isVisa go to row five whatever their position, and the others map
     * positions 0 to 3 to rows one to four. For example, showTicketLayout(true, 2, t) with isVisa
     * false shows ticket_three_layout and arrivalThree.
     */
    private void showTicketLayout(boolean arrivalFlag, int position, TicketMaster t) {

        if(t!=null){
            if(!t.isVisa()){
                switch (position){
                    case 0 :{
                        ticket_one_layout.setVisibility(View.VISIBLE);

                        if(arrivalFlag){
                            arrivalOne.setVisibility(View.VISIBLE);
                        }else {
                            departureOne.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 1 :{
                        ticket_two_layout.setVisibility(View.VISIBLE);

                        if(arrivalFlag){
                            arrivalTwo.setVisibility(View.VISIBLE);
                        }else {
                            departureTwo.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 2 :{
                        ticket_three_layout.setVisibility(View.VISIBLE);

                        if(arrivalFlag){
                            arrivalThree.setVisibility(View.VISIBLE);
                        }else {
                            departureThree.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 3 :{
                        ticket_four_layout.setVisibility(View.VISIBLE);

                        if(arrivalFlag){
                            arrivalFour.setVisibility(View.VISIBLE);
                        }else {
                            departureFour.setVisibility(View.VISIBLE);
                        }
                        break;
                    }

                }
            }else{
                ticket_five_layout.setVisibility(View.VISIBLE);

                if(arrivalFlag){
                    arrivalFive.setVisibility(View.VISIBLE);
                }else {
                    departureFive.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Parsed special-document reply; null until one arrives, and set back to null by a reply
     * without "eventSpecialDocument". The special document icons read it when clicked.
     */
    EventUserSpecialDocMapping specialDocListItem;

    /**
     * Rows of special documents one to five, made visible by specialDocumentShow.
     */
    @BindView(R.id.specialdoc1_layout)
    LinearLayout specialdoc1_layout;
    @BindView(R.id.specialdoc2_layout)
    LinearLayout specialdoc2_layout;
    @BindView(R.id.specialdoc3_layout)
    LinearLayout specialdoc3_layout;
    @BindView(R.id.specialdoc4_layout)
    LinearLayout specialdoc4_layout;
    @BindView(R.id.specialdoc5_layout)
    LinearLayout specialdoc5_layout;

    /**
     * Makes each passing special document row visible and sets its header to the field name; it
     * only turns rows on, so a row that fails the check keeps whatever visibility it had. The file
     * name is checked for null only, not for emptiness. For example, a field3Name of "Passport"
     * with a file3 name shows row three headed "Passport".
     */
    private void specialDocumentShow(EventUserSpecialDocMapping spItem) {
        // Each document needs both a file name and a field name that is not null or the text
        // "null".
        if(spItem.getFile1FileName()!=null && spItem.getField1Name()!=null && !spItem.getField1Name().equalsIgnoreCase("null")){
            special_doc1_header.setText(spItem.getField1Name());
            special_doc1_header.setVisibility(View.VISIBLE);
            specialdoc1.setVisibility(View.VISIBLE);
            specialdoc1_layout.setVisibility(View.VISIBLE);
        }

        if(spItem.getFile2FileName()!=null && spItem.getField2Name()!=null && !spItem.getField2Name().equalsIgnoreCase("null")){
            special_doc2_header.setText(spItem.getField2Name());
            special_doc2_header.setVisibility(View.VISIBLE);
            specialdoc2.setVisibility(View.VISIBLE);
            specialdoc2_layout.setVisibility(View.VISIBLE);
        }

        if(spItem.getFile3FileName()!=null && spItem.getField3Name()!=null && !spItem.getField3Name().equalsIgnoreCase("null")){
            special_doc3_header.setText(spItem.getField3Name());
            special_doc3_header.setVisibility(View.VISIBLE);
            specialdoc3.setVisibility(View.VISIBLE);
            specialdoc3_layout.setVisibility(View.VISIBLE);
        }

        if(spItem.getFile4FileName()!=null && spItem.getField4Name()!=null && !spItem.getField4Name().equalsIgnoreCase("null")){
            special_doc4_header.setText(spItem.getField4Name());
            special_doc4_header.setVisibility(View.VISIBLE);
            specialdoc4.setVisibility(View.VISIBLE);
            specialdoc4_layout.setVisibility(View.VISIBLE);
        }

        if(spItem.getFile5FileName()!=null && spItem.getField5Name()!=null && !spItem.getField5Name().equalsIgnoreCase("null")){
            special_doc5_header.setText(spItem.getField5Name());
            special_doc5_header.setVisibility(View.VISIBLE);
            specialdoc5.setVisibility(View.VISIBLE);
            specialdoc5_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Title from the ticket reply, passed to ViewActivity by callTicketView; set only when the
     * reply has an "eventTicket" object.
     */
    String title;

    /**
     * Shows the default message only once more than one reply has been counted and both parsed
     * objects are null. For example, a ticket reply without "eventTicket" arriving first (count 1)
     * does nothing, and a special-document reply without its object arriving next (count 2) shows
     * the message.
     */
    private void showNoDataSection(){
        if(requestCount > 1){
            if(specialDocListItem == null && eventUserTicketMapping == null){
                noData.setText("No tickets available for this event");
                noData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Permissions Code starts here
     */

    private boolean checkPermission(String permission, int request_code, String message) {
        // Returns true unless a request had to be shown. When EventUtils.shouldRequestPermission
        // and checkRuntimePermission are both true for the permission, the request is shown on
        // parentLayout with the message and the result becomes false.
        boolean startService = true;
        if (EventUtils.shouldRequestPermission()) {

            /**
             * Check the runtime permission and ask for it if needed
             *
             **/

            if (EventUtils.checkRuntimePermission(TicketListActivity.this, permission)) {
                EventUtils.showRuntimePermission(TicketListActivity.this, permission, request_code, parentLayout, message);
                startService = false;

            }
        }
        return startService;
    }

    /**
     * Root layout that checkPermission passes to EventUtils.showRuntimePermission.
     */
    @BindView(R.id.parentLayout_id)
    RelativeLayout parentLayout;
}
