/*
 * Shows a form where the signed-in user edits their profile and sends the changes to the server.
 * onCreate binds the views and takes a user from the launching intent. It reads the stored user's
 * id from the local database, fills the form from the intent copy, and asks the server for the
 * latest profile; that reply replaces the user field, is saved locally and refills the form
 * through setData. State and city are chosen in separate screens started for a result, and
 * onActivityResult writes their ids into stateId and cityId. Saving runs valodateField, then
 * gathers every field into one updateUser call whose reply is handled by UpdatedUser.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.CityMaster;
import com.lanvovio.astrika.eventvisitorapp.model.StateMaster;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.DatePickerMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.first_name_id_edt_txt)
    TextInputEditText first_name_id_edt_txt;

    @BindView(R.id.first_name_id_layout)
    TextInputLayout first_name_id_layout;

    @BindView(R.id.last_name_id_edt_txt)
    TextInputEditText last_name_id_edt_txt;

    @BindView(R.id.last_name_id_layout)
    TextInputLayout last_name_id_layout;

    @BindView(R.id.email_id_edt_txt)
    TextInputEditText email_id_edt_txt;

    @BindView(R.id.email_id_layout)
    TextInputLayout email_id_layout;

    @BindView(R.id.mobile_no_id_edt_txt)
    TextInputEditText mobile_no_id_edt_txt;

    @BindView(R.id.mobile_no_id_layout)
    TextInputLayout mobile_no_id_layout;

    @BindView(R.id.update_profile_id)
    Button update_profile_id;

    /**
     * Profile being edited. It starts as the "user" parcelable from the intent and is replaced by
     * the server's copy in both network callbacks. setData, the two date pickers and the password
     * carry-over in the callbacks all read it.
     */
    User user;
    /**
     * Entries of R.array.items. setData uses an index into this array as the spinner position, so
     * a match only lands on the right item when the spinner lists the same entries in the same
     * order.
     */
    String[] bloodGroupArray;

    @BindView(R.id.address_line_1_id_edt_txt)
    TextInputEditText address_line_1_id_edt_txt;

    @BindView(R.id.address_line_1_id_layout)
    TextInputLayout address_line_1_id_layout;

    @BindView(R.id.address_line_2_id_edt_txt)
    TextInputEditText address_line_2_id_edt_txt;

    @BindView(R.id.address_line_2_id_layout)
    TextInputLayout address_line_2_id_layout;

    @BindView(R.id.state_id_edt_txt)
    TextInputEditText state_id_edt_txt;

    @BindView(R.id.city_id_layout)
    TextInputLayout city_id_layout;

    @BindView(R.id.state_id_layout)
    TextInputLayout state_id_layout;

    @BindView(R.id.city_id_edt_txt)
    TextInputEditText city_id_edt_txt;

    @BindView(R.id.pin_code_id_edt_txt)
    TextInputEditText pin_code_id_edt_txt;

    @BindView(R.id.pin_code_id_layout)
    TextInputLayout pin_code_id_layout;

    @BindView(R.id.anniversary_date_id_edt_txt)
    TextView anniversary_date_id_edt_txt;

    @BindView(R.id.designation_id_edt_txt)
    TextInputEditText designation_id_edt_txt;

    @BindView(R.id.designation_id_layout)
    TextInputLayout designation_id_layout;

    @BindView(R.id.travel_mobile_no_id_edt_txt)
    TextInputEditText travel_mobile_no_id_edt_txt;

    @BindView(R.id.travel_mobile_no_id_layout)
    TextInputLayout travel_mobile_no_id_layout;

    @BindView(R.id.birthdate_id_edt_txt)
    TextView birthdate_id_edt_txt;

    @BindView(R.id.birthdate_txt_id)
    TextView birthdate_txt_id;

    @BindView(R.id.gender_txt_id)
    TextView gender_txt_id;

    @BindView(R.id.maritalStatustxt_lbl)
    TextView maritalStatustxt_lbl;

    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;

    @BindView(R.id.rb_male)
    RadioButton rb_male;

    @BindView(R.id.rb_female)
    RadioButton rb_female;

    @BindView(R.id.rg_maritial_status)
    RadioGroup rg_maritial_status;

    @BindView(R.id.rb_single)
    RadioButton rb_single;

    @BindView(R.id.rb_married)
    RadioButton rb_married;

    /**
     * Created in onCreate and shared by the birth date and anniversary pickers.
     */
    private DatePickerMaster datePicker;

    @BindView(R.id.profile_chkPreffersjain)
    Switch profile_chkPreffersjain;

    @BindView(R.id.profile_chkSmoking)
    Switch profile_chkSmoking;

    @BindView(R.id.profile_chkSAlcohol)
    Switch profile_chkSAlcohol;

    @BindView(R.id.profile_chkPreffersNonVeg)
    Switch profile_chkPreffersNonVeg;

    @BindView(R.id.blood_group_id_edt_txt)
    TextInputEditText blood_group_id_edt_txt;

    @BindView(R.id.blood_group_id_layout)
    TextInputLayout blood_group_id_layout;

    @BindView(R.id.fb_id_edt_txt)
    TextInputEditText fb_id_edt_txt;

    @BindView(R.id.fb_id_layout)
    TextInputLayout fb_id_layout;

    @BindView(R.id.twitter_id_edt_txt)
    TextInputEditText twitter_id_edt_txt;

    @BindView(R.id.twitter_id_layout)
    TextInputLayout twitter_id_layout;

    @BindView(R.id.linkedin_id_edt_txt)
    TextInputEditText linkedin_id_edt_txt;

    @BindView(R.id.linkedin_id_layout)
    TextInputLayout linkedin_id_layout;

    @BindView(R.id.back_id)
    ImageView back_id;

    @BindView(R.id.blood_grp_id)
    Spinner blood_grp_id;

    /**
     * Id of the chosen state. It stays null until setData finds a state on the user or the state
     * picker returns one, and the city field will not open its picker while it is null.
     */
    Long stateId;

    /**
     * City id sent on save. onActivityResult resets it to null when a state with a different id is
     * picked, so a city from the old state is never sent with the new one.
     */
    Long cityId;

    /**
     * Id of the locally stored user, set in onCreate and sent with every update. getUserDetails
     * fetches by the intent user's id instead.
     */
    Long userId;

    @BindView(R.id.basic_details)
    TextView basic_details;

    @BindView(R.id.preference_details)
    TextView preference_details;

    @BindView(R.id.personal_details)
    TextView personal_details;

    @BindView(R.id.location_details)
    TextView location_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before setFont, because
        // setFont dereferences the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        setFont();
        datePicker = new DatePickerMaster(this);
        EventConstant.setStatusColor(EditProfileActivity.this);
        // When there are no extras the user field stays null, so getUserDetails and setData rely
        // on the launcher passing "user".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            user = (User) extras.getParcelable("user");
        }
        bloodGroupArray = getResources().getStringArray(R.array.items);
        MemberDatabaseHandler memberDatabaseHandler = new MemberDatabaseHandler(this);
        // This local variable holds the database copy and hides the user field; only its id is
        // kept.
        User user = memberDatabaseHandler.getUser();
        userId = user.getUserId();
        // Starts an asynchronous fetch. setData on the next line fills the form from the intent
        // copy at once, and the fetch reply refills it later. The listeners are attached after
        // this first fill, so its setChecked calls do not trigger the Jain/non-veg exclusion.
        getUserDetails();
        setData();
        focusChangeListener();
        clickListener();
        // Runs after setData so the anniversary field's starting visibility follows the marital
        // status that setData checked.
        radioClickListener();
    }

    /**
     * Shows a progress dialog while the profile loads. When offline it dismisses the dialog at
     * once and the form keeps the intent data; otherwise ViewProfileServiceResponse dismisses it
     * in both of its outcomes.
     */
    private void getUserDetails() {
        Controller controller = Controller.getInstance(EditProfileActivity.this);
        final ProgressDialog progressBar = new ProgressDialog(EditProfileActivity.this);
        progressBar.setMessage("Loading...");
        progressBar.show();
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            controller.viewProfile(user.getUserId(), new ViewProfileServiceResponse(progressBar));
        } else {
            progressBar.dismiss();
        }
    }

    /**
     * Applies the regular Raleway face to labels, inputs, radio buttons, switches and section
     * headers, and the bold face to the title only.
     */
    private void setFont() {
        first_name_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        last_name_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        email_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        mobile_no_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        blood_group_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        fb_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        twitter_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        linkedin_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        travel_mobile_no_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        first_name_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        last_name_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        email_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        mobile_no_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        travel_mobile_no_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        address_line_1_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        address_line_2_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        state_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        city_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        pin_code_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        designation_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        birthdate_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        anniversary_date_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        blood_group_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        fb_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        twitter_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        linkedin_id_edt_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        birthdate_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        gender_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        maritalStatustxt_lbl.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        designation_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        travel_mobile_no_id_layout.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        rb_male.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        rb_female.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        rb_single.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        rb_married.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        profile_chkPreffersjain.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        profile_chkSmoking.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        profile_chkPreffersNonVeg.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        profile_chkSAlcohol.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        update_profile_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        basic_details.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        location_details.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        personal_details.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        preference_details.setTypeface(EventConstant.setEventAppFontRalewayRegular(EditProfileActivity.this));
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(EditProfileActivity.this));
    }

    private void clickListener() {
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back image acts like the system back button.
                onBackPressed();
            }
        });

        update_profile_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every validation rule passes; valodateField has already
                // put error text on each failing field.
                if (valodateField()) {

                    ProgressDialog progressBar = new ProgressDialog(EditProfileActivity.this);
                    progressBar.setMessage("Updating User...");
                    progressBar.show();
                    // Not cancelable, so the dialog stays until callSaveUserService (when offline)
                    // or an UpdatedUser callback dismisses it.
                    progressBar.setCancelable(false);
                    callSaveUserService(progressBar);
                }
            }
        });
        // Jain and non-veg preferences are mutually exclusive
        profile_chkPreffersjain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    profile_chkPreffersNonVeg.setChecked(false);
                }
            }
        });

        profile_chkPreffersNonVeg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    profile_chkPreffersjain.setChecked(false);
                }
            }
        });
    }

    /**
     * Reads every field as text and passes them to Controller.updateUser in one call. The four
     * switch values are sent as strings: for example, a checked Jain switch gives true + "" =
     * "true". The state and city go as the stateId and cityId fields, either of which may be null.
     */
    private void callSaveUserService(ProgressDialog progressBar) {
        Controller controller = Controller.getInstance(EditProfileActivity.this);
        String first_name_id_edt_txt_str = first_name_id_edt_txt.getText().toString();
        String last_name_id_edt_txt_str = last_name_id_edt_txt.getText().toString();
        String email_id_edt_txt_str = email_id_edt_txt.getText().toString();
        String mobile_no_id_edt_txt_str = mobile_no_id_edt_txt.getText().toString();
        String address_line_1_id_edt_txt_str = address_line_1_id_edt_txt.getText().toString();
        String address_line_2_id_edt_txt_str = address_line_2_id_edt_txt.getText().toString();
        String designation_id_edt_txt_str = designation_id_edt_txt.getText().toString();
        String travel_mobile_no_id_edt_txt_str = travel_mobile_no_id_edt_txt.getText().toString();
        String pin_code_id_edt_txt_str = pin_code_id_edt_txt.getText().toString();
        String birthdate_id_edt_txt_str = birthdate_id_edt_txt.getText().toString();
        // An anniversary is sent only when married; for a single user this stays "", even if a
        // date was stored earlier.
        String anniversary_date_id_edt_txt_str = "";
        if (rb_married.isChecked()) {
            anniversary_date_id_edt_txt_str = anniversary_date_id_edt_txt.getText()
                    .toString();
        }
        String gender;
        // The radio button's label text is the value sent. setData reads the value back by
        // comparing with "male" and "single" ignoring case, so those labels must keep matching
        // those words.
        if (rb_male.isChecked()) {
            gender = rb_male.getText().toString();
        } else {
            gender = rb_female.getText().toString();
        }
        String marital_status;
        if (rb_single.isChecked()) {
            marital_status = rb_single.getText().toString();
        } else {
            marital_status = rb_married.getText().toString();
        }
        boolean profile_chkPreffersjain_str = profile_chkPreffersjain.isChecked();
        boolean profile_chkPreffersNonVeg_str = profile_chkPreffersNonVeg.isChecked();
        boolean profile_chkSAlcohol_str = profile_chkSAlcohol.isChecked();
        boolean profile_chkSmoking_str = profile_chkSmoking.isChecked();
        // The spinner's placeholder entry is turned into an empty string, compared ignoring case,
        // so "no blood group" is sent as "".
        String blood_group_id_edt_txt_str = blood_grp_id.getSelectedItem().toString();
        if (blood_group_id_edt_txt_str.equalsIgnoreCase("Select Blood Group")) {
            blood_group_id_edt_txt_str = "";
        }
        String fb_id_edt_txt_str = "";
        if (fb_id_edt_txt.getText().toString() != null) {
            fb_id_edt_txt_str = fb_id_edt_txt.getText().toString();
        }
        String twitter_id_edt_txt_str = "";
        if (twitter_id_edt_txt.getText().toString() != null) {
            twitter_id_edt_txt_str = twitter_id_edt_txt.getText().toString();
        }
        String linkedin_id_edt_txt_str = "";
        if (linkedin_id_edt_txt.getText().toString() != null) {
            linkedin_id_edt_txt_str = linkedin_id_edt_txt.getText().toString();
        }


        // When offline the dialog is closed and nothing is sent or shown.
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            // "UpdateProfile" is passed as a fixed argument with every save; the callback gets
            // this method's dialog so it can dismiss it.
            controller.updateUser(first_name_id_edt_txt_str, last_name_id_edt_txt_str, email_id_edt_txt_str,
                    mobile_no_id_edt_txt_str, travel_mobile_no_id_edt_txt_str, address_line_1_id_edt_txt_str,
                    address_line_2_id_edt_txt_str, designation_id_edt_txt_str, stateId, cityId, pin_code_id_edt_txt_str,
                    birthdate_id_edt_txt_str, anniversary_date_id_edt_txt_str, gender, marital_status, profile_chkSAlcohol_str + "",
                    profile_chkPreffersjain_str + "", profile_chkPreffersNonVeg_str + "", profile_chkSmoking_str + "",
                    "UpdateProfile", userId, blood_group_id_edt_txt_str, fb_id_edt_txt_str, twitter_id_edt_txt_str,
                    linkedin_id_edt_txt_str, new UpdatedUser(progressBar));
        } else {
            progressBar.dismiss();
        }
    }

    /**
     * Checks every rule instead of stopping at the first failure, so all errors show together, and
     * returns false if any failed. Names are required after trimming, so "   " fails. The link and
     * travel number rules apply only when their field is non-empty.
     */
    private boolean valodateField() {

        boolean validate = true;

        String firastNameId = first_name_id_edt_txt.getText().toString();
        String lastNameId = last_name_id_edt_txt.getText().toString();

        if (firastNameId.trim().isEmpty()) {
            first_name_id_layout.setError("Please enter First Name");
            validate = false;
        }

        if (lastNameId.trim().isEmpty()) {
            last_name_id_layout.setError("Please enter last Name");
            validate = false;
        }

        // A link must pass the URL check and name the site; an empty field skips this rule
        // entirely.
        if (fb_id_edt_txt.getText().toString().isEmpty() == false && validateFbURL(fb_id_edt_txt.getText()
                .toString()) == false) {
            fb_id_layout.setErrorEnabled(true);
            fb_id_layout.setError("Please enter valid fb link");
            validate = false;
        }

        if (twitter_id_edt_txt.getText().toString().isEmpty() == false && validateTwitterURL(twitter_id_edt_txt
                .getText().toString()) == false) {
            twitter_id_layout.setErrorEnabled(true);
            twitter_id_layout.setError("Please enter valid twitter link");
            validate = false;
        }
        if (linkedin_id_edt_txt.getText().toString().isEmpty() == false && validateLinkedinURL(linkedin_id_edt_txt
                .getText().toString()) == false) {
            linkedin_id_layout.setErrorEnabled(true);
            linkedin_id_layout.setError("Please enter valid linkedin link");
            validate = false;
        }
        // Only a length check: "98765" has 5 characters and fails, while "9876543210" (10) or
        // anything longer passes. The content is not checked here.
        if (!travel_mobile_no_id_edt_txt.getText().toString().isEmpty() && travel_mobile_no_id_edt_txt.getText().toString().length() < 10) {
            travel_mobile_no_id_layout.setErrorEnabled(true);
            travel_mobile_no_id_layout.setError("Please enter valid travel contact number");
            validate = false;
        }
        return validate;
    }

    /**
     * Makes the state and city text fields act as buttons that open picker screens when they gain
     * focus. The two date fields open pickers on click. The link and travel number fields clear
     * their error as soon as the user types.
     */
    private void focusChangeListener() {
        state_id_edt_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The request code must match the state branch in onActivityResult.
                if (b) {
                    Intent intent = new Intent(EditProfileActivity.this, SelectStateActivity.class);
                    EditProfileActivity.this.startActivityForResult(intent, EventConstant.STATE_RESULT_KEY);
                }
            }
        });

        // A city picker needs a state id to list cities. Without one it shows an error on the
        // state field and drops focus, so the city picker never opens.
        city_id_edt_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (stateId != null) {
                        Intent intent = new Intent(EditProfileActivity.this, SelectCityActivity.class);
                        Bundle b1 = new Bundle();
                        // Passes the current state to the city screen under the key "stateId".
                        b1.putLong("stateId", stateId);
                        intent.putExtras(b1);
                        // The request code must match the city branch in onActivityResult.
                        EditProfileActivity.this.startActivityForResult(intent, EventConstant.CITY_RESULT_KEY);
                    } else {
                        state_id_layout.setError("Select state");
                        city_id_edt_txt.clearFocus();
                    }
                }
            }
        });

        birthdate_id_edt_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBirthDate();
            }
        });

        anniversary_date_id_edt_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAnniversaryDate();
            }
        });

        fb_id_edt_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error straight away; valodateField sets it again on the next
                // save if the text is still invalid.
                fb_id_layout.setErrorEnabled(false);
                fb_id_layout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        twitter_id_edt_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error on any edit, as for the Facebook field.
                twitter_id_layout.setErrorEnabled(false);
                twitter_id_layout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        travel_mobile_no_id_edt_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The travel number error also clears on any keystroke, before the length is
                // checked again on save.
                travel_mobile_no_id_layout.setErrorEnabled(false);
                travel_mobile_no_id_layout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        linkedin_id_edt_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error on any edit; the link is checked again only on save.
                linkedin_id_layout.setErrorEnabled(false);
                linkedin_id_layout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the picker at the stored birthday, or today when there is none, so reopening after a
     * pick starts from the stored date and not the text shown. c is today moved back four years
     * and is handed to DatePickerMaster as its extra argument.
     */
    private void setBirthDate() {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 4);
        if (user.getBirthdayDate() != null) {
            datePicker.showCustomDialog(new Date(user.getBirthdayDate().getTime()), new BirthDateListener(), true, c);
        } else {
            datePicker.showCustomDialog(new Date(), new BirthDateListener(), true, c);
        }
    }

    /**
     * Same as the birth date, but uses the overload without the extra calendar.
     */
    private void setAnniversaryDate() {
        if (user.getAnniversaryDate() != null) {
            datePicker.showCustomDialog(new Date(user.getAnniversaryDate().getTime()), new AniversaryDateListener(), true);
        } else {
            datePicker.showCustomDialog(new Date(), new AniversaryDateListener(), true);
        }
    }

    /**
     * Copies the user into the form and does nothing when user is null. Email and mobile are shown
     * but disabled, so they cannot be edited. This runs once from onCreate and again after the
     * profile fetch, so each field it skips keeps whatever the earlier run wrote.
     */
    private void setData() {
        if (user != null) {
            String firstName = user.getFirstName();
            String lastName = user.getLastName();
            first_name_id_edt_txt.setText(firstName);
            last_name_id_edt_txt.setText(lastName);
            email_id_edt_txt.setText(user.getEmailId());
            mobile_no_id_edt_txt.setText(user.getMobile());
            email_id_edt_txt.setEnabled(false);
            mobile_no_id_edt_txt.setEnabled(false);
            address_line_1_id_edt_txt.setText(user.getAddressLine1());
            address_line_2_id_edt_txt.setText(user.getAddressLine2());
            pin_code_id_edt_txt.setText(user.getPincode());
            designation_id_edt_txt.setText(user.getDesignation());

            // State and city are set only when present, so stateId and cityId keep any earlier
            // value otherwise.
            if (user.getState() != null) {
                stateId = user.getState().getStateId();
                state_id_edt_txt.setText(user.getState().getStateName());
            }
            if (user.getCity() != null) {
                cityId = user.getCity().getCityId();
                city_id_edt_txt.setText(user.getCity().getCityName());
            }

            pin_code_id_edt_txt.setText(user.getPincode());
            if (user.getBirthdayDate() != null) {
                // Stored dates are shown as day/month/year, for example the 5th of March as 05/03
                // followed by the year.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                String dateString = formatter.format(user.getBirthdayDate());
                birthdate_id_edt_txt.setText(dateString);
            }

            if (user.getAnniversaryDate() != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                String dateString = formatter.format(user.getAnniversaryDate());
                anniversary_date_id_edt_txt.setText(dateString);
            }

            // Any non-empty gender other than "male" in any case checks female; null or empty
            // defaults to male, so one of the two is always checked.
            if (user.getGender() != null && !user.getGender().isEmpty()) {
                if (user.getGender().equalsIgnoreCase("male")) {
                    rb_male.setChecked(true);
                } else {
                    rb_female.setChecked(true);
                }
            } else {
                rb_male.setChecked(true);
            }

            // Likewise, any non-empty status other than "single" counts as married, and a missing
            // status defaults to single.
            if (user.getMaritalStatus() != null && !user.getMaritalStatus().isEmpty()) {
                if (user.getMaritalStatus().equalsIgnoreCase("single")) {
                    rb_single.setChecked(true);
                } else {
                    rb_married.setChecked(true);
                }
            } else {
                rb_single.setChecked(true);
            }

            String bloodGrp = user.getBloodGroup();

            if (bloodGrp != null && !bloodGrp.isEmpty()) {

                // Matching ignores case and does not stop at the first hit, so the last matching
                // index wins. With no match the spinner keeps its current position.
                for (int i = 0; i < bloodGroupArray.length; i++) {
                    if (bloodGroupArray[i].equalsIgnoreCase(bloodGrp)) {
                        blood_grp_id.setSelection(i);
                    }
                }

            } else {
                blood_grp_id.setSelection(0);
            }
            profile_chkSmoking.setChecked(user.getSmoking());
            profile_chkPreffersNonVeg.setChecked(user.getNonveg());
            profile_chkSAlcohol.setChecked(user.getAlcohol());
            // On the refill after the fetch the exclusion listeners are live: if both non-veg and
            // Jain are stored as true, setting Jain last unchecks non-veg, and only Jain stays on.
            profile_chkPreffersjain.setChecked(user.getJain());

            // Empty or missing travel numbers leave the field as it was instead of blanking it.
            if (user.getTravelContact() != null && !user.getTravelContact().isEmpty()) {
                travel_mobile_no_id_edt_txt.setText(user.getTravelContact());
            }

            // This writes the blood group into the text field, while the save reads it from the
            // spinner.
            if (user.getBloodGroup() != null && !user.getBloodGroup().isEmpty() && !user
                    .getBloodGroup().equalsIgnoreCase("null")) {
                blood_group_id_edt_txt.setText(user.getBloodGroup());
            }
            // A blank value or the literal text "null" in any case counts as no link and leaves
            // the field as it was; the same rule applies to Twitter and LinkedIn below.
            if (user.getFacebookLink() != null && !user.getFacebookLink().trim().isEmpty() && !user.getFacebookLink().equalsIgnoreCase("null")) {
                fb_id_edt_txt.setText(user.getFacebookLink());
            }
            if (user.getTwitterLink() != null && !user.getTwitterLink().trim().isEmpty() && !user.getTwitterLink().equalsIgnoreCase("null")) {
                twitter_id_edt_txt.setText(user.getTwitterLink());
            }
            if (user.getLinkedInLink() != null && !user.getLinkedInLink().trim().isEmpty() && !user.getLinkedInLink().equalsIgnoreCase("null")) {
                linkedin_id_edt_txt.setText(user.getLinkedInLink());
            }
        }
    }

    /**
     * Only RESULT_OK replies are used, and the request code tells which picker answered. The
     * pickers must return their choice under the keys "stateMaster" and "CityMaster", which differ
     * in case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EventConstant.STATE_RESULT_KEY) {
                StateMaster state = (StateMaster) data.getExtras().getParcelable("stateMaster");
                if (state != null) {
                    state_id_edt_txt.setText(state.getStateName());
                    // A city of the old state does not belong to a new one, so it is cleared.
                    if (!state.getStateId().equals(stateId)) {
                        cityId = null;
                        city_id_edt_txt.setText("");
                    }
                    // Updated after the comparison above, because that check needs the old id.
                    stateId = state.getStateId();
                }
            }
            if (requestCode == EventConstant.CITY_RESULT_KEY) {

                CityMaster cityMaster = (CityMaster) data.getExtras().getParcelable("CityMaster");
                if (cityMaster != null) {
                    city_id_edt_txt.setText(cityMaster.getCityName());
                    cityId = cityMaster.getCityId();
                }
            }
        }
        // Focus is cleared whatever the picker returned, so that focusing the field again fires
        // the listener and reopens the picker.
        state_id_edt_txt.clearFocus();
        city_id_edt_txt.clearFocus();
    }

    private boolean validateFbURL(String s) {
        boolean isURL = URLUtil.isValidUrl(s);
        if (isURL == false) {
            return false;
        } else {
            if (s.contains("facebook.com") || s.contains("fb.com")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same two-step check with "twitter.com".
     */
    private boolean validateTwitterURL(String s) {
        boolean isURL = URLUtil.isValidUrl(s);
        if (isURL == false) {
            return false;
        } else {
            if (s.contains("twitter.com")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same two-step check with "linkedin.com".
     */
    private boolean validateLinkedinURL(String s) {
        boolean isURL = URLUtil.isValidUrl(s);
        if (isURL == false) {
            return false;
        } else {
            if (s.contains("linkedin.com")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Writes the picked date into the birth date text, which is what the save sends; the user
     * field's birthday is not changed. DatePickerDialog months start at 0, so March arrives as 2
     * and is passed as 3.
     */
    class BirthDateListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            birthdate_id_edt_txt.setText(DatePickerMaster.getString(dayOfMonth, monthOfYear + 1, year));
        }
    }

    /**
     * Same as BirthDateListener, but for the anniversary text.
     */
    class AniversaryDateListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            anniversary_date_id_edt_txt.setText(DatePickerMaster.getString(dayOfMonth, monthOfYear + 1, year));
        }
    }

    private void radioClickListener() {
        // Married shows the anniversary field and single hides it, starting from the status that
        // setData has checked.
        rg_maritial_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                anniversary_date_id_edt_txt.setVisibility(checkedId == R.id.rb_married ? View.VISIBLE : View.GONE);
            }
        });
        // Sets the starting visibility directly, because the listener fires only on later changes.
        anniversary_date_id_edt_txt.setVisibility(rb_married.isChecked() ? View.VISIBLE : View.GONE);
    }


    /**
     * Handles the profile fetch. It pulls the "user" object from the raw reply, turns it into a
     * User with the app's Gson set-up, stores it locally and refills the form.
     */
    private class ViewProfileServiceResponse implements Callback<ResponseBody> {

        ProgressDialog progressDialog;

        public ViewProfileServiceResponse(ProgressDialog progressBar) {
            progressDialog = progressBar;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() != null) {
                JSONObject outputJson = new JSONObject();
                JSONObject json = EventConstant.getJsonResponseFromRaw(response);
                try {
                    // When the key is missing, the exception is printed and outputJson stays the
                    // empty object, so the length check below skips the update.
                    outputJson = json.getJSONObject("user");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (outputJson != null && outputJson.length() > 0) {
                    Gson gson = CustomGsonBuilder.getInstance().create();
                    User user1 = gson.fromJson(outputJson.toString(), User.class);
                    // keep the locally stored password, the server response does not carry it
                    String password = user.getPassword();
                    // The password is read from the old user field before this line replaces it.
                    EditProfileActivity.this.user = user1;
                    EditProfileActivity.this.user.setPassword(password);
                    // The login id is taken from the email address in the reply.
                    EditProfileActivity.this.user.setLoginId(EditProfileActivity.this.user.getEmailId());
                    MemberDatabaseHandler memberDatabaseHandler = new MemberDatabaseHandler(EditProfileActivity.this);
                    // Saves the refreshed user to the local database before the form is refilled
                    // from it.
                    memberDatabaseHandler.addUser(EditProfileActivity.this.user);
                    setData();
                }
            }
            // Runs on every response path, including an empty body, so the loading dialog never
            // stays open.
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A failed fetch only logs and closes the dialog; the form keeps the intent data and
            // no message is shown.
            Log.e("error", "");
            progressDialog.dismiss();
        }
    }


    /**
     * Handles the save response. On success it replaces the field with the returned user and
     * stores it, but does not refill the form.
     */
    private class UpdatedUser implements Callback<ResponseBody> {
        ProgressDialog progressDialog;

        public UpdatedUser(ProgressDialog progressBar1) {
            progressDialog = progressBar1;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            JSONObject json = null;
            if (response.body() != null) {
                json = EventConstant.getJsonResponseFromRaw(response);
                // optJSONObject returns null instead of throwing, so a reply without a "user"
                // object goes to the failure message below.
                if (json != null && json.length() > 0 && json.optJSONObject("user") != null) {
                    Gson gson = CustomGsonBuilder.getInstance().create();
                    // The saved user is taken from the "user" key of the response and stored with
                    // the password kept on this device, as the profile fetch does.
                    String password = user.getPassword();
                    user = gson.fromJson(json.optJSONObject("user").toString(), User.class);
                    user.setPassword(password);
                    // As in the fetch, the login id is reset from the email address the server
                    // returned.
                    user.setLoginId(user.getEmailId());
                    new MemberDatabaseHandler(EditProfileActivity.this).addUser(user);
                    Toast.makeText(EditProfileActivity.this, "Details Saved!!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    // A reply without the saved user is not a save.
                    Toast.makeText(EditProfileActivity.this, "Could not save user details. Kindly try again", Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                // An empty body gets the same message as a reply without a user.
                Toast.makeText(EditProfileActivity.this, "" +
                        "Could not save user details. Kindly try again", Toast.LENGTH_LONG)
                        .show();
            }
            // Dismissed after the toast on every response path.
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            progressDialog.dismiss();
            // A network failure shows the app's internet_connection message instead of the save
            // error text.
            Toast.makeText(EditProfileActivity.this, getResources().getText(R.string.internet_connection), Toast
                    .LENGTH_SHORT).show();
        }
    }

}
