/*
 * Shows up to five rating questions for one event and sends the user's star ratings back to the
 * server. onCreate reads the event id from the intent and loads the stored user, then requests the
 * questions only when the id is nonzero. FeedbackListResponse hands the reply to parseResponse,
 * which fills eventFeedback and eventUserFeedback, and setData then reveals each usable question
 * and restores earlier ratings. The Save button copies all five rating bars into a new
 * EventUserFeedback for saveData, and FeedbackServiceResponse closes the screen with RESULT_OK or
 * shows the server's error. Both requests share the pd field for their progress dialog.
 */
package com.lanvovio.astrika.eventvisitorapp.view.feedback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.EventFeedback;
import com.lanvovio.astrika.eventvisitorapp.model.EventUserFeedback;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackListActivity extends EVActivity {
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.question_one)
    TextView question_one;
    @BindView(R.id.question_two)
    TextView question_two;
    @BindView(R.id.question_three)
    TextView question_three;
    @BindView(R.id.question_four)
    TextView question_four;
    @BindView(R.id.question_five)
    TextView question_five;
    @BindView(R.id.ratingBar_one)
    RatingBar ratingBar_one;
    @BindView(R.id.ratingBar_two)
    RatingBar ratingBar_two;
    @BindView(R.id.ratingBar_three)
    RatingBar ratingBar_three;
    @BindView(R.id.ratingBar_four)
    RatingBar ratingBar_four;
    @BindView(R.id.ratingBar_five)
    RatingBar ratingBar_five;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.save_button)
    Button saveButton;
    /**
     * Stays 0 when no "eventId" extra is passed, and 0 is the signal to skip fetching the
     * questions.
     */
    long eventId = 0;
    /**
     * Set only by parseResponse and null until a reply with a "feedback" object arrives;
     * showTicketLayout reads labels from it.
     */
    EventFeedback eventFeedback;
    /**
     * Earlier ratings from the "userfeedback" object, used only by setData to prefill the bars;
     * saving builds a separate object.
     */
    EventUserFeedback eventUserFeedback;
    /**
     * Shared by both requests; each request replaces it, and whichever callback runs dismisses the
     * current dialog.
     */
    ProgressDialog pd;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must come after setContentView, because the bound views are looked up in that layout,
        // and before setFont and onCLickListener, which use those fields.
        ButterKnife.bind(this);
        EventConstant.setStatusColor(this);
        setFont();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getLong returns 0 when the key is missing, which leaves the fetch skipped.
            eventId = extras.getLong("eventId");
        }
        // Loaded before getFeedbackService because the request and a later save both read
        // user.getUserId().
        user = new MemberDatabaseHandler(this).getUser();
        if (eventId != 0) {
            getFeedbackService();

        }
        // Listeners are attached even when eventId is 0, so Save can still send ratings with that
        // id.
        onCLickListener();
    }

    private void setFont() {
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        noData.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        question_one.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        question_two.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        question_three.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        question_four.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        question_five.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        saveButton.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
    }

    private void onCLickListener() {
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareFeedbackData();
            }
        });
    }

    private void getFeedbackService() {

        // The dialog is shown before the connectivity check; when offline it is dismissed again
        // with no message to the user.
        pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        Controller controller = Controller.getInstance(this);
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            // The response goes to FeedbackListResponse, which handles the fetched questions.
            controller.getFeedbackList("AddUserFeedback", eventId, user.getUserId(), new FeedbackListResponse());
        } else {
            pd.dismiss();
        }
    }

    private void parseResponse(JSONObject response) {
        Gson gson = CustomGsonBuilder.getInstance().create();
        // optJSONObject returns null when the key is missing or is not an object, so either part
        // may be absent without an exception.
        JSONObject questionsObj = response.optJSONObject("feedback");
        JSONObject ratingObj = response.optJSONObject("userfeedback");
        if (questionsObj != null) {
            eventFeedback = gson.fromJson(questionsObj.toString(), EventFeedback.class);
        }
        if (ratingObj != null) {
            eventUserFeedback = gson.fromJson(ratingObj.toString(), EventUserFeedback.class);
        }
        // Runs even when neither object was present; with both fields still null it changes
        // nothing on screen.
        setData();
    }

    private void setData() {
        if (eventFeedback != null) {
            // A question is revealed only when its activate flag is true and its label is
            // non-null; an active question with a null label keeps its layout visibility.
            if (eventFeedback.isActivatefield1() && eventFeedback.getField1Label() != null) {
                showTicketLayout(0);
            }
            if (eventFeedback.isActivatefield2() && eventFeedback.getField2Label() != null) {
                showTicketLayout(1);
            }
            if (eventFeedback.isActivatefield3() && eventFeedback.getField3Label() != null) {
                showTicketLayout(2);
            }
            if (eventFeedback.isActivatefield4() && eventFeedback.getField4Label() != null) {
                showTicketLayout(3);
            }
            if (eventFeedback.isActivatefield5() && eventFeedback.getField5Label() != null) {
                showTicketLayout(4);
            }
        }
        if (eventUserFeedback != null) {
            // Ratings arrive as strings, for example "3.5" becomes 3.5 stars; a non-numeric string
            // throws NumberFormatException, which goes up to the catch around parseResponse in
            // FeedbackListResponse. Bars are filled whether or not their question was revealed.
            if (eventUserFeedback.getField1Rating() != null) {
                ratingBar_one.setRating(Float.parseFloat(eventUserFeedback.getField1Rating()));
            }
            if (eventUserFeedback.getField2Rating() != null) {
                ratingBar_two.setRating(Float.parseFloat(eventUserFeedback.getField2Rating()));
            }
            if (eventUserFeedback.getField3Rating() != null) {
                ratingBar_three.setRating(Float.parseFloat(eventUserFeedback.getField3Rating()));
            }
            if (eventUserFeedback.getField4Rating() != null) {
                ratingBar_four.setRating(Float.parseFloat(eventUserFeedback.getField4Rating()));
            }
            if (eventUserFeedback.getField5Rating() != null) {
                ratingBar_five.setRating(Float.parseFloat(eventUserFeedback.getField5Rating()));
            }
        }
    }

    /**
     * Positions 0 to 4 map to questions one to five; any other value matches no case and changes
     * nothing.
     */
    private void showTicketLayout(int position) {
        switch (position) {
            case 0:
                question_one.setVisibility(View.VISIBLE);
                question_one.setText(eventFeedback.getField1Label());
                ratingBar_one.setVisibility(View.VISIBLE);
                break;
            case 1:
                question_two.setVisibility(View.VISIBLE);
                question_two.setText(eventFeedback.getField2Label());
                ratingBar_two.setVisibility(View.VISIBLE);
                break;
            case 2:
                question_three.setVisibility(View.VISIBLE);
                question_three.setText(eventFeedback.getField3Label());
                ratingBar_three.setVisibility(View.VISIBLE);
                break;
            case 3:
                question_four.setVisibility(View.VISIBLE);
                question_four.setText(eventFeedback.getField4Label());
                ratingBar_four.setVisibility(View.VISIBLE);
                break;
            case 4:
                question_five.setVisibility(View.VISIBLE);
                question_five.setText(eventFeedback.getField5Label());
                ratingBar_five.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Reads all five bars, including those whose question stayed hidden, so every field is sent;
     * an untouched bar is sent as "0.0", and a bar at 4 stars gives "4.0" through float-to-string
     * concatenation.
     */
    private void prepareFeedbackData() {
        EventUserFeedback eventUserFeedback1 = new EventUserFeedback();
        eventUserFeedback1.setField1Rating(ratingBar_one.getRating() + "");
        eventUserFeedback1.setField2Rating(ratingBar_two.getRating() + "");
        eventUserFeedback1.setField3Rating(ratingBar_three.getRating() + "");
        eventUserFeedback1.setField4Rating(ratingBar_four.getRating() + "");
        eventUserFeedback1.setField5Rating(ratingBar_five.getRating() + "");
        saveData(eventUserFeedback1);
    }

    private void saveData(EventUserFeedback eventUserFeedback1) {
        pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        Controller controller = Controller.getInstance(this);
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            // The reply goes to FeedbackServiceResponse; when offline the dialog is simply
            // dismissed and nothing is sent.
            controller.saveFeedback(user.getUserId(), eventId, eventUserFeedback1, new FeedbackServiceResponse());
        } else {
            pd.dismiss();
        }
    }

    private void showNoDataSection() {
        noData.setText("No tickets available for this event");
        noData.setVisibility(View.VISIBLE);
    }


    /**
     * Handles the result of saving the user's feedback.
     */
    private class FeedbackServiceResponse implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseBody) {
            // The dialog is dismissed first so it closes on every path below.
            pd.dismiss();
            noData.setVisibility(View.GONE);
            if (responseBody.body() == null) {
                Toast.makeText(FeedbackListActivity.this, "Could not fetch data\nPlease try again...", Toast.LENGTH_SHORT).show();
            } else {
                JSONObject jsonResponse = EventConstant.getJsonResponseFromRaw(responseBody);
                // Any reply without an "error" key is handled as success: the caller receives
                // RESULT_OK and this screen closes.
                if (!jsonResponse.has("error")) {
                    try {
                        if (jsonResponse.optString("success") != null) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Shows the server's error text; if reading it fails, a generic message is
                        // shown instead, and the no-data view is made visible either way.
                        Toast.makeText(FeedbackListActivity.this, jsonResponse.getString("error"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(FeedbackListActivity.this, "Could not fetch data\nPlease try again...", Toast.LENGTH_SHORT).show();
                    }
                    noData.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Called when the request could not complete, for example on a network failure, so
            // only a retry message is shown.
            pd.dismiss();
            Toast.makeText(FeedbackListActivity.this, "Internet Problem \nPlease try again...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the fetched feedback questions and the user's earlier ratings.
     */
    private class FeedbackListResponse implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseBody) {
            pd.dismiss();
            noData.setVisibility(View.GONE);
            // An empty body, a reply with an "error" key, or an exception while parsing all leave
            // the screen as it is with no message.
            if (responseBody.body() == null) {
            } else {
                JSONObject jsonResponse = EventConstant.getJsonResponseFromRaw(responseBody);
                if (jsonResponse.has("error")) {
                } else {
                    try {
                        parseResponse(jsonResponse);
                    } catch (Exception e) {
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            pd.dismiss();
            Toast.makeText(FeedbackListActivity.this, "Internet Problem \nPlease try again...", Toast.LENGTH_SHORT).show();
        }
    }

}
