/*
 * Runs a staged sign-in screen driven by the mobile number the user enters. The first tap sends
 * the number to Controller.validate, and the server's reply text moves the screen to either a
 * password stage or an OTP stage; LOGINSTATUS records the stage and is read by both the button
 * listener and showProgress. The password stage calls Controller.login, and LoginTask saves the
 * returned user locally, then opens the visitor screen or the terms screen. The OTP stage calls
 * Controller.verifyOtp, and VerifyOtpResponse passes the parsed user on to registration. On every
 * resume where Play Services are available, a user already saved in MemberDatabaseHandler is
 * signed in again without input.
 */
package com.lanvovio.astrika.eventvisitorapp.view.login;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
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
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.EventUtils;
import com.lanvovio.astrika.eventvisitorapp.view.register.RegisterUser;
import com.lanvovio.astrika.eventvisitorapp.view.register.VerifyMobileOTPActivity;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
	@BindView(R.id.loginParentLayout)
	CoordinatorLayout loginParentLayout;
	/**
	 * Set in onCreate to the most recently created instance and returned by getInstance;
	 * showOTPField also uses it as the context for its toast.
	 */
	static LoginActivity loginActivity;
	@BindView(R.id.resend_otp_text)
	TextView resendOtpText;
	@BindView(R.id.login_id)
	TextInputEditText loginIdEditTxt;

	@BindView(R.id.password)
	TextInputEditText passwordEditTxt;
	@BindView(R.id.login_id_text_edit_input)
	TextInputLayout login_id_text_edit_input;

	@BindView(R.id.password_text_edit_input)
	TextInputLayout password_text_edit_input;
	@BindView(R.id.parent_layout)
	RelativeLayout parentLayout;
	@BindView(R.id.login)
	ActionProcessButton loginBuntton;
	@BindView(R.id.register)
	ActionProcessButton registerButton;
	@BindView(R.id.registrationText)
	LinearLayout registrationText;
	@BindView(R.id.bottom_login_text)
	LinearLayout bottom_login_text;
	@BindView(R.id.bottom_text1)
	TextView bottom_text1;
	@BindView(R.id.bottom_text1_1)
	TextView bottom_text1_1;
	@BindView(R.id.bottom_text1_2)
	TextView bottom_text1_2;
	@BindView(R.id.bottom_text1_3)
	TextView bottom_text1_3;
	@BindView(R.id.bottom_text1_4)
	TextView bottom_text1_4;
	@BindView(R.id.bottom_text1_5)
	TextView bottom_text1_5;
	@BindView(R.id.bottom_text2)
	TextView bottom_text2;
	@BindView(R.id.terms_cond_txt1)
	TextView terms_cond_txt1;
	@BindView(R.id.termsAndCondition)
	TextView txt_terms_condition;
	@BindView(R.id.forgot_pass_text)
	TextView forgot_pass_text;
	@BindView(R.id.disabled_edit)
	ImageView editMobile;
	private static final String TAG = "MainActivity";
	/**
	 * Request code passed to the Play Services error dialog so its result can be told apart from
	 * other activity results.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	TextInputLayout otp_text_input, mobile_no_text_input;
	TextInputEditText otp;
	ProgressBar pd;
	Dialog dialog;
	Button submit, verify;
	SharedPreferences sharedPreferences;
	String token = "";
	/**
	 * Current stage of the flow: 0 is mobile entry, 1 is password entry after validate, 2 is OTP
	 * entry. The login button's listener branches on it, and showProgress uses it to pick the
	 * button label.
	 */
	private int LOGINSTATUS = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		EventConstant.setStatusColor(this);
		// Must happen before anything calls getInstance, since the static field is only filled
		// here.
		loginActivity = this;
		loginBuntton.setText("Proceed");
		bottom_login_text.setVisibility(View.VISIBLE);
		clickListener();
		setFont();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If Play Services are missing, init and the automatic login are both skipped for this
		// resume; the check runs again on the next resume.
		if (checkPlayServices()) {
			init();
			checkLogin();
		}
	}

	/**
	 * Returns true only for ConnectionResult.SUCCESS. Any other code returns false: a code the
	 * user can resolve shows Google's error dialog, and any other code is only logged.
	 */
	private boolean checkPlayServices() {
		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (apiAvailability.isUserResolvableError(resultCode)) {
				apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.e(TAG, "This device is not supported.");
			}
			return false;
		}
		return true;
	}

	private void init() {
		sharedPreferences = getSharedPreferences("EventVisitor", MODE_PRIVATE);
		// Runs on every successful resume, so the token is refreshed each time the screen comes
		// back to the front.
		token = FirebaseInstanceId.getInstance().getToken();
	}


	/**
	 * Returns the screen to stage 0: it hides the password box, resend link and forgot-password
	 * link, clears the mobile error and resets the label to Proceed. The login field's text
	 * watcher calls it on every keystroke, so editing the number always discards an earlier
	 * password or OTP stage.
	 */
	private void reseltLogin() {
		bottom_login_text.setVisibility(View.VISIBLE);
		showProgress(false);
		login_id_text_edit_input.setErrorEnabled(false);
		login_id_text_edit_input.setError("");
		password_text_edit_input.setVisibility(View.INVISIBLE);
		LOGINSTATUS = 0;
		loginBuntton.setText("Proceed");
		resendOtpText.setVisibility(View.GONE);
		forgot_pass_text.setVisibility(View.GONE);
	}

	private void setFont() {
		bottom_text2.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		bottom_text1.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		passwordEditTxt.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		loginIdEditTxt.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		bottom_text1_1.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		bottom_text1_2.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
		bottom_text1_3.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		bottom_text1_4.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
		bottom_text1_5.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		terms_cond_txt1.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		txt_terms_condition.setTypeface(EventConstant.setEventAppFontRalewayRegular(this));
		forgot_pass_text.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
		loginBuntton.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
		registerButton.setTypeface(EventConstant.setEventAppFontRalewayMedium(this));
		// The terms string contains HTML markup, so it goes through fromHtml to become styled text
		// before display.
		Spanned p = fromHtml(getString(R.string.register_terms1));
		txt_terms_condition.setText(p);
		txt_terms_condition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(LoginActivity.this, TermsConditionActivity.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Automatic login: when a user row is stored and the device is online, the saved mobile and
	 * password are sent straight to login and handled by the same LoginTask as a manual sign-in.
	 * With no stored user or no connection, nothing happens and the screen waits for input.
	 */
	private void checkLogin() {
		MemberDatabaseHandler db = new MemberDatabaseHandler(LoginActivity.this);
		User user = db.getUser();

		Controller instance = Controller.getInstance(LoginActivity.this);
		if (Controller.isConnectedToInternet(getApplicationContext()) && user != null) {
			instance.login(user.getMobile(), user.getPassword(), FirebaseInstanceId.getInstance().getToken(), new LoginTask());
		}
	}

	/**
	 * Returns false when EventUtils says a runtime request is needed and the permission check
	 * reports true; in that case it shows the request with msg anchored to parentLayout. Otherwise
	 * it returns true.
	 */
	private boolean checkPermission(String permission, int requestCode, String msg) {
		// asking request permission
		if (EventUtils.shouldRequestPermission() &&
				EventUtils.checkRuntimePermission(this, permission)) {
			EventUtils.showRuntimePermission(this, permission, requestCode, parentLayout, msg);
			return false;
		}
		return true;
	}


	/**
	 * Stage 1 handler. It starts the progress state before validation, so every failing branch of
	 * validateField and the offline branch must call showProgress(false) to unlock the inputs
	 * again. Only the password is trimmed before sending; the login id is sent exactly as typed.
	 */
	private void login() {

		String password = passwordEditTxt.getText().toString();
		String loginId = loginIdEditTxt.getText().toString();
		showProgress(true);
		Controller instance = Controller.getInstance(LoginActivity.this);
		if (Controller.isConnectedToInternet(getApplicationContext())) {
			if (validateField(password, loginId)) {
				instance.login(loginId, password.trim(), FirebaseInstanceId.getInstance().getToken(), new LoginTask());
			}
		} else {
			showProgress(false);
		}

	}

	public static LoginActivity getInstance() {
		return loginActivity;
	}

	private void clickListener() {
		loginBuntton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Stage 0 only checks the length of the mobile text before calling the server. For
				// example, "98765" has 5 characters, which is fewer than 10, so the error is shown
				// and no request is made. Ten or more characters are accepted without further
				// checks.
				if (LOGINSTATUS == 0) {
					String mobile = loginIdEditTxt.getText().toString();
					if (mobile.isEmpty()) {
						login_id_text_edit_input.setErrorEnabled(true);
						login_id_text_edit_input.setError("Please Enter Mobile Number");
					} else if (mobile.length() < 10) {
						showProgress(false);
						login_id_text_edit_input.setErrorEnabled(true);
						login_id_text_edit_input.setError("Please Enter Valid Mobile Number");

					} else {
						verifyMobile(mobile);
					}
				} else if (LOGINSTATUS == 1) {
					login();
				} else {
					// Stage 2: the password box now holds the OTP. The empty JSONObject passed
					// here is the one registerMobile later fills with the OTP and forwards.
					showProgress(true);
					Controller instance = Controller.getInstance(LoginActivity.this);

					if (Controller.isConnectedToInternet(getApplicationContext())) {
						instance.verifyOtp(loginIdEditTxt.getText().toString(), passwordEditTxt.getText().toString(), "true", new VerifyOtpResponse(new JSONObject()));

					} else {
						showProgress(false);
					}

				}

			}
		});

		// Any edit to the mobile number resets the flow to stage 0 through reseltLogin, so a
		// password or OTP box never stays open for a different number.
		loginIdEditTxt.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				reseltLogin();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});

		// Typing in the password or OTP box clears its error and ends any progress state left by
		// an earlier attempt.
		passwordEditTxt.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				showProgress(false);
				password_text_edit_input.setErrorEnabled(false);
				password_text_edit_input.setError("");
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});

		forgot_pass_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
				startActivity(i);
			}
		});

		// Resending reruns the validate request for the current number; an "OTP generated" reply
		// reopens the OTP stage through showOTPField.
		resendOtpText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loginBuntton.setText("Re-Sending OTP");
				verifyMobile(loginIdEditTxt.getText().toString());
			}
		});
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(LoginActivity.this, VerifyMobileOTPActivity.class);
				startActivity(i);
			}
		});
		// The pencil icon unlocks the disabled mobile field and resets to stage 0, so the user
		// must tap Proceed again for the new number.
		editMobile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loginIdEditTxt.setEnabled(true);
				editMobile.setVisibility(View.GONE);
				reseltLogin();
			}
		});
	}

	/**
	 * On API 24 (N) and later it uses the two-argument form with FROM_HTML_MODE_LEGACY; older
	 * releases only have the single-argument form.
	 */
	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String source) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
		} else {
			return Html.fromHtml(source);
		}

	}

	/**
	 * Locks the mobile field and shows the pencil icon used to unlock it.
	 */
	private void displayDisabledMobileLayout() {
		loginIdEditTxt.setEnabled(false);
		editMobile.setVisibility(View.VISIBLE);
	}

	/**
	 * Checks run in order and the first match wins: both empty, mobile empty, password empty,
	 * mobile shorter than 10 characters, then password length outside 6 to 15. For example, id
	 * "9876543210" with password "abc" passes the first four checks and fails on length 3 < 6.
	 * That branch only sets the button's progress to -1, which ActionProcessButton shows as its
	 * error state, with no message on the field.
	 */
	private boolean validateField(String password, String loginId) {
		boolean status = false;
		if (loginId.isEmpty() && password.isEmpty()) {
			showProgress(false);
			login_id_text_edit_input.setErrorEnabled(true);
			login_id_text_edit_input.setError("Please Enter Mobile Number");

			password_text_edit_input.setErrorEnabled(true);
			password_text_edit_input.setError("Please Enter Password");

		} else if (loginId.isEmpty() && !password.isEmpty()) {
			showProgress(false);
			login_id_text_edit_input.setErrorEnabled(true);
			login_id_text_edit_input.setError("Please Enter Mobile Number");

			password_text_edit_input.setErrorEnabled(false);
			password_text_edit_input.setError("");
		} else if ((!loginId.isEmpty() && password.isEmpty())) {
			showProgress(false);
			password_text_edit_input.setErrorEnabled(true);
			password_text_edit_input.setError("Please Enter Password");
		} else if (loginId.length() < 10) {
			showProgress(false);
			login_id_text_edit_input.setErrorEnabled(true);
			login_id_text_edit_input.setError("Please Enter Valid Mobile Number");
			password_text_edit_input.setErrorEnabled(false);
			password_text_edit_input.setError("");
		} else if (password.length() < 6 || password.length() > 15) {
			showProgress(false);
			loginBuntton.setProgress(-1);
		} else {
			status = true;
		}
		return status;
	}

	/**
	 * Null or empty input returns false without running the pattern; otherwise the whole sequence
	 * must match the Android email address pattern.
	 */
	public final static boolean isValidEmail(CharSequence target) {
		if (TextUtils.isEmpty(target)) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}


	/**
	 * Shared by every stage. True locks both inputs and the button and starts the endless progress
	 * animation; false sets progress back to 0 and unlocks them. The label is always reset from
	 * LOGINSTATUS, so any text set on the button just before this call is replaced.
	 */
	private void showProgress(boolean b) {
		loginIdEditTxt.setEnabled(!b);
		passwordEditTxt.setEnabled(!b);
		if (b) {
			// ENDLESS mode with a progress value between 1 and 99 makes ActionProcessButton show
			// its indeterminate animation instead of a fixed fill.
			loginBuntton.setMode(ActionProcessButton.Mode.ENDLESS);
			loginBuntton.setProgress(1);

		} else {
			loginBuntton.setProgress(0);
		}
		loginBuntton.setEnabled(!b);
		if (LOGINSTATUS == 1)
			loginBuntton.setText("Sign-In");
		else if (LOGINSTATUS == 2)
			loginBuntton.setText("Verify OTP");
		else {
			loginBuntton.setText("Proceed");
			bottom_login_text.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sends the current text of the login field to Controller.validate, and ValidateMobile handles
	 * the reply. When offline, the progress state is undone at once and no request is made.
	 */
	private void verifyMobile(String mobile) {
		String loginId = loginIdEditTxt.getText().toString();
		showProgress(true);
		Controller instance = Controller.getInstance(LoginActivity.this);
		if (Controller.isConnectedToInternet(getApplicationContext())) {
			instance.validate(loginId, false, new ValidateMobile());
		} else {
			showProgress(false);
		}
	}


	/**
	 * Decides the next stage from the raw reply text. The order of the checks matters: "OTP
	 * generated" is tested first, "User doesnt exist" second, and any other body, including one
	 * whose text comes back null, leads to the password stage.
	 */
	private class ValidateMobile implements retrofit2.Callback<ResponseBody> {

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

			if (response.body() != null) {
				String responseStr = EventConstant.getStringResponseFromRaw(response);
				if (responseStr != null && responseStr.contains("OTP generated")) {
					showOTPField();
				} else if (responseStr != null && responseStr.contains("User doesnt exist")) {
					Toast.makeText(LoginActivity.this, "Mobile number does not exists", Toast.LENGTH_LONG).show();
					login_id_text_edit_input.setError("Mobile number does not exists");
					// A progress of -1 leaves the button in its error state; the inputs are
					// unlocked by hand here because showProgress is not called.
					loginBuntton.setProgress(-1);
					loginIdEditTxt.setEnabled(true);
					passwordEditTxt.setEnabled(true);
					loginBuntton.setEnabled(true);
				} else {
					loginBuntton.setProgress(0);
					loginIdEditTxt.setEnabled(true);
					passwordEditTxt.setEnabled(true);
					loginBuntton.setEnabled(true);
					showPasswordField();
				}


			} else {
				Toast.makeText(LoginActivity.this, "Server error...\nPlease try again", Toast.LENGTH_LONG).show();
				loginBuntton.setProgress(-1);
				loginIdEditTxt.setEnabled(true);
				passwordEditTxt.setEnabled(true);
				loginBuntton.setEnabled(true);
			}
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable t) {
			showProgress(false);
		}
	}


	/**
	 * Handles the login reply for both manual sign-in and the automatic login from checkLogin. A
	 * body with errorCode shows that value as a toast and returns. A missing or empty JSON body
	 * shows the error state. A non-empty body is converted with Gson into UserToken and copied
	 * into a User for the next screen.
	 */
	private class LoginTask implements retrofit2.Callback<ResponseBody> {

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

			JSONObject userObj = new JSONObject();
			if (response.body() != null) {
				JSONObject jsonObject = EventConstant.getJsonResponseFromRaw(response);
				if (jsonObject != null && jsonObject.has("errorCode")) {
					try {
						Toast.makeText(LoginActivity.this, jsonObject.getString("errorCode"), Toast.LENGTH_LONG).show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					loginBuntton.setProgress(0);
					loginIdEditTxt.setEnabled(true);
					passwordEditTxt.setEnabled(true);
					loginBuntton.setEnabled(true);
					return;
				}
				UserToken resp = new UserToken();
				if (jsonObject != null && jsonObject.length() > 0) {
					// The profile image and QR code come back as plain paths, so each is wrapped
					// in its own ImageMaster. The login id is taken from the email rather than the
					// mobile number.
					resp = CustomGsonBuilder.getInstance().create().fromJson(jsonObject.toString(), UserToken.class);

					User user = new User();
					user.setFirstName(resp.getFirstName());
					user.setLastName(resp.getLastName());
					ImageMaster master = new ImageMaster();
					master.setImagePath(resp.getProfileImagePath());
					user.setProfileImage(master);
					user.setEmailId(resp.getEmailId());
					user.setMobile(resp.getMobile());
					user.setUserId(resp.getUserId());
					ImageMaster master1 = new ImageMaster();
					master1.setImagePath(resp.getQrCode());
					user.setQrCode(master1);
					user.setLoginId(resp.getEmailId());
					user.setAgreedToTermsOfUse(resp.isAgreedToTermsOfUse());
					user.setToken(resp.getToken());
					// Only a password typed on this screen is saved with the user. An empty field,
					// as in the automatic login before anything is typed, skips the database
					// write, so the stored record is left as it was.
					if (!passwordEditTxt.getText().toString().isEmpty()) {
						user.setPassword(passwordEditTxt.getText().toString());
						MemberDatabaseHandler db = new MemberDatabaseHandler(LoginActivity.this);
						db.addUser(user);
					}
					loginBuntton.setProgress(100);
					// Users who have not accepted the terms are sent to the terms screen in
					// accept/reject mode, with the back button hidden and their user id passed
					// along. In both cases finish() removes this screen from the back stack.
					if (user.isAgreedToTermsOfUse()) {
						Intent i = new Intent(LoginActivity.this, VisitorActivity.class);
						Bundle b = new Bundle();
						b.putParcelable("user", user);
						i.putExtras(b);
						startActivity(i);
					} else {
						Intent i = new Intent(LoginActivity.this, TermsConditionActivity.class);
						i.putExtra(getString(R.string.show_accept_reject), true);
						i.putExtra(getString(R.string.show_back_button), false);
						i.putExtra(getString(R.string.user_id), user.getUserId());
						startActivity(i);
					}
					finish();


				} else {
					loginBuntton.setProgress(-1);

					loginIdEditTxt.setEnabled(true);
					passwordEditTxt.setEnabled(true);
					loginBuntton.setEnabled(true);
				}
			} else {
				Toast.makeText(LoginActivity.this, "Server error...\nPlease try again", Toast.LENGTH_LONG).show();

				loginBuntton.setProgress(-1);

				loginIdEditTxt.setEnabled(true);
				passwordEditTxt.setEnabled(true);
				loginBuntton.setEnabled(true);
			}
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable t) {
			Toast.makeText(LoginActivity.this, "Server is not reachable , please try again later", Toast.LENGTH_LONG).show();
			showProgress(false);
		}
	}


	/**
	 * Holds the request's JSONObject so that, on success, registerMobile can add the OTP to it and
	 * forward it.
	 */
	private class VerifyOtpResponse implements retrofit2.Callback<ResponseBody> {

		JSONObject jsonObject;

		public VerifyOtpResponse(JSONObject jsonObject) {
			this.jsonObject = jsonObject;
		}

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
			// Unlocks the inputs before the body is examined, so every branch below starts from an
			// idle button.
			showProgress(false);
			if (response.body() != null) {
				loginBuntton.setProgress(100);
				JSONObject jsonResponse = EventConstant.getJsonResponseFromRaw(response);

				if (jsonResponse != null) {
					// An errorMsg in the reply is shown under the OTP box and the screen stays in
					// stage 2.
					if (jsonResponse.has("errorMsg")) {

						password_text_edit_input.setErrorEnabled(true);
						try {
							password_text_edit_input.setError(jsonResponse.getString("errorMsg"));
							loginBuntton.setProgress(0);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						JSONObject userObj = new JSONObject();
						try {
							// getJSONObject throws if "user" is missing or is not an object; the
							// exception is only printed, and userObj stays the empty object made
							// just above, which Gson then reads.
							userObj = jsonResponse.getJSONObject("user");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (userObj != null) {
							User user = CustomGsonBuilder.getInstance().create().fromJson(userObj.toString(), User.class);
							registerMobile(jsonObject, user);

						}
					}
				}
			} else {
				loginBuntton.setProgress(-1);

				loginIdEditTxt.setEnabled(true);
				passwordEditTxt.setEnabled(true);
				loginBuntton.setEnabled(true);
			}
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable t) {
			showProgress(false);
		}
	}

	/**
	 * Stage 1: clears the box and relabels it for a password, shows the forgot-password link and
	 * locks the mobile field.
	 */
	private void showPasswordField() {
		bottom_login_text.setVisibility(View.INVISIBLE);
		LOGINSTATUS = 1;
		passwordEditTxt.setText("");
		displayDisabledMobileLayout();
		resendOtpText.setVisibility(View.GONE);
		forgot_pass_text.setVisibility(View.VISIBLE);
		password_text_edit_input.setVisibility(View.VISIBLE);
		passwordEditTxt.setHint("Enter Password");
		loginBuntton.setText("Sign-In");
	}

	/**
	 * Stage 2: clears the box and relabels it for an OTP, shows the resend link and registration
	 * text, and resets the button from the progress state it was left in by verifyMobile.
	 */
	private void showOTPField() {
		bottom_login_text.setVisibility(View.INVISIBLE);
		LOGINSTATUS = 2;
		passwordEditTxt.setText("");
		registrationText.setVisibility(View.VISIBLE);
		Toast.makeText(loginActivity, "Otp Sent Successfully!!", Toast.LENGTH_SHORT).show();
		resendOtpText.setVisibility(View.VISIBLE);
		forgot_pass_text.setVisibility(View.GONE);
		displayDisabledMobileLayout();
		loginBuntton.setProgress(0);
		loginIdEditTxt.setEnabled(true);
		passwordEditTxt.setEnabled(true);
		loginBuntton.setEnabled(true);
		password_text_edit_input.setVisibility(View.VISIBLE);
		passwordEditTxt.setHint("Enter OTP");
		loginBuntton.setText("Verify OTP");
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Passes the request JSON with the typed OTP added under "OTP" as the "data" string extra, and
	 * the parsed user as a parcel, to RegisterUser; finish() keeps this screen off the back stack.
	 */
	private void registerMobile(JSONObject jsonObject, User user) {
		Bundle bundle = new Bundle();
		try {
			jsonObject.put("OTP", passwordEditTxt.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		bundle.putString("data", jsonObject.toString());
		bundle.putParcelable("user", user);
		Intent i = new Intent(LoginActivity.this, RegisterUser.class);
		i.putExtras(bundle);
		startActivity(i);
		finish();
	}

}
