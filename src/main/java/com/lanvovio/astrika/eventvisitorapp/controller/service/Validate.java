/*
 * Declares checks of an email address and a mobile number, each posted to its own path and
 * returning the raw body; only validateEmail sends a token.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Validate {
    @FormUrlEncoded
    @POST(EventConstant.EMAIL_VERIFICATION)
    Call<ResponseBody> validateEmail(@Field("emailId") String email, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.MOBILE_VERIFICATION)
    Call<ResponseBody> validateMobile(@Field("mobile") String mobile);
}
