/*
 * Runs the signed-in visitor's main screen: a navigation drawer whose header shows the stored
 * member's name, contact details, profile photo and QR code, and whose items swap fragments into
 * the content frame or open other activities. onCreate settles which User to use, then
 * setNavigationMenu builds the drawer and, on a fresh start, shows the event dashboard. Most reads
 * go back to MemberDatabaseHandler.getUser() rather than the user field, so the header, the QR
 * dialog and logout see the latest stored member. Changing the photo runs a picker, a path lookup,
 * an upload through Controller and then onResponse, which stores the returned image path; logout
 * asks for confirmation, calls the server and clears local data whatever the reply.
 */
package com.lanvovio.astrika.eventvisitorapp;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mikepenz.fastadapter.utils.RecyclerViewCacheUtil;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.picasso.Picasso;
import com.lanvovio.astrika.eventvisitorapp.controller.Controller;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.termsandcondition.TermsAndConditionFragment;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.EventUtils;
import com.lanvovio.astrika.eventvisitorapp.utils.uploadFile.HttpListener;
import com.lanvovio.astrika.eventvisitorapp.view.aboutus.AboutUsFragment;
import com.lanvovio.astrika.eventvisitorapp.view.event.EventListFragWithTabs;
import com.lanvovio.astrika.eventvisitorapp.view.login.LoginActivity;
import com.lanvovio.astrika.eventvisitorapp.view.notifications.fragment.NotificationListFragment;
import com.lanvovio.astrika.eventvisitorapp.view.profile.ViewProfileActiviy;
import com.lanvovio.astrika.eventvisitorapp.view.profile.editprofile.EditProfileActivity;
import com.lanvovio.astrika.eventvisitorapp.view.profile.fragment.UploadPersonalDocumentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HttpListener so the photo upload started in saveImage reports back to onFailure and
 * onResponse here, and listens to the app's shared preferences so that any change refreshes the
 * notification count.
 */
public class VisitorActivity extends EVActivity implements HttpListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The built drawer, set once in setNavigationMenu and used there to select the dashboard item
     * and to cache its list views.
     */
    private Drawer result = null;
    @BindView(R.id.content_main)
    RelativeLayout parentview;

    /**
     * Header of the drawer. It stays null until setNavigationMenu runs, which is why onResume
     * checks it before refreshing.
     */
    DrawerHeaderView drawerHeaderView;
    MemberDatabaseHandler db;
    SharedPreferences preferences;
    @BindView(R.id.title_id)
    TextView title_id;
    /**
     * Member shown by this screen. The dashboard reads its userId, the PROFILE case and onResponse
     * replace or update it, and the header's edit button passes it on.
     */
    User user;

    /**
     * Upload progress dialog, created once in onCreate and shown in saveImage; each upload
     * callback dismisses it.
     */
    ProgressDialog pd;
    String imageUrl;
    /**
     * Assigned by DrawerHeaderView's constructor, so it refers to the header's photo view;
     * onResponse loads the freshly uploaded photo into it.
     */
    ImageView profileImage;
    Toolbar toolbar;
    Uri selectedImage;
    String picturePath = "";
    /**
     * Request code handed to the storage permission request in selectEventImage.
     */
    int REQUEST_CODE_STOAGE = 1;
    /**
     * Holds the QR dialog opened last from the header, so the close icon inside that dialog can
     * dismiss it; each new open replaces it.
     */
    AlertDialog alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);

        // Views must be bound before setNavigationMenu, which sets title_id's text when it shows
        // the dashboard.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        preferences = EventConstant.getSharedPreferences(getApplicationContext());
        preferences.registerOnSharedPreferenceChangeListener(this);
        // The user field is filled before the drawer is built, because showing the dashboard reads
        // its userId; an intent extra takes precedence over the database copy.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = bundle.getParcelable("user");
        }
        if (user == null) {
            user = new MemberDatabaseHandler(this).getUser();
        }
        EventConstant.setStatusColor(this);
        title_id.setTypeface(EventConstant.setEventAppFontRalewayBold(this));

        // Taps outside the dialog do not close it.
        pd = new ProgressDialog(this);
        pd.setMessage("Uploading Image. Please Wait...");
        pd.setCanceledOnTouchOutside(false);

        setNavigationMenu(toolbar, savedInstanceState);

        onCLickLIstener();
    }


    @Override
    protected void onResume() {
        // Reloading the header on each resume lets changes that the profile or edit screens write
        // to the database show up on return.
        super.onResume();
        if (drawerHeaderView != null)
            drawerHeaderView.setData(this);
    }

    private void setNavigationMenu(Toolbar toolbar, Bundle savedInstanceState) {

        // Built before the builder so it can be passed to withHeader; its constructor already
        // fills it with stored data.
        drawerHeaderView = new DrawerHeaderView(this);

        // Labels are taken from R.array.menuList by index; the items below use indexes 0, 2, 4, 5,
        // 6, 7 and 8, so the array needs at least nine entries.
        String[] list = getResources().getStringArray(R.array.menuList);

        DrawerBuilder drawerBuilder = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withDisplayBelowStatusBar(true)
                .withActionBarDrawerToggle(true)
                .withHeader(drawerHeaderView)
                .withHeaderDivider(false)
                .addDrawerItems()

                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            // The item identifier is a long and is narrowed to int for the switch
                            // in setFragmentToDisplay, so the EventConstant identifiers must fit
                            // in an int.
                            setFragmentToDisplay(Long.valueOf(drawerItem.getIdentifier()).intValue(), null, false);
                        }

                        // Returning false leaves the library's default click handling in place.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(false);
        // The list alternates dividers and entries: a leading divider, then Profile, Upload, View
        // Package, About Us, Notification, Terms and Logout, each followed by a divider, 15 items
        // in all.
        List<IDrawerItem> drawerItemList = new ArrayList<>();
        // Both branches below add the same items in the same order and differ only in how colors
        // are read: Context.getColor(int) exists from API 23, while older releases use
        // Resources.getColor(int). Profile and Upload set no selected text color; both open
        // activities instead of showing a fragment.
        drawerItemList.add(new CustomDividerDrawerItem());


        //Marshmallow and above
        if (Build.VERSION.SDK_INT >= 23) {

            //ProfileDashboard
            drawerItemList.add(new PrimaryDrawerItem().withName(list[7]).withIcon(R.drawable.ic_profile_dashboard).withIdentifier(EventConstant.PROFILE)
                    .withTextColor(getColor(R.color.dashboard_icon_gray)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //Upload
            drawerItemList.add(new PrimaryDrawerItem().withName(list[8]).withIcon(R.drawable.ic_upload).withIdentifier(EventConstant.UPLOAD_DOCUMENTS)
                    .withTextColor(getColor(R.color.dashboard_icon_gray)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //View Package
            drawerItemList.add(new PrimaryDrawerItem().withName(list[0]).withIcon(R.drawable.ic_view_headline_black_24dp).withIdentifier(EventConstant.DASHBOARD_FRAGMENT)
                    .withTextColor(getColor(R.color.dashboard_icon_gray)).
                            withSelectedTextColor(getColor(R.color.theme_red)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //About Us
            drawerItemList.add(new PrimaryDrawerItem().withName(list[2]).withIcon(R.drawable.ic_about_event_dashboard).withIdentifier(EventConstant.ABOUT_US_FRAGMENT)
                    .withTextColor(getColor(R.color.dashboard_icon_gray)).
                            withSelectedTextColor(getColor(R.color.theme_red))
            );
            drawerItemList.add(new CustomDividerDrawerItem());

            //Notification
            drawerItemList.add(new PrimaryDrawerItem().withName(list[4]).withIcon(R.drawable.ic_notification).withIdentifier(EventConstant.NOTIFICATION_FRAGMENT)
                    .withTextColor(getColor(R.color.dashboard_icon_gray)).
                            withSelectedTextColor(getColor(R.color.theme_red))
            );
            drawerItemList.add(new CustomDividerDrawerItem());

            //TermsCondition
            drawerItemList.add(new PrimaryDrawerItem().withName(list[5]).withIcon(R.drawable.ic_termsconditions).withIdentifier(EventConstant.TERMS_CONDITION)
                    .withTextColor(getColor(R.color.dashboard_icon_gray)).
                            withSelectedTextColor(getColor(R.color.theme_red))
            );
            drawerItemList.add(new CustomDividerDrawerItem());

            //Logout
            drawerItemList.add(new PrimaryDrawerItem().withName(list[6]).withIcon(R.drawable.ic_logout_new).withIdentifier(EventConstant.LOGOUT_FRAGMENT)
                    .withTextColor(getColor(R.color.dashboard_icon_gray)).
                            withSelectedTextColor(getColor(R.color.theme_red))
            );
            drawerItemList.add(new CustomDividerDrawerItem());


        } else {

            //ProfileDashboard
            drawerItemList.add(new PrimaryDrawerItem().withName(list[7]).withIcon(R.drawable.ic_profile_dashboard).withIdentifier(EventConstant.PROFILE)
                    .withTextColor(getResources().getColor(R.color.dashboard_icon_gray)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //Upload
            drawerItemList.add(new PrimaryDrawerItem().withName(list[8]).withIcon(R.drawable.ic_upload).withIdentifier(EventConstant.UPLOAD_DOCUMENTS)
                    .withTextColor(getResources().getColor(R.color.dashboard_icon_gray)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //View Package
            drawerItemList.add(new PrimaryDrawerItem().withName(list[0]).withIcon(R.drawable.ic_view_headline_black_24dp).withIdentifier(EventConstant.DASHBOARD_FRAGMENT)
                    .withTextColor(getResources().getColor(R.color.dashboard_icon_gray))
                    .withSelectedTextColor(getResources().getColor(R.color.theme_red)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //About Us
            drawerItemList.add(new PrimaryDrawerItem().withName(list[2]).withIcon(R.drawable.ic_about_event_dashboard).withIdentifier(EventConstant.ABOUT_US_FRAGMENT)
                    .withTextColor(getResources().getColor(R.color.dashboard_icon_gray))
                    .withSelectedTextColor(getResources().getColor(R.color.theme_red)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //Notification
            drawerItemList.add(new PrimaryDrawerItem().withName(list[4]).withIcon(R.drawable.ic_notification).withIdentifier(EventConstant.NOTIFICATION_FRAGMENT)
                    .withTextColor(getResources().getColor(R.color.dashboard_icon_gray))
                    .withSelectedTextColor(getResources().getColor(R.color.theme_red)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //TermsCondition
            drawerItemList.add(new PrimaryDrawerItem().withName(list[5]).withIcon(R.drawable.ic_termsconditions).withIdentifier(EventConstant.TERMS_CONDITION)
                    .withTextColor(getResources().getColor(R.color.dashboard_icon_gray))
                    .withSelectedTextColor(getResources().getColor(R.color.theme_red)));
            drawerItemList.add(new CustomDividerDrawerItem());

            //Logout
            drawerItemList.add(new PrimaryDrawerItem().withName(list[6]).withIcon(R.drawable.ic_logout_new).withIdentifier(EventConstant.LOGOUT_FRAGMENT)
                    .withTextColor(getResources().getColor(R.color.dashboard_icon_gray))
                    .withSelectedTextColor(getResources().getColor(R.color.theme_red)));
            drawerItemList.add(new CustomDividerDrawerItem());


        }


        // The items are set only after the branch has filled the list, and build() then creates
        // the drawer and attaches it to the activity.
        drawerBuilder.withDrawerItems(drawerItemList);
        result = drawerBuilder.build();
        // Fills the drawer list's view cache, with a cache size of 2, from its current items.
        new RecyclerViewCacheUtil<IDrawerItem>().withCacheSize(2).apply(result.getRecyclerView(), result.getDrawerItems());
        // On a fresh start the dashboard item is selected without firing the click listener, so
        // setFragmentToDisplay runs once, called directly; after recreation the fragment manager
        // and the drawer's saved state bring back the previous screen instead.
        if (savedInstanceState == null) {
            result.setSelection(EventConstant.DASHBOARD_FRAGMENT, false);
            setFragmentToDisplay(EventConstant.DASHBOARD_FRAGMENT, null, false);
        }
    }


    /**
     * Maps a drawer identifier to an action. Fragment cases set the title and replace the content
     * of R.id.frame_container under a tag, while LOGOUT, PROFILE and UPLOAD_DOCUMENTS leave
     * fragment null, so the transaction begun here is never committed. An identifier that matches
     * no case only resets the notification layout's visibility.
     */
    private void setFragmentToDisplay(int identifier, Bundle bundle, boolean addToBackStack) {
        Fragment fragment = null;
        String tag = "";

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Reset to visible on every call, so that only the notification screen, which turns it off
        // below, hides it.
        toggleVisibilityNotificationLayout(true);
        switch (identifier) {
            case EventConstant.DASHBOARD_FRAGMENT:
                fragment = new EventListFragWithTabs();
                Bundle bundle_eventlist = new Bundle();
                // This requires user to be non-null. It is set in onCreate from the "user" intent
                // extra or, without one, from the database, and from the database in case 10.
                bundle_eventlist.putLong("userId", user.getUserId());
                fragment.setArguments(bundle_eventlist);
                title_id.setText("DASHBOARD");
                tag = "eventListFragment";

                break;

            case EventConstant.ABOUT_US_FRAGMENT:
                fragment = new AboutUsFragment();
                title_id.setText("About Journey Planner");
                tag = "abouUsFragment";

                break;
            case EventConstant.LOGOUT_FRAGMENT:
                // Only opens a confirmation dialog; the current fragment stays in place.
                logoutUser();
                break;

            case EventConstant.NOTIFICATION_FRAGMENT:

                fragment = new NotificationListFragment();
                title_id.setText(getString(R.string.title_activity_notification));
                toggleVisibilityNotificationLayout(false);
                tag = "notificationListFragment";

                break;

            case EventConstant.TERMS_CONDITION:
                fragment = new TermsAndConditionFragment();
                title_id.setText(getString(R.string.title_activity_termscondition));
                tag = "termsCondition";
                break;
            case EventConstant.PROFILE:
                Intent intent = new Intent(VisitorActivity.this, EditProfileActivity.class);
                // Reloads the member from the database and also stores it in the user field, so
                // the dashboard and the header's edit button use this copy afterwards.
                db = new MemberDatabaseHandler(VisitorActivity.this);
                user = db.getUser();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("user", user);
                intent.putExtras(bundle1);
                startActivity(intent);
                break;

            case EventConstant.UPLOAD_DOCUMENTS:
                Intent intent1 = new Intent(VisitorActivity.this, UploadPersonalDocumentActivity.class);
                // onActivityResult acts only on PROFILE_SELECT_IMAGE_ACTIVITY, so for this request
                // code the result is handled by the superclass alone.
                startActivityForResult(intent1, EventConstant.UPLOAD_DOC_KEY);
                break;
        }

        if (fragment != null) {
            // replace removes whatever fragment is in the frame; commit schedules the change, so
            // the new fragment appears on a later pass of the main thread.
            transaction.replace(R.id.frame_container, fragment, tag);
            transaction.commit();
        }

    }

    private void logoutUser() {

        // Asks for confirmation first. Confirm calls logout(), and Cancel, having no listener,
        // only closes the dialog.
        new AlertDialog.Builder(VisitorActivity.this)
                .setTitle("Logout")
                .setMessage("You will not receive any notifications from the app if you are logged out. " +
                        "Do you want to continue to logout?")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();

    }

    /**
     * Shows a progress dialog, then sends the stored member's userId and the current Firebase
     * instance token to the server through Controller.logout, with LogoutCallback handling the
     * reply. Without a connection the dialog is dismissed and nothing else happens, so the member
     * stays signed in.
     */
    private void logout() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging out");
        progressDialog.show();
        MemberDatabaseHandler db = new MemberDatabaseHandler(VisitorActivity.this);
        User user = db.getUser();
        Controller controller = Controller.getInstance(this);
        if (Controller.isConnectedToInternet(getApplicationContext())) {
            controller.logout(user.getUserId(),
                    FirebaseInstanceId.getInstance().getToken(), new LogoutCallback());
        } else {

            progressDialog.dismiss();
        }
    }

    /**
     * onResponse runs for any HTTP reply, including error codes, since it does not check
     * response.isSuccessful(). It deletes the stored user, clears preferences, cancels
     * notifications and then moves to the login screen. onFailure does the same.
     */
    class LogoutCallback implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The dialog goes first; the stored member is then deleted and the preferences are
            // wiped with commit(), which writes synchronously, before the login screen is started.
            progressDialog.dismiss();
            MemberDatabaseHandler db = new MemberDatabaseHandler(VisitorActivity.this);
            db.deleteUser(db.getUser());
            EventConstant.getSharedPreferences(VisitorActivity.this).edit().clear().commit();
            Intent intent = new Intent(VisitorActivity.this, LoginActivity.class);
            startActivity(intent);
            try {
                // Cancelling notifications sits in its own try block so that an exception there
                // cannot stop finish() below.
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removes this screen, so Back from the login screen does not return to it.
            finish();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // The member is signed out on this device even when the server cannot be told.
            onResponse(call, null);
        }
    }

    /**
     * The key is ignored: every change to these preferences refreshes the notification count.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        showNotificationCount();
    }

    /**
     * Entry point for other screens to switch the content with the same identifiers the drawer
     * uses; the drawer's own selection is not updated here.
     */
    public void changeFragment(int identifier, Bundle bundle) {
        setFragmentToDisplay(identifier, bundle, false);
    }

    /**
     * Upload start and progress are not shown; the progress dialog from saveImage stays up until
     * onResponse or onFailure.
     */
    @Override
    public void onStartTransfer(int requestId) {

    }

    @Override
    public void onProgress(int totalData, int completed) {

    }

    /**
     * Closes the progress dialog, if one exists, and asks the member to try again later.
     */
    @Override
    public void onFailure(int requestId, long errorCode) {

        if (pd != null) {
            pd.dismiss();
        }
        Toast.makeText(this, "Image Upload Failed! Try again later.", Toast.LENGTH_SHORT).show();

    }

    /**
     * The reply body must be JSON with an imagePath string, which is appended to
     * EventConstant.IMAGE_URL; for example imagePath "p/1.jpg" gives IMAGE_URL followed by
     * "p/1.jpg". That URL is loaded into the header photo, and the same path is saved on the user
     * field and on the database copy through addUser. Invalid JSON or a missing imagePath ends in
     * a toast, and the dialog is dismissed in both outcomes because the dismissal follows the try
     * block.
     */
    @Override
    public void onResponse(int requestId, int reponseCode, String result) {


        JSONObject response;
        try {

            response = new JSONObject(result);
            // Logs the whole reply at error level under the tag "res".
            Log.e("res", response.toString());
            imageUrl = EventConstant.IMAGE_URL + response.getString("imagePath");
            Picasso.get().load(imageUrl)
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_profile).into(profileImage);
            ImageMaster image = new ImageMaster();
            image.setImagePath(response.getString("imagePath"));
            // The stored member gets the new photo too, as the drawer header reads it on resume.
            user.setProfileImage(image);
            db = new MemberDatabaseHandler(this);
            User stored = db.getUser();
            stored.setProfileImage(image);
            db.addUser(stored);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image Upload Failed! Try again later.", Toast.LENGTH_SHORT).show();
        }
        if (pd != null)
            pd.dismiss();
    }

    /**
     * An inner class, not a static one, so it can set the activity's profileImage and alertDialog
     * fields and read its user field. The constructor inflates R.layout.drawer_header_layout and
     * finds the views, then sets fonts, data and click listeners, all of which need those views.
     */
    class DrawerHeaderView extends LinearLayout {
        ImageView change_pic;
        LinearLayout view_profile_layout_id;
        Button viewProfile;
        ImageView qrCodeView;
        TextView user_name_id;
        TextView user_email_id;
        TextView user_mob_id;
        /**
         * Context from the constructor, used for fonts and to open the view profile screen.
         */
        Context context;
        RelativeLayout edit_profile;

        public DrawerHeaderView(Context context) {
            super(context);
            inflate(context, R.layout.drawer_header_layout, this);
            this.context = context;
            MemberDatabaseHandler db = new MemberDatabaseHandler(context);
            db.getUser();
            viewProfile = (Button) findViewById(R.id.view_profile_button_id);
            qrCodeView = (ImageView) findViewById(R.id.qr_code_id);
            // Writes the activity's field, not a header field, which is how onResponse later
            // reaches this view.
            profileImage = (ImageView) findViewById(R.id.profile_image);
            change_pic = (ImageView) findViewById(R.id.change_pic);
            user_name_id = (TextView) findViewById(R.id.user_name_id);
            user_email_id = (TextView) findViewById(R.id.user_email_id);
            user_mob_id = (TextView) findViewById(R.id.user_mob_id);
            view_profile_layout_id = (LinearLayout) findViewById(R.id.view_profile_layout_id);
            edit_profile = (RelativeLayout)findViewById(R.id.edit_profile);
            setFont();
            setData(context);
            onClicklistener();

        }

        /**
         * Reads the member from the database on each call and fills name, email, mobile, photo and
         * QR code. A missing image falls back to the bare IMAGE_URL; Picasso shows the placeholder
         * while loading and the error drawable if the load fails, ic_profile for the photo and
         * ic_report_problem for the QR code.
         */
        public void setData(Context context) {
            MemberDatabaseHandler db = new MemberDatabaseHandler(context);
            User user = db.getUser();
            user_name_id.setText(user.getFirstName() + " " + user.getLastName());
            user_email_id.setText(user.getEmailId());
            user_mob_id.setText(user.getMobile());
            String profileImage, qrImage;
            ImageMaster image = user.getProfileImage();
            if (image != null)
                profileImage = EventConstant.IMAGE_URL + image.getImagePath();
            else
                profileImage =  EventConstant.IMAGE_URL;

            ImageMaster image1 = user.getQrCode();
            if (image1 != null)
                qrImage = EventConstant.IMAGE_URL + image1.getImagePath();
            else
                qrImage =  EventConstant.IMAGE_URL;

            // The local String profileImage hides the activity field of the same name, so the
            // ImageView is reached as VisitorActivity.this.profileImage.
            Picasso.get().load(profileImage)
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_profile).into(VisitorActivity.this.profileImage);
            Picasso.get().load(qrImage)
                    .placeholder(R.drawable.qr_img)
                    .error(R.drawable.ic_report_problem).into(qrCodeView);

        }

        private void setFont() {

            user_name_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            user_email_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            user_mob_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));

        }

        /**
         * The profile row opens ViewProfileActiviy with no extras, while the edit button opens the
         * same activity with the activity's user field as the "user" extra. The photo icon starts
         * the image picker and the QR code opens a dialog.
         */
        private void onClicklistener() {

            view_profile_layout_id.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ViewProfileActiviy.class);
                    startActivity(intent);
                }
            });


            change_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectEventImage();
                }
            });

            qrCodeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog view and dialog are made on each tap; storing the dialog in
                    // alertDialog lets the close icon inside it dismiss it.
                    OpenDialogForQR openDialogForQR = new OpenDialogForQR(VisitorActivity.this);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(VisitorActivity.this);
                    dialogBuilder.setView(openDialogForQR);
                    alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }
            });

            edit_profile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VisitorActivity.this, ViewProfileActiviy.class);
                    Bundle bundle = new Bundle();
                    // user here is VisitorActivity's field, since the header declares none; it
                    // holds whatever onCreate, the PROFILE case or onResponse last set.
                    bundle.putParcelable("user", user);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }


        /**
         * Dialog content that shows the stored member's QR code from R.layout.qr_layout, with the
         * same base-URL fallback as setData but with qr_img as both placeholder and error
         * drawable. Its close icon dismisses the activity's alertDialog, which the click handler
         * assigns right after building this view and so before any tap on the icon.
         */
        private class OpenDialogForQR extends LinearLayout
        {

            public OpenDialogForQR(Context context) {
                super(context);
                inflate(context, R.layout.qr_layout, this);
                ImageView qrImage = (ImageView)findViewById(R.id.qr_image);
                ImageView closeDialog = (ImageView)findViewById(R.id.close_dialog_id);

                MemberDatabaseHandler db = new MemberDatabaseHandler(context);
                User user = db.getUser();
                String qrCodeString;
                ImageMaster image1 = user.getQrCode();
                if (image1 != null)
                    qrCodeString = EventConstant.IMAGE_URL + image1.getImagePath();
                else
                    qrCodeString =  EventConstant.IMAGE_URL;
                Picasso.get().load(qrCodeString).placeholder(R.drawable.qr_img).error(R.drawable.qr_img).into(qrImage);


                closeDialog.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       alertDialog.dismiss();
                    }
                });
            }

        }
    }

    private void selectEventImage() {
        boolean result = checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_STOAGE, getString(R.string.permisssion_message_storage));
        if (result) {

            try {
                startActivityForResult(
                        new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        EventConstant.PROFILE_SELECT_IMAGE_ACTIVITY);

            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), EventConstant.PROFILE_SELECT_IMAGE_ACTIVITY);
            }
        }
    }

    /**
     * Returns true when EventUtils.shouldRequestPermission is false or
     * EventUtils.checkRuntimePermission reports false. Only when both report true does it show the
     * request, anchored on parentview with the given message, and return false.
     */
    private boolean checkPermission(String permission, int requestCode, String message) {

        if (EventUtils.shouldRequestPermission()) {
            if (EventUtils.checkRuntimePermission(this, permission)) {
                EventUtils.showRuntimePermission(this, permission, requestCode, parentview, message);
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Acts only on a successful reply to PROFILE_SELECT_IMAGE_ACTIVITY that carries data; any
        // other request, or a cancelled pick, only reaches the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == EventConstant.PROFILE_SELECT_IMAGE_ACTIVITY) {
                if (data != null) {

                    selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // The file path is resolved through the MediaStore DATA column, because the
                    // uploader takes a filesystem path. A content URI whose provider gives no
                    // cursor, no row or no such column gives a null path, and the upload is then
                    // skipped.
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    // Cleared before the lookup so that a path from an earlier pick is never
                    // uploaded again.
                    picturePath = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // moveToFirst guards an empty cursor and the index check guards a missing
                        // column; the cursor is closed either way.
                        if (cursor.moveToFirst() && columnIndex >= 0)
                            picturePath = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    if (picturePath != null) {
                        saveImage(picturePath);
                    }
                }
            }
        }

    }

    /**
     * Decodes the picked file at a 150 by 150 target through decodeFile and passes the bitmap to
     * getThumb, then uploads the file at mUploadImagePath with fields fileName and url, this
     * activity being the listener. For "/x/photos/a.jpg", fileName is "a.jpg". The progress dialog
     * is shown before the connection check; offline it is dismissed at once, with no message, and
     * nothing is sent.
     */
    private void saveImage(String mUploadImagePath) {

        Bitmap bitmap1 = decodeFile(mUploadImagePath, 150, 150);
        getThumb(bitmap1);
        File file = new File(mUploadImagePath);

        HashMap<String, String> modelHashMap = new HashMap<>();
        modelHashMap.put("fileName", file.getName());
        modelHashMap.put("url", "ChangeProfilePhoto");
        Controller.getInstance(VisitorActivity.this);

        try {
            pd.show();
            if (Controller.isConnectedToInternet(this.getApplicationContext())) {

                Controller.uploadDataWithImage(mUploadImagePath, modelHashMap, this);
            } else {
                pd.dismiss();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the given bitmap at offset 75, 75 onto a new Canvas and returns that same bitmap
     * unchanged; an exception while drawing gives null instead.
     */
    private Bitmap getThumb(Bitmap thumbImage) {
        try {

            Canvas canvas = new Canvas();
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawRect(new Rect(0, 0, 150, 150), paint);//Rect(left, top, right, bottom):
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);

            canvas.drawBitmap(thumbImage, 75, 75, paint);

            return thumbImage;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Passes the path and the requested width and height straight to EventConstant.decodeFile.
     */
    public Bitmap decodeFile(String path, int DESIREDWIDTH, int DESIREDHEIGHT) {
        return EventConstant.decodeFile(path, DESIREDWIDTH, DESIREDHEIGHT);
    }

    private void onCLickLIstener() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so preference changes stop calling
        // showNotificationCount once this screen is destroyed.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
