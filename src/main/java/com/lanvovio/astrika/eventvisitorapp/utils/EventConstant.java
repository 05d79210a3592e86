/*
 * Gathers the app's shared settings and helpers: the server address, endpoint path names, request
 * codes, fragment indexes and preference keys. It also holds static helpers for networking, fonts,
 * dates, permissions, navigation and image loading. buildRetrofit uses the server address plus a
 * trailing slash as its base URL, so the relative endpoint names here resolve against it. Raw
 * ResponseBody replies pass through getStringResponseFromRaw into the JSON helpers. The
 * notification counter key is shared with the messaging service, which increments it, and the only
 * mutable static state is the public locationManager field.
 */
package com.lanvovio.astrika.eventvisitorapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvovio.astrika.eventvisitorapp.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventConstant {

    /**
     * The server address is a setting: the system property "eventvisitor.server" overrides the default.
     */
    public static final String SERVER_URL = System.getProperty("eventvisitor.server", "https://203.0.113.10:8888");
    /**
     * Retrofit needs its base URL to end in a slash; the endpoint names below are appended
     * relative to it.
     */
    public static final String SERVER_VAL = SERVER_URL + "/";

    public static final String IMAGE_URL =  SERVER_URL;

    public static final String AUTH = "auth";
    public static final String STATE_URL = "SearchStateByCountry";
    public static final String URL_LOGOUT = "Logout";
    public static final String VERIFY_MOBILE_NUMBER ="VerifyEmailAndMobile";
    public static final String LOGIN_URL = "AndroidLogin";
    public static final String FORGOT_PASSWORD = "SubmitForgotPassword";
    public static final String MOBILE_VERIFICATION = "ValidateMobile";
    public static final String CITY_URL = "citybystate";
    public static final String REGISTER_USER = "RegisterUser";
   public static final String VIEW_PROFILE = "ViewProfile";
    public static final String EVENT_LIST_URL = "eventList";
    public static final String EVENT_LIST_ACTIVE_URL = "eventListActive";
    public static final String EVENT_DETAIL_URL = "viewEvent";
    public static final String DOS_AND_DONTS_URL = "DosDonts";
    public static final String THINGS_TO_DO_URL = "ThingsToDo";
    public static final String HELP_AND_SUPPORT = "emergencyContact";
    public static final String SOS_CALL = "SOSCall";
    public static final String ITINEARY_URL = "ActivityList";
    public static final String EVENT_DELEGATE_URL = "delegates";
    public static final String EVENT_HOTEL_URL = "hotelList";
    public static final String SAVE_TERMS_OF_USE_URL = "Termsofuse";
    public static final String EVENT_TICKET_URL = "MyDocument";
    public static final String SAVE_USER_URL = "SaveUserDocument";
    public static final String CHANGE_PASSWORD = "ChangePassword";
    public static final String CHANGE_PROFILE_PIC = "ChangeProfilePhoto";
    public static final String UPDATE_USER_URL = "UpdateProfile";
    public static final String EVENT_SPECIAL_DOC_NEW_URL = "specialDocument";
    public static final String EVENT_TICKET_NEW_URL = "tickets";
    public static final String EVENT_FEEDBACK = "AddUserFeedback";
    public static final String NOTIFICATION_LIST_URL = "NotificationList";
    /**
     * Unlike the other paths this one starts with a slash, so against the Retrofit base URL it
     * resolves from the host root instead of relative to the base path.
     */
    public static final String EVENT_FEEDBACK_SAVE = "/SaveUserFeedback";
    public static final String VERIFY_OTP = "VerifyUserOtp";
    public static final String RESET_PASSWORD = "ResetPassword";
    public static final String VIEW_GALLERY = "ViewGallery";
    public static final String GET_LIKE_STATUS = "viewImage";
    public static final String UPLOAD_IMAGE = "SaveGalleryPhoto";
    public static final String EMAIL_VERIFICATION = "VerifyUserEmail";
    public static final String TOKEN_URL = "changeToken";
    public static final String LOGIN_SERVICE_URL = "customLoginMobile";
    public static final String LIKE_UNLIKE_URL = "Like";
    public static final String VIEW_IMAGE_URL = "viewImage";
    public static final String MEMBER_IDPROOF = "MemberHasIdProof";
    public static final String DF_DDMMYYYY = "dd/MM/yyyy";
    /**
     * The same pattern validateEmailId writes inline: a local part of letters, digits, _, - and +,
     * optionally split by dots, then @, a domain, and a final label of at least two letters.
     */
    public static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";


    public static final int STATE_RESULT_KEY = 1;
    public static final int CITY_RESULT_KEY = 2;
    public static final String DETAIL_PAGE_KEY = "eventMaster";
    public static final String GALLERY_DETAIL_PAGE_KEY = "imageMaster";
    public static final int DASHBOARD_FRAGMENT = 0;
    public static final int FEEDBACK_FRAGMENT = 1;
    public static final int SETTINGS_FRAGMENT = 3;
    public static final int LOGOUT_FRAGMENT = 5;
    public static final int UPLOAD_DOC_KEY = 7;
    public static final int EDIT_PROFILE_KEY = 6;
    public static final String DEVICE = "1";
    public static final int PROFILE = 10;
    /**
     * Request code that callPhone passes to requestPermissions; the activity's permission result
     * comes back with this value.
     */
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;
    public static final int UPLOAD_DOCUMENTS = 11;
    public static final int PROFILE_SELECT_IMAGE_ACTIVITY = 5;
    public static final int ABOUT_US_FRAGMENT = 2;
    public static  final int TERMS_CONDITION=9;
    public static final int NOTIFICATION_FRAGMENT = 8;
    public static final String SHERED_PREF_EVENT = "EventVisitor";
    public static final String SHERED_PREF_NOTIFICATION_COUNT = "notif_count";
    /**
     * Mutable shared field; no helper in this class assigns it.
     */
    public static LocationManager locationManager;
    public static final String NOTIFICATION_CLICK = "notification_click";


    /**
     * Opens the private preferences file "EventVisitor", the same name as SHERED_PREF_EVENT, where
     * the messaging service keeps the notification counter.
     */
    public static SharedPreferences getSharedPreferences(Context context){
        return context.getSharedPreferences("EventVisitor",Context.MODE_PRIVATE);
    }

    // define new timeout
    public final static int TIMEOUT = 60000;


    public final static int INTERNAL_DATA_LICENCE = 2;
    public static final String NOTIFICATION_SHARED_PREF = "notification_shared_pref";

    /**
     * Both branches build the same client with 60-second timeouts and the same base URL; only the
     * Gson used by the converter differs. With false, the Date adapters from CustomGsonBuilder
     * apply. With true, a plain lenient Gson accepts loosely formed JSON such as unquoted strings
     * but reads Dates with Gson's default handling.
     */
    public static Retrofit  buildRetrofit(boolean isStringEnv){

        // newBuilder shares this client's connection pool and dispatcher while the timeouts apply
        // only to the derived client.
        OkHttpClient client = new OkHttpClient();

        if(!isStringEnv) {

            OkHttpClient cl = client.newBuilder()
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();

            Gson gson = CustomGsonBuilder.getInstance().create();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(EventConstant.SERVER_VAL)
                    .addConverterFactory(GsonConverterFactory.create(gson))

                    .client(cl)
                    .build();

            return retrofit;

        }else {

            OkHttpClient cl = client.newBuilder()
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();

            Gson gson = new GsonBuilder().setLenient().create();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(EventConstant.SERVER_VAL)
                    .addConverterFactory(GsonConverterFactory.create(gson))

                    .client(cl)
                    .build();

            return retrofit;

        }



    }



    /**
     * Loads AvenirLTStd-Book.otf from the app assets; a new Typeface is built on every call, and
     * createFromAsset throws if the file is absent.
     */
    public static Typeface setEventAppFontRalewayRegular(Context context){
        Typeface font;
        font = Typeface.createFromAsset(context.getAssets(), "AvenirLTStd-Book.otf");
        return font;
    }

    public static Typeface setEventAppFontRalewayMedium(Context context){
        Typeface font;
        font = Typeface.createFromAsset(context.getAssets(), "AvenirLTStd-Roman.otf");
        return font;
    }

    public static Typeface setEventAppFontRalewayBold(Context context){
        Typeface font;
        font = Typeface.createFromAsset(context.getAssets(), "AvenirLTStd-Medium.otf");
        return font;
    }



    /**
     * Unlike the three helpers above, which load Avenir files, this one loads a Raleway file.
     */
    public static Typeface setEventAppFontRalewaythin(Context context){
        Typeface font;
        font = Typeface.createFromAsset(context.getAssets(), "Raleway-Medium.ttf");
        return font;
    }



    public static boolean validateEmailId(String str) {
        return str != null && !str.trim().isEmpty() && str.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    }

    /**
     * Returns null when the body text is not a JSON object, including the empty text produced when
     * the body could not be read.
     */
    public static org.json.JSONObject getJsonResponseFromRaw(Response<ResponseBody> response){

        org.json.JSONObject jsonObject = null;
        try {
            jsonObject = new org.json.JSONObject(getStringResponseFromRaw(response));
        } catch (Exception e) {
            return  null;
        }
        return jsonObject;
    }

    /**
     * Same as the object version, but expects a top-level JSON array.
     */
    public static org.json.JSONArray getJsonArrayResponseFromRaw(Response<ResponseBody> response){

        org.json.JSONArray jsonObject = null;
        try {
            jsonObject = new org.json.JSONArray(getStringResponseFromRaw(response));
        } catch (Exception e) {
            return  null;
        }
        return jsonObject;
    }

    /**
     * Reads the body stream line by line and joins the lines with no separator, so line breaks in
     * the payload are dropped. This does not affect JSON parsing but merges multi-line plain text.
     * A read failure is printed and whatever was gathered so far, possibly empty, is returned; an
     * OkHttp body can be consumed only once.
     */
    public static String getStringResponseFromRaw(Response<ResponseBody> response){

        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = null;
            // A null body makes this line throw, and the outer catch turns that into an empty
            // result.
            reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
            String  line = null;
            try {
                while((line = reader.readLine()) != null){
                    sb.append(line);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    // Run time permission

    public static void callPhone(String number, AppCompatActivity appCompatActivity){

        // With the permission held, ACTION_CALL dials at once without asking the user. Otherwise
        // only the permission request is made and no call is placed, so the caller must call again
        // after a grant.
        if (ContextCompat.checkSelfPermission(appCompatActivity,
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:"+number));
            appCompatActivity.startActivity(callIntent);
        }else {

            ActivityCompat.requestPermissions(appCompatActivity,
                    new String[]{Manifest.permission.CALL_PHONE},
                    EventConstant.MY_PERMISSIONS_REQUEST_CALL_PHONE);

        }

    }

    /**
     * Starts activity class c with the event id in the extras under "eventId", then finishes the
     * calling activity so back navigation does not return to it.
     */
    public static void  ChangeView (Activity activity, long eventId, Class<?> c){

        Intent intent = new Intent(activity,c);
        Bundle bundle = new Bundle();
        bundle.putLong("eventId",eventId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();

    }


    /**
     * Decodes an image file shrunk by a power-of-two factor, keeping both sides at or above the
     * requested size where the source allows. On an I/O failure, including a missing file, it
     * prints the error and returns null.
     */
    public static Bitmap decodeFile(String imagePath, int REQUIRED_WIDTH, int REQUIRED_HEIGHT) {
        //Decode image size
        Bitmap b = null;
        try {

            File f = new File(imagePath);

            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the dimensions into o; no pixel memory is allocated.
            o.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(f);
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            //Find the correct scale value. It should be the power of 2.
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;

            // Doubles scale while one more halving still leaves both sides at or above what is
            // required. For a 4000x3000 image with 500x500 required, scales 1 and 2 pass; at 4 the
            // height would drop to 375, so scale stays 4 and the bitmap comes out about 1000x750.
            while (true) {
                if (width_tmp / scale / 2 < REQUIRED_WIDTH || height_tmp / scale / 2 < REQUIRED_HEIGHT) {
                    break;
                }
                scale *= 2;
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel and drops alpha, half the memory of the default
            // ARGB_8888.
            o2.inPreferredConfig = Bitmap.Config.RGB_565;
            o2.inDither = true;
            o2.inSampleSize = scale;
            in = new FileInputStream(f);
            // The bounds pass used up the first stream, so the file is opened again for the real
            // decode.
            b = BitmapFactory.decodeStream(in, null, o2);
            in.close();


            return b;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return b;

    }

    /**
     * Always returns an empty string, so the date formats below show a bare day number such as 5.
     */
    public static String getDayNumberSuffix(int i) {
        return "";
    }

    public static String getCurrentDateInSpecificFormat(Calendar calendar) {
        String nth = getDayNumberSuffix(calendar.get(Calendar.DAY_OF_MONTH));
        // The pattern starts with a space, so the output looks like " 5 Mar 24" with a leading
        // blank; the default locale and time zone apply.
        return new SimpleDateFormat(" d" + nth + " MMM yy").format(calendar.getTime());
    }

    public static String getTimeZoneData(Calendar calendar) {

        // Gives the zone abbreviation followed by the numeric offset in brackets, for example
        // "(GMT +0530)" for a zone five and a half hours ahead.
        return new SimpleDateFormat("z ('GMT' Z)").format(calendar.getTime());

    }

    public static String getCurrentDate(Calendar calendar) {
        // Adds the abbreviated weekday after a comma and keeps the leading space.
        return new SimpleDateFormat(" d" + "" + " MMM yy, EEE").format(calendar.getTime());
    }

    public static String getCurrentDateInddSSMMMYYYYFormat(Calendar calendar) {
        String nth = getDayNumberSuffix(calendar.get(Calendar.DAY_OF_MONTH));
        // Like the two-digit-year form, but with a four-digit year.
        return new SimpleDateFormat(" d" + nth + " MMM yyyy").format(calendar.getTime());
    }


    public static void setStatusColor(Activity activity){

        // Status bar color
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor exists only from API 21, hence the version guard; older devices
            // keep the theme's bar color.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.text_red_dark));

        }
    }

}
