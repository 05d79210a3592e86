/*
 * Declares the sign-in and account calls. login and the three map-based calls post to
 * EventConstant.AUTH. forgotPass, changePass and verifyOTP each post to their own path and send
 * neither url nor token. Every call returns the raw ResponseBody.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * Unlike the map-based calls, this sends no token field, only the credentials, device details
     * and user type.
     */
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> login(@Field("loginId") String userName, @Field("password") String password,
                             @Field("deviceType") String deviceType, @Field("url") String url,
                             @Field("deviceKey") String deviceKey, @Field("userType") String userType,
                             @Field("device") String device);

    @FormUrlEncoded
    @POST(EventConstant.FORGOT_PASSWORD)
    Call<ResponseBody> forgotPass(@Field("mobile") String mobile, @Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST(EventConstant.RESET_PASSWORD)
    Call<ResponseBody> changePass(@Field("mobile") String mobile, @Field("password") String newPassword,
                                  @Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST(EventConstant.VERIFY_OTP)
    Call<ResponseBody> verifyOTP(@Field("mobile") String mobileNo, @Field("otp") String otp,
                                 @Field("isRegistration") String isRegistration);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> logout(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> saveFeedbackData(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> saveData(@FieldMap HashMap<String, String> map);
}
