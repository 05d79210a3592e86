/*
 * Declares the two registration calls, each on its own path and without a session token.
 * registerUser is decoded into UserToken, while verifyMobile returns the raw body.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.model.UserToken;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterService {
    @FormUrlEncoded
    @POST(EventConstant.VERIFY_MOBILE_NUMBER)
    Call<ResponseBody> verifyMobile(@Field("mobile") String mobile);

    /**
     * isAgreed is sent as "true" or "false". The device key and device name travel with the new
     * account's details.
     */
    @FormUrlEncoded
    @POST(EventConstant.REGISTER_USER)
    Call<UserToken> registerUser(@Field("firstName") String firstName, @Field("lastName") String lastName,
                                 @Field("emailId") String email, @Field("mobile") String mobile,
                                 @Field("password") String password, @Field("deviceKey") String deviceKey,
                                 @Field("device") String device, @Field("isAgreed") boolean isAgreed);
}
