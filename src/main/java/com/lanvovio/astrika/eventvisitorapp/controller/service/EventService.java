/*
 * Declares the Retrofit calls for event data. Each one posts a form to the same EventConstant.AUTH
 * path, names the server operation in its url field and sends the session token. Only
 * getEventDetail is decoded into a model, EventMaster, and the rest hand back the raw ResponseBody
 * for the caller to parse.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.model.EventMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EventService {
    /**
     * userId goes out as a String here, while getTicketList and getFeedbackList take it as a long;
     * both end up as plain text in the form.
     */
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getEventList(@Field("userId") String userId, @Field("url") String url, @Field("token") String token);

    /**
     * Decoded by the Retrofit converter, so a body that cannot be read as EventMaster fails the
     * call.
     */
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<EventMaster> getEventDetail(@Field("url") String url, @Field("eventId") long eventId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getDeligateList(@Field("url") String url, @Field("eventId") long eventId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getTicketList(@Field("url") String url, @Field("eventId") long eventId,
                                     @Field("userId") long userId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getFeedbackList(@Field("url") String url, @Field("eventId") long eventId,
                                       @Field("userId") long userId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getHelpAndSupport(@Field("url") String url, @Field("eventId") long eventId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getItinearyList(@Field("url") String url, @Field("eventId") long eventId, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getThingsToDoList(@Field("url") String url, @Field("eventId") long eventId, @Field("token") String token);
}
