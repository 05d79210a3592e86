/*
 * Declares the Retrofit calls for places and the emergency alert, all posted to EventConstant.AUTH
 * with the operation in url and the session token. stateList and cityList are decoded straight
 * into lists of models. sosCall sends the coordinates as strings, so the caller chooses their
 * formatting, and it returns the raw body.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.model.CityMaster;
import com.lanvovio.astrika.eventvisitorapp.model.StateMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LocationService {
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ArrayList<StateMaster>> stateList(@Field("url") String url, @Field("countryId") String countryId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ArrayList<CityMaster>> cityList(@Field("url") String url, @Field("stateId") String stateId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> sosCall(@Field("url") String url, @Field("userId") String userId, @Field("latitude") String latitude,
                               @Field("longitude") String longitude, @Field("token") String token);
}
