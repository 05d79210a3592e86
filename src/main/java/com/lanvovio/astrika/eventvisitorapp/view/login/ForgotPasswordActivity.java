/*
 * Runs a password reset keyed by mobile number in three steps: request an OTP, verify it, then set
 * a new password in a dialog. One button handles the first two steps, and the receivedOTP flag
 * decides which request it sends. Controller makes each network call and passes the result to one
 * of three Retrofit callbacks. A successful verification opens the password dialog. A successful
 * password change stores the returned user locally, opens VisitorActivity and closes both this
 * screen and the login screen. The fields passwordtxt and dialog carry state from the dialog's
 * submit handler to the final callback.
 */
package com.lanvovio.astrika.eventvisitorapp.view.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.model.UserToken;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    // Set once an OTP has been sent; the button then verifies the OTP instead of requesting one
    private boolean receivedOTP=false;
    @BindView(R.id.send_pass)
    ActionProcessButton sendPassword;
    @BindView(R.id.mobile_no)
    TextInputEditText mobile_no;
    @BindView(R.id.mobile_no_text_edit_input)
    TextInputLayout mobile_no_text_edit_input;
    @BindView(R.id.otp_text_edit_input)
    TextInputLayout otp_text_edit_input;
    @BindView(R.id.otp)
    TextInputEditText otp;
    ProgressDialog pd;
    @BindView(R.id.txt_otp)
    TextView txt_otp;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.text_head)
    TextView text_head;
    @BindView(R.id.back_id)
    ImageView back_id;
    /**
     * Filled from the dialog on each submit click; ChangePasswordResponse reads it and saves it
     * with the user record.
     */
    String passwordtxt;
    String confirmpass;
    /**
     * Held as a field so the change-password callbacks can dismiss the dialog that started the
     * request.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must come after setContentView and before onClickListenet, because the listeners
        // are attached to the bound views.
        ButterKnife.bind(this);
        onClickListenet();
        // Start in the request step: only the mobile field is shown, and the OTP views stay hidden
        // until ForgotPasswordResponce reveals them.
        txt_otp.setVisibility(View.GONE);
        otp.setVisibility(View.GONE);
        otp_text_edit_input.setVisibility(View.GONE);
        text_head.setText(R.string.forgot_password_string);
        mobile_no_text_edit_input.setVisibility(View.VISIBLE);
        mobile_no.setVisibility(View.VISIBLE);
        sendPassword.setText("Send OTP");

        EventConstant.setStatusColor(this);
        setFont();
    }




    private  void setFont()
    {
       text_head.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
       mobile_no.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
       otp.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
       txt_otp.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
        sendPassword.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Locks the mobile field and the button while a request runs and unlocks both when it ends.
     * ENDLESS mode with progress 1 shows a running indicator, and progress 0 returns the button to
     * its normal look.
     */
    private void showProgress(final boolean show) {
        mobile_no.setEnabled(!show);
        if(show)
        {
            sendPassword.setMode(ActionProcessButton.Mode.ENDLESS);
            sendPassword.setProgress(1);
        }
        else
        {
            sendPassword.setProgress(0);
        }
        sendPassword.setEnabled(!show);



    }

    /**
     * Attaches every listener on the main screen; onCreate calls it once, after binding.
     */
    private void onClickListenet() {

        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mobile_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing clears any mobile-number error, so an old message does not stay after the
                // user corrects the input.
                mobile_no_text_edit_input.setErrorEnabled(false);
                mobile_no_text_edit_input.setError("");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sendPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobileTxt=mobile_no.getText().toString();

                // Only a minimum length is checked. For example, "98765" (5 characters) is
                // rejected, while any input of 10 or more characters passes on to a request.
                if (mobileTxt.isEmpty()) {
                    mobile_no_text_edit_input.setErrorEnabled(true);
                    mobile_no_text_edit_input.setError("Please enter mobile number");
                } else  if(mobileTxt.length()<10){
                    mobile_no_text_edit_input.setErrorEnabled(true);
                    mobile_no_text_edit_input.setError("Invalid Mobile Number");
                }
                else {
                    // The OTP was already sent, so this click verifies it. The mobile field is
                    // disabled by now, so the number sent is the one that received the OTP.
                    if(receivedOTP)  {
                        ProgressDialog verifydialog=new ProgressDialog(ForgotPasswordActivity.this);
                        verifydialog.setMessage("Verifing....");
                        verifydialog.show();
                        Controller controller=Controller.getInstance(ForgotPasswordActivity.this);
                        if(Controller.isConnectedToInternet(getApplicationContext())) {
                            // VerifyOtpResponce gets the dialog so it can close it, and the number
                            // so a successful verification can open the password dialog for that
                            // number.
                            controller.verifyOtp(mobile_no.getText().toString(), otp.getText().toString(), "false", new VerifyOtpResponce(mobileTxt, verifydialog));
                        }else {
                            // With no connection the dialog closes and nothing is sent; no message
                            // is shown.
                            verifydialog.dismiss();
                        }
                    }else {
                        // First step: lock the input and show progress until
                        // ForgotPasswordResponce restores the button.
                        showProgress(true);
                        Controller controller = Controller.getInstance(ForgotPasswordActivity.this);

                        if (Controller.isConnectedToInternet(getApplicationContext())) {
                            controller.forgotPassword(mobileTxt, new ForgotPasswordResponce());
                        } else {
                            // With no connection the button is unlocked at once and no request is
                            // made.
                            showProgress(false);
                        }
                    }
                }
            }
        });
        otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the OTP clears an error left by a rejected verification.
                otp_text_edit_input.setErrorEnabled(false);
                otp_text_edit_input.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
    /**
     * Handles the OTP request. A body with errorCode means the number was not accepted, and an
     * error is shown on the mobile field. Any other body switches the screen to the verify step.
     */
    private class ForgotPasswordResponce implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            JSONObject jsonObject=null;
            if(response.body() != null) {
                jsonObject = EventConstant.getJsonResponseFromRaw(response);
                if (jsonObject.has("errorCode")) {
                    showProgress(false);
                    mobile_no_text_edit_input.setErrorEnabled(true);
                    mobile_no_text_edit_input.setError("The Mobile number do not seem to match with our records. Kindly re-enter the details or contact LanvoVio");
                } else {
                    String successmsg = new String();
                    try {
                        successmsg = jsonObject.optString("success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showProgress(false);
                    if (jsonObject != null && jsonObject.has("errorCode")) {

                    } else {
                        try {
                            // Switch to the verify step: show the OTP input and relabel the button
                            // and heading.
                            txt_otp.setVisibility(View.GONE);
                            otp.setVisibility(View.VISIBLE);
                            otp_text_edit_input.setVisibility(View.VISIBLE);
                            sendPassword.setText("Verify");
                            text_head.setText(R.string.verify_otp_string);
                            // This runs after showProgress(false), which re-enables the field, so
                            // the number stays locked for the verify step. Swapping the order
                            // would leave it editable.
                            mobile_no.setEnabled(false);
                            receivedOTP=true;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {
                // An error status comes without a body: the send button is given back.
                showProgress(false);
                sendPassword.setProgress(-1);
                Toast.makeText(ForgotPasswordActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A failed call resets the button the same way as a response without a body.
            showProgress(false);
            sendPassword.setProgress(-1);
            Toast.makeText(ForgotPasswordActivity.this, "error", Toast.LENGTH_SHORT).show();
        }
    }

  /**
   * Handles OTP verification; it holds the mobile number and the progress dialog from the click
   * that sent the request.
   */
  private class VerifyOtpResponce implements Callback<ResponseBody>{
      String mobile;
      ProgressDialog progressDialog;
      public VerifyOtpResponce(String mobile,ProgressDialog progressDialog){
          this.mobile=mobile;
          this.progressDialog=progressDialog;
      }
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          JSONObject jsonObject=null;
          if(response.body()!=null) {
              progressDialog.dismiss();
              jsonObject = EventConstant.getJsonResponseFromRaw(response);
              // An errorMsg key means the OTP was rejected. Its text goes on the OTP field, and
              // the user can edit the OTP and press Verify again. Any other body moves on to the
              // password dialog.
              if (jsonObject.has("errorMsg")) {
                  otp_text_edit_input.setErrorEnabled(true);
                  try {
                      otp_text_edit_input.setError(jsonObject.getString("errorMsg"));
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
              }else {
                  changePassword(mobile);

              }
          }
          // This also runs when the body is null, so the dialog closes for every response.
          progressDialog.dismiss();
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
          progressDialog.dismiss();
      }
  }

    /**
     * Builds and shows the new-password dialog for the given number. If the OTP field is empty, an
     * error is shown and no dialog opens. Touching outside the dialog does not close it.
     */
    public void changePassword(String mobile)
    {
        if(otp.getText().toString().isEmpty()){
            otp_text_edit_input.setErrorEnabled(true);
            otp_text_edit_input.setError("Please Enter OTP");
        }else {
            dialog = new Dialog(this);
            // requestFeature has to run before setContentView; the window throws if content was
            // already set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.enter_new_password);
            dialog.setCanceledOnTouchOutside(false);
            final TextInputEditText password = (TextInputEditText) dialog.findViewById(R.id.passwordtxt);
            final TextInputEditText confirmPassword = (TextInputEditText) dialog.findViewById(R.id.confirmpasswordtxt);
            final TextInputLayout password_input = (TextInputLayout) dialog.findViewById(R.id.password_text_edit_input);
            final TextInputLayout confirm_Password = (TextInputLayout) dialog.findViewById(R.id.confirm_password_text_edit_input);
            final TextView changePassword_txt = (TextView) dialog.findViewById(R.id.change_password_txt);
            Button submit_btn = (Button) dialog.findViewById(R.id.submit);
            password.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
            confirm_Password.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
            submit_btn.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
            changePassword_txt.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
            submit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    passwordtxt = password.getText().toString();
                    confirmpass = confirmPassword.getText().toString();
                    // Checks run in order and stop at the first failure: empty password, empty
                    // confirmation, under 6 characters, leading or trailing spaces, then mismatch.
                    // For example, "abc12" fails the length check, " abc123" fails the space
                    // check, and "abc123" with "abc124" reaches the mismatch error.
                    if (passwordtxt.isEmpty()) {
                        password_input.setErrorEnabled(true);
                        password_input.setError("Please enter password");
                    } else if (confirmpass.isEmpty()) {
                        confirm_Password.setErrorEnabled(true);
                        confirm_Password.setError("Please re-enter password");
                    } else if (passwordtxt.length() < 6) {
                        password_input.setErrorEnabled(true);
                        password_input.setError("Password should be between 6 to 15 digits");
                    } else if (ValidatePasswordWithSpace(passwordtxt,confirmpass,confirm_Password,password_input)) {
                        if (passwordtxt.equals(confirmpass)) {
                            Controller controller = Controller.getInstance(ForgotPasswordActivity.this);
                            if (Controller.isConnectedToInternet(getApplicationContext())) {
                                // The change request sends the verified mobile number and the new
                                // password, not the OTP.
                                controller.changePassword(mobile,password.getText().toString(),new ChangePasswordResponse());
                            } else {
                                // With no connection the dialog closes without a request.
                                // receivedOTP stays true, so pressing Verify again re-sends the
                                // verification and reopens the dialog.
                                dialog.dismiss();
                            }
                        }else {
                            confirm_Password.setErrorEnabled(true);
                            confirm_Password.setError("Please enter correct password");

                        }
                    }
                }
            });
            password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Editing the password clears both errors, because a mismatch error on the
                    // confirmation may no longer apply.
                    password_input.setErrorEnabled(false);
                    password_input.setError("");
                    confirm_Password.setErrorEnabled(false);
                    confirm_Password.setError("");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            confirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    confirm_Password.setErrorEnabled(false);
                    confirm_Password.setError("");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            dialog.show();
        }
    }
    /**
     * Checks both fields without stopping at the first failure, so each field can show its own
     * error. Returns false if either field begins or ends with a space character. Inner spaces, as
     * in "ab cd12", pass.
     */
    public boolean ValidatePasswordWithSpace(String passwordtxt,String confirmpassword,TextInputLayout confirm_password_text_edit_input, TextInputLayout password_text_edit_input) {
        Boolean value = true;
        if (passwordtxt.startsWith(" ") || passwordtxt.endsWith(" ")) {
            password_text_edit_input.setErrorEnabled(true);
            password_text_edit_input.setError("Please don't begin or end your password with blank space");
            value = false;
        }
        if (confirmpassword.startsWith(" ") || confirmpassword.endsWith(" ")) {
            confirm_password_text_edit_input.setErrorEnabled(true);
            confirm_password_text_edit_input.setError("Please don't begin or end your password with blank space");
            value = false;
        }
        return value;
    }
    /**
     * Handles the password change. A body with errorCode shows that code in a toast. A non-empty
     * body is parsed as a UserToken and becomes the logged-in user.
     */
    private class ChangePasswordResponse implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            JSONObject jsonObject = new JSONObject();
            if(response.body() != null) {
                jsonObject = EventConstant.getJsonResponseFromRaw(response);
                if (jsonObject != null && jsonObject.has("errorCode")) {

                    try {
                        Toast.makeText(ForgotPasswordActivity.this, jsonObject.getString("errorCode"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    UserToken userToken = new UserToken();
                    // An empty object skips the login steps, so only the dialog is closed.
                    if (jsonObject != null && jsonObject.length() > 0) {
                        Gson gson = CustomGsonBuilder.getInstance().create();
                        userToken = gson.fromJson(jsonObject.toString(), UserToken.class);

                        // Copy the token fields into a User. The login id comes from the email,
                        // and the password comes from the text typed in the dialog.
                        User u = new User();
                        u.setFirstName(userToken.getFirstName());
                        u.setLastName(userToken.getLastName());

                        ImageMaster im = new ImageMaster();
                        im.setImagePath(userToken.getProfileImagePath());
                        u.setProfileImage(im);

                        u.setEmailId(userToken.getEmailId());
                        u.setMobile(userToken.getMobile());
                        u.setUserId(userToken.getUserId());

                        ImageMaster qrCode = new ImageMaster();
                        qrCode.setImagePath(userToken.getQrCode());
                        u.setQrCode(qrCode);

                        u.setLoginId(userToken.getEmailId());
                        u.setToken(userToken.getToken());
                        u.setPassword(passwordtxt);

                        // The user is saved locally before VisitorActivity starts; that activity
                        // also receives the same user as the "user" parcelable extra.
                        MemberDatabaseHandler memberDatabaseHandler = new MemberDatabaseHandler(ForgotPasswordActivity.this);
                        memberDatabaseHandler.addUser(u);
                        Toast.makeText(ForgotPasswordActivity.this, R.string.changePasswordSuccess, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ForgotPasswordActivity.this, VisitorActivity.class);
                        Bundle dataBundle = new Bundle();
                        dataBundle.putParcelable("user", u);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        // Closes the login screen through its static instance, then this one, so
                        // going back from VisitorActivity returns to neither.
                        LoginActivity.getInstance().finish();
                        ForgotPasswordActivity.this.finish();
                    }

                }
            }
            // Runs for every response, with or without a body.
            dialog.dismiss();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A failed call closes the dialog and reports the failure in a toast.
            dialog.dismiss();
            Toast.makeText(ForgotPasswordActivity.this, R.string.changePasswordFailed, Toast.LENGTH_SHORT).show();
        }
    }
}
