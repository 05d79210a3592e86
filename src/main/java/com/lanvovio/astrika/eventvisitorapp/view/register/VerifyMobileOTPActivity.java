/*
 * Takes a member's mobile number, asks the server to send an OTP to it, then checks the OTP the
 * member types before moving on to user registration. The submit button validates the number and
 * calls Controller.verifyMobile with VerifyMobileTask. A reply without an errorCode switches the
 * form into OTP mode and wires the verify button, which calls Controller.verifyOtp with
 * VerifyOtpResponce carrying the first reply's JSON forward. On a reply with a user,
 * registerMobile adds the typed OTP to that JSON and starts RegisterUser with it and the parsed
 * User, then finishes this screen. While the number request runs, the spinner is shown and the
 * mobile field and submit button are disabled; both are re-enabled when it ends.
 */
package com.lanvovio.astrika.eventvisitorapp.view.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyMobileOTPActivity extends AppCompatActivity
{

    SimpleTooltip tooltipObj;
    TextInputEditText mobile_no,otp;
    /**
     * Inline spinner for the number request only; the OTP request shows its own ProgressDialog
     * instead.
     */
    ProgressBar pd ;
    TextView title_id ;
    Button submit,verify;
    /**
     * Wrapper layouts that display the validation and server error text for the two fields.
     */
    TextInputLayout mobile_no_text_input , otp_text_input;
    /**
     * Binds the views, hides the spinner, applies fonts and attaches the listeners; the visibility
     * of the OTP field and verify button is not changed here but in VerifyMobileTask after a
     * successful reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile_otp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        EventConstant.setStatusColor(this);

        mobile_no = (TextInputEditText) findViewById(R.id.mobile_no);
        otp = (TextInputEditText) findViewById(R.id.otp);
        mobile_no_text_input = (TextInputLayout) findViewById(R.id.mobile_text_edit_input);
        otp_text_input = (TextInputLayout) findViewById(R.id.otp_text_edit_input);

        submit = (Button) findViewById(R.id.submit);
        verify = (Button) findViewById(R.id.verify);

        pd = (ProgressBar) findViewById(R.id.progress);

        title_id = (TextView) findViewById(R.id.title_id);

        ImageView back_id = (ImageView) findViewById(R.id.back_id);
        // Starts hidden so the spinner appears only while the number request is running.
        pd.setVisibility(View.GONE);
        // Must come after the lookups above, since setFont uses those fields.
        setFont();
        submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                String mobileno = mobile_no.getText().toString();
                // Only a minimum length is checked here: "12345" has 5 characters and gets
                // "Invalid Mobile Number", while this code lets through any text of 10 or more
                // characters with no upper bound.
                if(mobileno.isEmpty()){
                    mobile_no_text_input.setErrorEnabled(true);
                    mobile_no_text_input.setError("Please enter Mobile Number");
                }
                else if(mobileno.length() <10){
                    mobile_no_text_input.setErrorEnabled(true);
                    mobile_no_text_input.setError("Invalid Mobile Number");
                }else{
                    // Locks the number and the button so a second request cannot start while this
                    // one runs; both callbacks of VerifyMobileTask undo the lock.
                    pd.setVisibility(View.VISIBLE);
                    mobile_no.setEnabled(false);
                    submit.setEnabled(false);
                    Controller controller = Controller.getInstance(VerifyMobileOTPActivity.this);
                    if (controller.isConnectedToInternet(getApplicationContext())) {
                        controller.verifyMobile(mobileno,new VerifyMobileTask());
                    }else{
                        // Offline: the lock is undone at once and neither a request nor a message
                        // is made.
                        pd.setVisibility(View.GONE);
                        mobile_no.setEnabled(true);
                        submit.setEnabled(true);
                    }
                }

            }
        });

        back_id.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mobile_no.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing into either field clears the error shown under it, so a stale validation
                // or server message goes away on the first edit.
                mobile_no_text_input.setErrorEnabled(false);
                mobile_no_text_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        otp.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                otp_text_input.setErrorEnabled(false);
                otp_text_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void setFont() {
        mobile_no.setTypeface(EventConstant.setEventAppFontRalewayRegular(VerifyMobileOTPActivity.this));
        otp.setTypeface(EventConstant.setEventAppFontRalewayRegular(VerifyMobileOTPActivity.this));
        submit.setTypeface(EventConstant.setEventAppFontRalewayBold(VerifyMobileOTPActivity.this));
        verify.setTypeface(EventConstant.setEventAppFontRalewayBold(VerifyMobileOTPActivity.this));
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(VerifyMobileOTPActivity.this));
    }

    private class VerifyMobileTask implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
            // The unlock comes before the body is read, so it happens on every response, including
            // one with no body, which then leaves the form as it was.
            pd.setVisibility(View.GONE);
            mobile_no.setEnabled(true);
            submit.setEnabled(true);
            if(response.body() != null){
                // Kept for the verify step; registerMobile later adds the OTP to this object
                // before passing it to RegisterUser.
                final JSONObject  result = EventConstant.getJsonResponseFromRaw(response);
                JSONObject success = new JSONObject();
                // An errorCode key means the server refused the number, and its value becomes the
                // error text under the mobile field.
                if(result.has("errorCode"))
                {
                    mobile_no_text_input.setErrorEnabled(true);
                    try {
                        mobile_no_text_input.setError(result.getString("errorCode").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // Success: the number field is frozen so the OTP is checked against the same
                    // number that was sent, and the submit button is swapped for verify.
                    otp.setVisibility(View.VISIBLE);
                    mobile_no.setEnabled(false);
                    otp_text_input.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                    verify.setVisibility(View.VISIBLE);
                    // The member types the code that the text message brought; it is never filled
                    // in from the reply.
                    verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This local dialog hides the pd field; it is handed to
                            // VerifyOtpResponce, which dismisses it when the call ends.
                            final ProgressDialog pd = new ProgressDialog(VerifyMobileOTPActivity.this);
                            pd.setMessage("Verifying....");
                            pd.show();
                            Controller controller = Controller.getInstance(VerifyMobileOTPActivity.this);
                            if (controller.isConnectedToInternet(getApplicationContext())) {
                                // The third argument is the fixed string "true"; result travels
                                // with the callback so registerMobile can forward it.
                                controller.verifyOtp(mobile_no.getText().toString(),otp.getText().toString(),"true",new VerifyOtpResponce(pd,result));
                            }else{
                                pd.dismiss();
                            }
                        }
                    });

                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A network failure restores the form and shows a toast; the field keeps the typed
            // number so the member can retry.
            pd.setVisibility(View.GONE);
            mobile_no.setEnabled(true);
            submit.setEnabled(true);
            Toast.makeText(VerifyMobileOTPActivity.this, "Internet problem....\nPlease try again",Toast.LENGTH_LONG).show();
            Log.e("","");
        }
    }

    /**
     * Holds the dialog to close and the JSON from the number reply; each verify tap builds a new
     * instance with the same result object.
     */
    private class VerifyOtpResponce implements Callback<ResponseBody>{

        ProgressDialog progressDialog;
        JSONObject jsonObject;
        public VerifyOtpResponce(ProgressDialog pd, JSONObject obj) {
            progressDialog = pd;
            jsonObject = obj;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if(response.body() != null){
                progressDialog.dismiss();
                JSONObject  jsonResponse = EventConstant.getJsonResponseFromRaw(response);
                if(jsonResponse != null){
                    // errorMsg means the OTP was refused; the message appears under the OTP field
                    // and the member can retype it and tap verify again.
                    if(jsonResponse.has("errorMsg")){
                        otp_text_input.setErrorEnabled(true);
                        try {
                            otp_text_input.setError(jsonResponse.getString("errorMsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // A reply with neither errorMsg nor a user object ends with only the
                        // dialog closing.
                        JSONObject user = null;
                        try {
                            user = jsonResponse.getJSONObject("user");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(user != null){
                            // The user object is turned back into text and parsed with the app's
                            // Gson setup into a User.
                            User user1 = CustomGsonBuilder.getInstance().create().fromJson(user.toString(),User.class);
                            registerMobile(jsonObject,user1);
                        }
                    }
                }
            }
            // Runs for every response, which covers a null body where the dismiss above was
            // skipped.
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            progressDialog.dismiss();
            Toast.makeText(VerifyMobileOTPActivity.this, "Internet problem....\nPlease try again",Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reached only after the server returned a user, yet the empty check below still stops
     * navigation if the OTP field is empty at that moment.
     */
    private void registerMobile(JSONObject obj, User user) {
        if(otp.getText().toString().isEmpty()){
            otp_text_input.setErrorEnabled(true);
            otp_text_input.setError("Please Enter OTP");
        }else{
            Bundle b = new Bundle();
            try {
                // Writes into the same JSONObject held by VerifyOtpResponce, so a repeated call
                // replaces the OTP key rather than adding a second one.
                obj.put("OTP",otp.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // RegisterUser receives the JSON as a string under "data" and the User as a Parcelable
            // under "user".
            b.putString("data",obj.toString());
            b.putParcelable("user",user);
            Intent registerMobile = new Intent(VerifyMobileOTPActivity.this, RegisterUser.class);
            registerMobile.putExtras(b);
            startActivity(registerMobile);
            // Finishing removes this screen, so going back from RegisterUser does not return here.
            finish();
        }
    }

}
