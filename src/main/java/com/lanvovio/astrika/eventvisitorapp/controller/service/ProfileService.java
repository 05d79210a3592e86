/*
 * Declares the profile calls: changing the password, reading the profile and writing it back. Each
 * posts to EventConstant.AUTH with the operation in url and the session token, and returns the raw
 * ResponseBody.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileService {
    /**
     * oldPassword, newPassword and confirmPassword are all sent, and nothing here checks that the
     * last two match.
     */
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> changePass(@Field("url") String url, @Field("userId") String userId,
                                  @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword,
                                  @Field("confirmPassword") String confirmPassword, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> viewProfile(@Field("url") String url, @Field("userId") Long userId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getData(@Field("userId") long userId, @Field("url") String url, @Field("token") String token);

    /**
     * Every profile field is sent in one form. stateId, cityId and userId are boxed, so a null
     * value drops them from the form as above. The dates and the yes/no preferences go as strings,
     * exactly as the caller formatted them.
     */
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> updateUser(@Field("firstName") String firstName, @Field("lastName") String lastName,
                                  @Field("emailId") String emailId, @Field("mobile") String mobile,
                                  @Field("travelContact") String travelContact, @Field("addressLine1") String addressLine1,
                                  @Field("addressLine2") String addressLine2, @Field("designation") String designation,
                                  @Field("stateId") Long stateId, @Field("cityId") Long cityId,
                                  @Field("pincode") String pincode, @Field("birthdayDate") String birthdayDate,
                                  @Field("anniversaryDate") String anniversaryDate, @Field("gender") String gender,
                                  @Field("maritalStatus") String maritalStatus, @Field("alcohol") String alcohol,
                                  @Field("jain") String jain, @Field("nonveg") String nonveg,
                                  @Field("smoking") String smoking, @Field("url") String url,
                                  @Field("userId") Long userId, @Field("bloodGroup") String bloodGroup,
                                  @Field("facebookLink") String facebookLink, @Field("twitterLink") String twitterLink,
                                  @Field("linkedInLink") String linkedInLink, @Field("token") String token);
}
