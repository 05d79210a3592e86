/*
 * Shows the signed-in member's profile and keeps it in step with the server and the local
 * database. onCreate takes the member from the "user" extra or, failing that, from the local
 * database. It then wires the listeners, draws the stored data at once and calls refreshProfile.
 * Each successful refresh replaces user, saves it locally and redraws through setData, which
 * rebuilds the three-page pager for the new member. The tab labels and the pager stay in step
 * through showTab, whether the user taps a tab or swipes. The password dialog sends the change to
 * the server and, on success, stores the new password with the local member.
 */
package com.lanvovio.astrika.eventvisitorapp.view.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.EditProfileActivity;
import com.lanvovio.astrika.eventvisitorapp.view.profile.fragment.BasicInfoFragment;
import com.lanvovio.astrika.eventvisitorapp.view.profile.fragment.DocumentInfoFragment;
import com.lanvovio.astrika.eventvisitorapp.view.profile.fragment.PreferencesInfoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's profile: photo, name, email and mobile over three pages (basic info, documents,
 * preferences), refreshed from the server; it leads to editing the profile and changing the password.
 */
public class ViewProfileActiviy extends AppCompatActivity {
    @BindView(R.id.change_password_button_id)
    Button changePasswordbtn;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.content_view_profile_activiy)
    RelativeLayout parentLayout;
    @BindView(R.id.material_view_pager)
    ViewPager material_view_pager;
    @BindView(R.id.camera)
    LinearLayout cameraLay;
    @BindView(R.id.gallery)
    LinearLayout galleryLay;
    @BindView(R.id.upload)
    RelativeLayout uploadLay;
    @BindView(R.id.emp_name_id)
    TextView empName;
    @BindView(R.id.emp_email_id)
    TextView emp_email_id;
    @BindView(R.id.emp_mobile_no)
    TextView emp_mobile_no;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.basic_info_txt)
    TextView basic_info_txt;
    @BindView(R.id.document_id_txt)
    TextView document_id_txt;
    @BindView(R.id.preference_id_txt)
    TextView preference_id_txt;
    @BindView(R.id.preference_id_layout)
    LinearLayout preference_id_layout;
    @BindView(R.id.basic_info_layout)
    LinearLayout basic_info_layout;
    @BindView(R.id.document_id_layout)
    LinearLayout document_id_layout;
    @BindView(R.id.edit_profile_id)
    ImageView edit_profile_id;
    @BindView(R.id.back_id)
    ImageView back_id;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    /**
     * The member shown on screen; every page, every request and the edit screen read this one
     * object, and refreshProfile replaces it.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile_activiy);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        EventConstant.setStatusColor(this);
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A member supplied in the intent wins; the database copy is only the fallback when
            // there are no extras or no "user" in them.
            user = extras.getParcelable("user");
        }
        if (user == null) {
            user = new MemberDatabaseHandler(this).getUser();
        }
        clickListener();
        // Drawn before the refresh, so the stored data shows while the server call runs.
        setData();
        refreshProfile();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from editing: the stored member may have changed.
        refreshProfile();
    }

    private void refreshProfile() {
        // Shown for each refresh, including every return from another screen, and dismissed on
        // success and on failure alike.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        Controller.getInstance(this).viewProfile(user.getUserId(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                JSONObject json = response.body() != null ? EventConstant.getJsonResponseFromRaw(response) : null;
                if (json != null && json.optJSONObject("user") != null) {
                    // The parsed member replaces the object entirely, so the password held locally
                    // is saved before the swap and set again after it.
                    String password = user.getPassword();
                    user = CustomGsonBuilder.getInstance().create().fromJson(json.optJSONObject("user").toString(), User.class);
                    user.setPassword(password);
                    // The login id is set to the email address in the stored member.
                    user.setLoginId(user.getEmailId());
                    // Saved before redrawing, so the database holds what the screen shows.
                    new MemberDatabaseHandler(ViewProfileActiviy.this).addUser(user);
                    // A body without a "user" object leaves the current member and the screen
                    // unchanged.
                    setData();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void setData() {
        empName.setText(user.getFirstName() + " " + user.getLastName());
        emp_email_id.setText(user.getEmailId());
        emp_mobile_no.setText(user.getMobile());
        String image = EventConstant.IMAGE_URL + (user.getProfileImage() != null ? user.getProfileImage().getImagePath() : "");
        Picasso.get().load(image).placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(profile_image);
        // The current page is read before the adapter is replaced and restored after it, so a
        // refresh does not jump back to the first page.
        int page = material_view_pager.getCurrentItem();
        material_view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // Page 0 is basic info, page 1 is documents, and any other position is
                    // preferences; with getCount at 3, that means page 2.
                    return BasicInfoFragment.newInstance(user);
                }
                return position == 1 ? DocumentInfoFragment.newInstance(user) : PreferencesInfoFragment.newInstance(user);
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public long getItemId(int position) {
                // New ids on each refresh, so the pages are built again with the new member.
                return System.nanoTime() * 3 + position;
            }
        });
        material_view_pager.setCurrentItem(page);
        // The tab colours are set directly as well as through the page listener, so they match
        // after every redraw.
        showTab(page);
    }

    private void showTab(int page) {
        // The tab order matches the page order, so index i colours the label for page i. For page
        // 1, the documents label turns theme red and the other two turn gray.
        TextView[] tabs = {basic_info_txt, document_id_txt, preference_id_txt};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == page ? R.color.theme_red : R.color.dashboard_icon_gray));
        }
    }

    private void clickListener() {
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final LinearLayout[] tabs = {basic_info_layout, document_id_layout, preference_id_layout};
        for (int i = 0; i < tabs.length; i++) {
            // A copy made per iteration, so each listener captures its own page number rather than
            // the loop variable.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    material_view_pager.setCurrentItem(page);
                }
            });
        }
        // Swiping updates the tab colours here; tapping a tab only moves the pager and relies on
        // this listener for the colours.
        material_view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        edit_profile_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewProfileActiviy.this, EditProfileActivity.class);
                // The edit screen gets the current member; on return, onRestart triggers a refresh
                // that picks up any saved change.
                intent.putExtra("user", user);
                startActivityForResult(intent, EventConstant.EDIT_PROFILE_KEY);
            }
        });
        changePasswordbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    /**
     * Builds the dialog from change_password_layout and sends the old, new and confirmation values
     * to the server, with the member id as a string.
     */
    private void changePassword() {
        final View form = View.inflate(this, R.layout.change_password_layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Change password").setView(form)
                .setPositiveButton("Change", null).setNegativeButton("Cancel", null).show();
        // Replacing the positive button's listener after show keeps the dialog open when it is
        // tapped. It closes only on a successful change, so after an error the typed values are
        // still there.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String oldPassword = ((TextInputEditText) form.findViewById(R.id.old_password_id)).getText().toString();
                final String newPassword = ((TextInputEditText) form.findViewById(R.id.new_password_id)).getText().toString();
                String confirmPassword = ((TextInputEditText) form.findViewById(R.id.confirm_password_id)).getText().toString();
                Controller.getInstance(ViewProfileActiviy.this).changePasswordWithOld(String.valueOf(user.getUserId()),
                        oldPassword, newPassword, confirmPassword, new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                JSONObject json = response.body() != null ? EventConstant.getJsonResponseFromRaw(response) : null;
                                // No readable body gives the generic failure message, and a body
                                // with "errorCode" shows that code's text; any other body counts
                                // as success.
                                if (json == null) {
                                    Toast.makeText(ViewProfileActiviy.this, R.string.changePasswordFailed, Toast.LENGTH_LONG).show();
                                } else if (json.has("errorCode")) {
                                    Toast.makeText(ViewProfileActiviy.this, json.optString("errorCode"), Toast.LENGTH_LONG).show();
                                } else {
                                    // Only after the server accepts the change does the new
                                    // password go into the local member, which refreshProfile then
                                    // keeps carrying.
                                    user.setPassword(newPassword);
                                    new MemberDatabaseHandler(ViewProfileActiviy.this).addUser(user);
                                    Toast.makeText(ViewProfileActiviy.this, R.string.changePasswordSuccess, Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A transport failure leaves the dialog open for another try.
                                Toast.makeText(ViewProfileActiviy.this, R.string.internet_connection, Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
    }
}
