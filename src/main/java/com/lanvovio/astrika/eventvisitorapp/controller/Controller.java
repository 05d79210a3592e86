/*
 * Gathers the app's server calls behind one shared object: each request method builds a Retrofit
 * service through EventConstant.buildRetrofit, fills in the request values and hands the caller's
 * Callback to enqueue, so results arrive asynchronously rather than as return values. Most
 * requests attach the session token, which getToken reads from MemberDatabaseHandler using the
 * context stored by getInstance, so getInstance must run before any other call, including the
 * static upload helpers. Map-based requests put their fields, plus an endpoint name under the key
 * "url", into a HashMap of strings. File uploads skip Retrofit and go through HttpPoster with a
 * list of FileField entries.
 */
package com.lanvovio.astrika.eventvisitorapp.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.lanvovio.astrika.eventvisitorapp.controller.service.EventService;
import com.lanvovio.astrika.eventvisitorapp.controller.service.LocationService;
import com.lanvovio.astrika.eventvisitorapp.controller.service.LoginService;
import com.lanvovio.astrika.eventvisitorapp.controller.service.NotificationService;
import com.lanvovio.astrika.eventvisitorapp.controller.service.PhotoGalleryService;
import com.lanvovio.astrika.eventvisitorapp.controller.service.ProfileService;
import com.lanvovio.astrika.eventvisitorapp.controller.service.RegisterService;
import com.lanvovio.astrika.eventvisitorapp.controller.service.Validate;
import com.lanvovio.astrika.eventvisitorapp.database.MemberDatabaseHandler;
import com.lanvovio.astrika.eventvisitorapp.model.CityMaster;
import com.lanvovio.astrika.eventvisitorapp.model.EventMaster;
import com.lanvovio.astrika.eventvisitorapp.model.EventUserFeedback;
import com.lanvovio.astrika.eventvisitorapp.model.StateMaster;
import com.lanvovio.astrika.eventvisitorapp.model.UserToken;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.uploadFile.FileField;
import com.lanvovio.astrika.eventvisitorapp.utils.uploadFile.HttpConfiguration;
import com.lanvovio.astrika.eventvisitorapp.utils.uploadFile.HttpListener;
import com.lanvovio.astrika.eventvisitorapp.utils.uploadFile.HttpPoster;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Callback;

public class Controller {
    /**
     * Created eagerly, once; every getInstance call returns this same object, so the only state it
     * carries is the shared static context.
     */
    private static Controller instance = new Controller();
    /**
     * Static and replaced on every getInstance call, so the context of the latest caller is the
     * one getToken uses; it stays null until getInstance has run once.
     */
    private static Context mContext;

    public static Controller getInstance(Context context) {
        // The application's context is kept, so no screen is held after it is gone.
        mContext = context.getApplicationContext();
        return instance;
    }

    /**
     * Opens a new MemberDatabaseHandler on each call instead of caching the token, so a token
     * stored or cleared after login is picked up by the next request; relies on mContext having
     * been set by getInstance.
     */
    private static String getToken() {
        MemberDatabaseHandler memberDatabaseHelper = new MemberDatabaseHandler(mContext);
        return memberDatabaseHelper.getToken();
    }

    /**
     * The only request here guarded by a connectivity check: when offline, isConnectedToInternet
     * shows a toast and returns false, nothing is enqueued and the callback is never invoked, so
     * the caller must not wait on it. The fixed strings are sent unchanged alongside the
     * credentials.
     */
    public void login(String userName, String password, String deviceKey, retrofit2.Callback<ResponseBody> callback) {
        if (isConnectedToInternet(mContext))
            EventConstant.buildRetrofit(true).
                    create(LoginService.class).
                    login(userName, password, "ANDROID",
                            "AndroidLogin", deviceKey, "visitor", "1")
                    .enqueue(callback);
    }

    /**
     * Sends no token, so it can run before any token has been stored; with no connectivity check,
     * a network error reaches the callback's onFailure instead.
     */
    public void forgotPassword(String mobile, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(LoginService.class).
                forgotPass(mobile, "ANDROID")
                .enqueue(callback);
    }

    public void changePassword(String mobile, String newPassword, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(LoginService.class).
                changePass(mobile, newPassword, "ANDROID")
                .enqueue(callback);
    }

    public void verifyMobile(String mobile, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(RegisterService.class).
                verifyMobile(mobile)
                .enqueue(callback);
    }

    /**
     * The response is parsed into a UserToken rather than handed back as a raw ResponseBody, and
     * isagreed is passed as a boolean, not a string.
     */
    public void registerUser(String firstName, String lastName, String email, String mobile, String password, String otp, String deviceKey, boolean isagreed, retrofit2.Callback<UserToken> callback) {
        EventConstant.buildRetrofit(true).
                create(RegisterService.class).
                registerUser(firstName, lastName, email, mobile, password, deviceKey, "1", isagreed)
                .enqueue(callback);

    }

    public void eventList(String userId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(EventService.class).
                getEventList(userId, "eventList", getToken())
                .enqueue(callback);
    }

    /**
     * Numbers become strings by concatenation, e.g. start 0 and end 20 are sent as "0" and "20"; a
     * null userId is sent as the text "null" rather than failing here.
     */
    public void notificationList(int start, int end, Long userId, retrofit2.Callback<ResponseBody> callback) {
        NotificationService service = EventConstant.buildRetrofit(true)
                .create(NotificationService.class);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("userId", userId + "");
        dataMap.put("start", start + "");
        dataMap.put("end", end + "");
        dataMap.put("url", "NotificationList");
        dataMap.put("token", getToken());
        service
                .getNotificationList(dataMap)
                .enqueue(callback);
    }

    /**
     * The response is parsed straight into an EventMaster, so the callback receives a typed
     * object.
     */
    public void getDetailEvent(long eventId, retrofit2.Callback<EventMaster> callback) {
        EventConstant.buildRetrofit(false).
                create(EventService.class)
                .getEventDetail("viewEvent", eventId, getToken())
                .enqueue(callback);
    }

    /**
     * Puts the token into the caller's own map, so that map is changed by this call, then attaches
     * the image under the field name "image" only when a path is given, and posts to SERVER_VAL +
     * AUTH through HttpPoster. The method always returns null, so its return value carries no
     * response. Being static, it still depends on getInstance having set the context for getToken;
     * a malformed server address makes new URL throw.
     */
    public static JSONObject uploadDataWithImage(String imagePath, HashMap<String, String> dataMap, HttpListener resultModelHttpListener) throws Exception {
        dataMap.put("token", getToken());
        ArrayList<FileField> assets = new ArrayList<FileField>();
        if (imagePath != null) {
            File selectedFile = new File(imagePath);
            assets.add(new FileField(selectedFile, "image"));
        }

        URL url = new URL(EventConstant.SERVER_VAL + EventConstant.AUTH);
        HttpConfiguration configuration = new HttpConfiguration(url, dataMap, assets, resultModelHttpListener, null, 150000, 100000);
        HttpPoster hp = new HttpPoster();
        hp.execute(configuration);
        return null;
    }

    /**
     * Works like uploadDataWithImage but takes a File directly; a document is also sent under the
     * field name "image", so both uploads reach the server in the same shape. A null file posts
     * only the map.
     */
    public static JSONObject uploadDocument(File f, HashMap<String, String> dataMap, HttpListener resultModelHttpListener) throws Exception {
        dataMap.put("token", getToken());
        ArrayList<FileField> assets = new ArrayList<FileField>();
        if (f != null) {
            assets.add(new FileField(f, "image"));
        }
        URL url = new URL(EventConstant.SERVER_VAL + EventConstant.AUTH);
        HttpConfiguration configuration = new HttpConfiguration(url, dataMap, assets, resultModelHttpListener, null, 150000, 100000);
        HttpPoster hp = new HttpPoster();
        hp.execute(configuration);
        return null;
    }

    /**
     * The caller supplies the action string, so one method can serve different lists of the same
     * request shape.
     */
    public void delegateList(String action, long eventId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false).
                create(EventService.class).
                getDeligateList(action, eventId, getToken())
                .enqueue(callback);
    }

    public void ticketList(String action, long eventId, long userId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false).
                create(EventService.class).
                getTicketList(action, eventId, userId, getToken())
                .enqueue(callback);
    }

    public void getFeedbackList(String action, long eventId, long userId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false).
                create(EventService.class).
                getFeedbackList(action, eventId, userId, getToken())
                .enqueue(callback);
    }

    /**
     * Builds exactly the same request as ticketList through getTicketList; only the action string
     * the caller passes differs.
     */
    public void specialDocumentList(String action, long eventId, long userId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false).
                create(EventService.class).
                getTicketList(action, eventId, userId, getToken())
                .enqueue(callback);
    }

    /**
     * isRegistration goes out as a string, so callers must pass the exact text the server expects.
     */
    public void verifyOtp(String mobileNo, String otp, String isRegistration, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).create(LoginService.class)
                .verifyOTP(mobileNo, otp, isRegistration)
                .enqueue(callback);
    }

    public void helpAndSupport(long eventId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false)
                .create(EventService.class)
                .getHelpAndSupport("emergencyContact", eventId, getToken())
                .enqueue(callback);
    }

    public void viewGalleryImages(long eventId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false)
                .create(PhotoGalleryService.class)
                .viewGallery("ViewGallery", eventId, getToken())
                .enqueue(callback);
    }

    /**
     * Needs the token and the old password, unlike changePassword, which works by mobile number
     * alone; confirmPassword is sent to the server, not compared with newPassword here.
     */
    public void changePasswordWithOld(String userId, String oldPassword, String newPassword, String confirmPassword, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true)
                .create(ProfileService.class)
                .changePass("ChangePassword", userId, oldPassword, newPassword, confirmPassword, getToken())
                .enqueue(callback);
    }

    public void viewProfile(Long userId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(ProfileService.class).
                viewProfile("ViewProfile", userId, getToken())
                .enqueue(callback);
    }

    /**
     * Always returns true as soon as the request is enqueued; the boolean says nothing about the
     * server's answer, which arrives later through the callback.
     */
    public boolean getData(long userId, String action, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(ProfileService.class).
                getData(userId, action, getToken())
                .enqueue(callback);
        return true;
    }

    /**
     * The callback gets a typed list of StateMaster, parsed by Retrofit.
     */
    public void getStateList(retrofit2.Callback<ArrayList<StateMaster>> callback) {
        EventConstant.buildRetrofit(true).
                create(LocationService.class).
                stateList("SearchStateByCountry", "3", getToken())
                .enqueue(callback);
    }

    /**
     * stateId is converted to text, e.g. 14 is sent as "14".
     */
    public void getcityList(long stateId, retrofit2.Callback<ArrayList<CityMaster>> callback) {
        EventConstant.buildRetrofit(true).
                create(LocationService.class).
                cityList("citybystate", stateId + "", getToken())
                .enqueue(callback);
    }

    /**
     * Latitude and longitude are passed on as the strings given, with no parsing or range check; a
     * null userId becomes the text "null".
     */
    public void sosCall(Long userId, String latitude, String longitude, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(LocationService.class).
                sosCall("SOSCall", userId + "", latitude, longitude, getToken())
                .enqueue(callback);
    }

    /**
     * Forwards every profile field by position, so the order must match ProfileService.updateUser
     * exactly; swapping two String arguments would still compile but send values under the wrong
     * fields. getToken() + "" sends the text "null" when no token is stored.
     */
    public void updateUser(String firstName, String lastName, String emailId, String mobile, String travelContact, String addressLine1, String addressLine2, String designation, Long stateId, Long cityId, String pincode, String birthdayDate, String anniversaryDate, String gender, String maritalStatus, String alcohol, String jain, String nonveg, String smoking, String url, Long userId, String bloodGroup, String facebookLink, String twitterLink, String linkedInLink, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(true).
                create(ProfileService.class).
                updateUser(firstName, lastName, emailId, mobile, travelContact, addressLine1, addressLine2, designation, stateId, cityId, pincode, birthdayDate, anniversaryDate, gender, maritalStatus, alcohol, jain, nonveg, smoking, url, userId, bloodGroup, facebookLink, twitterLink, linkedInLink, getToken() + "")
                .enqueue(callback);
    }

    public void getItineary(long eventId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false).
                create(EventService.class).
                getItinearyList("ActivityList", eventId, getToken())
                .enqueue(callback);
    }

    public void likeUnlikeImage(long userId, long imageId, boolean likeUnlike, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false)
                .create(PhotoGalleryService.class)
                .likeUnlikeImage("Like", userId, imageId, likeUnlike, getToken())
                .enqueue(callback);
    }

    /**
     * Arguments reach the service in the order eventId, imageId, userId, which differs from this
     * method's own parameter order.
     */
    public void getLikeImageStatus(long userId, long eventId, long imageId, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false)
                .create(PhotoGalleryService.class)
                .getLikeImageStatus("viewImage", eventId, imageId, userId, getToken())
                .enqueue(callback);
    }

    public void getThingsToDo(long eventId, String action, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false)
                .create(EventService.class).getThingsToDoList(action, eventId, getToken())
                .enqueue(callback);
    }

    /**
     * The token is concatenated with "" so a missing token is still sent as the text "null" and
     * the logout request goes out regardless.
     */
    public void logout(long userId, String devicekey, retrofit2.Callback<ResponseBody> callback) {
        LoginService loginService = EventConstant.buildRetrofit(false)
                .create(LoginService.class);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("userId", userId + "");
        dataMap.put("deviceKey", devicekey);
        dataMap.put("token", getToken() + "");
        dataMap.put("url", "Logout");
        loginService.logout(dataMap)
                .enqueue(callback);
    }

    /**
     * Only ever records acceptance, as isAgree is always "true"; the request goes through the
     * shared saveData path.
     */
    public void saveTermsAccept(long userId, retrofit2.Callback<ResponseBody> callback) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("userId", userId + "");
        dataMap.put("isAgree", "true");
        dataMap.put("url", "Termsofuse");
        dataMap.put("token", getToken() + "");
        saveData(dataMap, callback);
    }

    /**
     * Each of the five ratings is turned into text, e.g. a rating of 4 is sent as "4";
     * eventUserFeedback must not be null, or the first getter call throws before anything is sent.
     * Unlike saveTermsAccept, it posts through saveFeedbackData.
     */
    public void saveFeedback(long userId, long eventId, EventUserFeedback eventUserFeedback, retrofit2.Callback<ResponseBody> callback) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("userId", userId + "");
        dataMap.put("eventId", eventId + "");
        dataMap.put("field1Rating", eventUserFeedback.getField1Rating() + "");
        dataMap.put("field2Rating", eventUserFeedback.getField2Rating() + "");
        dataMap.put("field3Rating", eventUserFeedback.getField3Rating() + "");
        dataMap.put("field4Rating", eventUserFeedback.getField4Rating() + "");
        dataMap.put("field5Rating", eventUserFeedback.getField5Rating() + "");
        dataMap.put("url", "/SaveUserFeedback");
        dataMap.put("token", getToken() + "");
        EventConstant.buildRetrofit(false)
                .create(LoginService.class)
                .saveFeedbackData(dataMap)
                .enqueue(callback);
    }

    /**
     * Generic map post reused by saveTermsAccept; the map already carries its own endpoint name
     * under "url" and the token.
     */
    private void saveData(HashMap<String, String> dataMap, retrofit2.Callback<ResponseBody> callback) {
        EventConstant.buildRetrofit(false)
                .create(LoginService.class)
                .saveData(dataMap)
                .enqueue(callback);
    }

    public void sendToken(String fcmToken, long userId) {

    }

    /**
     * Email checks send the token and mobile checks do not; both go through the same Validate
     * service instance.
     */
    public void validate(String fieldValue, boolean isValidEmail, retrofit2.Callback<ResponseBody> callback) {
        Validate service = EventConstant.buildRetrofit(true).
                create(Validate.class);
        if (isValidEmail)
            service.validateEmail(fieldValue, getToken())
                    .enqueue(callback);
        else service.validateMobile(fieldValue)
                .enqueue(callback);
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, and the null check covers
     * that case. On false it also shows a toast as a side effect, so it should be called from the
     * main thread.
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            Toast.makeText(context, "Please check you internet conection", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
