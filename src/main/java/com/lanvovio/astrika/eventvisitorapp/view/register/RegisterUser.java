/*
 * Registration screen: it collects name, email, mobile and a password entered twice, checks them
 * locally, and sends them through Controller.registerUser together with the Firebase token, an OTP
 * and the terms checkbox state. When extras arrive, onCreate prefills the fields from a User,
 * locks email and mobile, and reads the OTP from a JSON string. The register click runs
 * validateData, shows the progress dialog held in pd, and passes RegisterUserTask as the callback.
 * That callback dismisses pd, stores the returned user locally and opens the visitor screen. Text
 * watchers clear a field's error as soon as the user types in it.
 */
package com.lanvovio.astrika.eventvisitorapp.view.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.model.UserToken;
import com.lanvovio.astrika.eventvisitorapp.termsandcondition.TermsConditionActivity;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterUser extends AppCompatActivity {


    @BindView(R.id.f_name_text_edit_input)
    TextInputLayout f_name_text_edit_input;
    @BindView(R.id.l_name_text_edit_input)
    TextInputLayout l_name_text_edit_input;
    @BindView(R.id.email_text_edit_input)
    TextInputLayout email_text_edit_input;
    @BindView(R.id.mob_id_text_edit_input)
    TextInputLayout mob_id_text_edit_input;
    @BindView(R.id.password_text_edit_input)
    TextInputLayout password_text_edit_input;
    @BindView(R.id.confirm_password_text_edit_input)
    TextInputLayout confirm_password_text_edit_input;
    @BindView(R.id.f_name_id)
    TextInputEditText f_name_id;
    @BindView(R.id.l_name_id)
    TextInputEditText l_name_id;
    @BindView(R.id.email_id)
    TextInputEditText email_id;
    @BindView(R.id.mob_id)
    TextInputEditText mob_id;
    @BindView(R.id.password)
    TextInputEditText password;
    @BindView(R.id.comfirm_password)
    TextInputEditText comfirm_password;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.terms_condition_text)
    TextView txt_terms_condition;
    @BindView(R.id.chk_accept_terms)
    CheckBox chkAcceptTerms;
    /**
     * Firebase registration token, read once in onCreate and passed unchanged to registerUser; it
     * can be null if Firebase has not issued a token yet.
     */
    String token;
    SharedPreferences sharedPreferences;
    JSONObject success;
    /**
     * Stays null unless the launching intent carries a "data" JSON string with a readable
     * "success" object; a missing "OTP" key gives an empty string through optString.
     */
    private String OTP;
    /**
     * Shared with RegisterUserTask, which dismisses it when the request succeeds or fails.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        EventConstant.setStatusColor(this);
        setTitle("Register User");
        // Starts as an empty object, so the field is non-null even when no extras arrive.
        success = new JSONObject();
        setFont();
        sharedPreferences = getSharedPreferences("EventVisitor", MODE_PRIVATE);
        token = FirebaseInstanceId.getInstance().getToken();
        Bundle bundle = getIntent().getExtras();
        // Extras mean the user's details are already known: the fields are prefilled, and email
        // and mobile are disabled so they cannot be edited.
        if (bundle != null) {
            User user = bundle.getParcelable("user");
            f_name_id.setText(user.getFirstName());
            l_name_id.setText(user.getLastName());
            email_id.setText(user.getEmailId());
            mob_id.setText(user.getMobile());
            email_id.setEnabled(false);
            mob_id.setEnabled(false);
            String data = bundle.getString("data");
            // getJSONObject throws when "success" is missing, which skips the OTP line and leaves
            // OTP null; the exception is only printed.
            try {
                JSONObject jsonObject = new JSONObject(data);
                success = jsonObject.getJSONObject("success");
                OTP = jsonObject.optString("OTP");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Listeners are attached after prefilling, so the setText calls above do not fire the
        // error-clearing watchers.
        onClickListener();
    }

    private void setFont() {
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        f_name_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        l_name_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        email_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        password.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        comfirm_password.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        mob_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        register.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        // The terms text is HTML from a string resource; the whole TextView, not a link inside it,
        // opens the terms screen.
        Spanned html = fromHtml(getString(R.string.register_terms1));
        txt_terms_condition.setText(html);
        txt_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterUser.this, TermsConditionActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * On API 24 and later, the two-argument form with FROM_HTML_MODE_LEGACY parses the same way as
     * the older single-argument call used below that level.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Home button behaves like the system Back button.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // super still runs after Home is handled, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Null or empty input is rejected before matching; otherwise the whole string must match
     * Android's EMAIL_ADDRESS pattern.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    private void onClickListener() {
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check in validateData passes.
                if (validateData()) {
                    // The dialog is shown before the connectivity check; when offline, it is
                    // dismissed again with no message to the user.
                    pd = new ProgressDialog(RegisterUser.this);
                    pd.setMessage("Updating Profile...");
                    pd.setCanceledOnTouchOutside(false);
                    pd.show();
                    Controller controller = Controller.getInstance(RegisterUser.this);
                    if (Controller.isConnectedToInternet(getApplicationContext())) {
                        // Field texts are read at tap time, while OTP and token come from
                        // onCreate; RegisterUserTask receives the server reply or the network
                        // failure.
                        controller.registerUser(f_name_id.getText().toString(), l_name_id.getText().toString(), email_id.getText().toString(), mob_id.getText().toString(), password.getText().toString(), OTP, token, (chkAcceptTerms.isChecked()), new RegisterUserTask());
                    } else {
                        pd.dismiss();
                    }

                }
            }
        });
        // Each watcher undoes the error that validateData set on its field; setError("") together
        // with setErrorEnabled(false) removes the old message text.
        email_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                email_text_edit_input.setErrorEnabled(false);
                email_text_edit_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        f_name_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                f_name_text_edit_input.setErrorEnabled(false);
                f_name_text_edit_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        l_name_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                l_name_text_edit_input.setErrorEnabled(false);
                l_name_text_edit_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Editing the password also clears the confirm field's error, because the mismatch
                // message is placed on the confirm field.
                password_text_edit_input.setErrorEnabled(false);
                password_text_edit_input.setError("");
                confirm_password_text_edit_input.setErrorEnabled(false);
                confirm_password_text_edit_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        comfirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                confirm_password_text_edit_input.setErrorEnabled(false);
                confirm_password_text_edit_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Every check runs without stopping, so all bad fields are marked in one tap. When several
     * checks hit the same field, the later setError wins: an empty email first gets "Please enter
     * email-id", then isValidEmail also fails on empty input and replaces it with "Please enter
     * valid email-id".
     */
    private boolean validateData() {
        boolean result = true;
        if (f_name_id.getText().toString().isEmpty()) {
            result = false;
            f_name_text_edit_input.setErrorEnabled(true);
            f_name_text_edit_input.setError("Please enter first name");
        }
        if (l_name_id.getText().toString().isEmpty()) {
            result = false;
            l_name_text_edit_input.setErrorEnabled(true);
            l_name_text_edit_input.setError("Please enter last name");
        }
        if (email_id.getText().toString().isEmpty()) {
            result = false;
            email_text_edit_input.setErrorEnabled(true);
            email_text_edit_input.setError("Please enter email-id");
        }
        if (!isValidEmail(email_id.getText().toString())) {
            result = false;
            email_text_edit_input.setErrorEnabled(true);
            email_text_edit_input.setError("Please enter valid email-id");
        }
        // The blank checks trim the text, but the length check below uses the raw text.
        if (password.getText().toString().trim().isEmpty()) {
            result = false;
            password_text_edit_input.setErrorEnabled(true);
            password_text_edit_input.setError("Please enter password");
        }
        if (comfirm_password.getText().toString().trim().isEmpty()) {
            result = false;
            confirm_password_text_edit_input.setErrorEnabled(true);
            confirm_password_text_edit_input.setError("Please re-enter password");
        }
        // Length counts every character, spaces included. "abc" (3) gets the too-short message,
        // which also replaces "Please enter password" on an empty field; 6 to 15 characters pass.
        if (password.getText().length() < 6) {
            result = false;
            password_text_edit_input.setErrorEnabled(true);
            password_text_edit_input.setError("Password should not be less than 6 characters");
        } else if (password.getText().length() > 15) {
            result = false;
            password_text_edit_input.setErrorEnabled(true);
            password_text_edit_input.setError("Password should not be more than 15 characters");
        }

        // The comparison is exact and includes spaces; the mismatch error goes on the confirm
        // field.
        if (!password.getText().toString().equals(comfirm_password.getText().toString())) {
            result = false;
            confirm_password_text_edit_input.setErrorEnabled(true);
            confirm_password_text_edit_input.setError("Password match failed!");
        }
        // The unchecked box has no field error to show, so a toast is used instead.
        if (!chkAcceptTerms.isChecked()) {
            result = false;
            Toast.makeText(this, "Please accept the terms & condition", Toast.LENGTH_SHORT).show();
        }
        // This runs last, so its message replaces any earlier password error: " abcdefg" has 8
        // characters and passes the length rule but is rejected here.
        if (!validatePasswordWithSpace()) {
            result = false;
        }
        return result;
    }

    /**
     * A leading or trailing space in either field is rejected, and each field is marked
     * separately; spaces inside the password are allowed.
     */
    private boolean validatePasswordWithSpace() {
        boolean result = true;
        if (password.getText().toString().startsWith(" ") || password.getText().toString().endsWith(" ")) {
            result = false;
            password_text_edit_input.setErrorEnabled(true);
            password_text_edit_input.setError("Please don't begin or end your password with blank space");
        }

        if (comfirm_password.getText().toString().startsWith(" ") || comfirm_password.getText().toString().endsWith(" ")) {
            result = false;
            confirm_password_text_edit_input.setErrorEnabled(true);
            confirm_password_text_edit_input.setError("Please don't begin or end your password with blank space");
        }
        return result;
    }

    /**
     * Retrofit callback for registerUser; both paths dismiss pd first, so the dialog closes
     * whatever the outcome.
     */
    private class RegisterUserTask implements retrofit2.Callback<UserToken> {
        @Override
        public void onResponse(Call<UserToken> call, Response<UserToken> response) {
            if (pd != null) {
                pd.dismiss();
            }
            // A body means registration succeeded: the returned UserToken is copied into a User,
            // with the profile image path and the QR code path each wrapped in its own
            // ImageMaster.
            if (response.body() != null) {
                UserToken object = response.body();
                User user = new User();
                user.setFirstName(object.getFirstName());
                user.setLastName(object.getLastName());
                ImageMaster img = new ImageMaster();
                img.setImagePath(object.getProfileImagePath());
                user.setProfileImage(img);
                user.setEmailId(object.getEmailId());
                user.setMobile(object.getMobile());
                user.setUserId(object.getUserId());
                ImageMaster img1 = new ImageMaster();
                img1.setImagePath(object.getQrCode());
                user.setQrCode(img1);
                user.setLoginId(object.getLoginId());
                user.setToken(object.getToken());
                // The password comes from the field, not from the response, so it is whatever the
                // field holds when the reply arrives.
                user.setPassword(password.getText().toString());
                // The user is stored with addUser before the visitor screen opens, and the same
                // object is passed to it as the "user" parcelable.
                MemberDatabaseHandler vdh = new MemberDatabaseHandler(RegisterUser.this);
                vdh.addUser(user);
                Intent intent = new Intent(RegisterUser.this, VisitorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user", user);
                intent.putExtras(bundle);
                startActivity(intent);
                // Closes the login screen returned by LoginActivity.getInstance() and then this
                // one, so Back from the visitor screen returns to neither.
                LoginActivity.getInstance().finish();
                RegisterUser.this.finish();
                Toast.makeText(RegisterUser.this, "You have been registered successfully", Toast.LENGTH_LONG).show();
                Log.e("re", "Er");
            } else {
                // An error status comes without a body.
                Toast.makeText(RegisterUser.this, "Registration failed, please try again", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<UserToken> call, Throwable t) {
            if (pd != null) {
                pd.dismiss();
            }
            // Retrofit calls onFailure for any transport or conversion error, so this message
            // appears for more than lost connectivity.
            Toast.makeText(RegisterUser.this, "Internet problem please try again", Toast.LENGTH_LONG).show();
        }
    }


}
