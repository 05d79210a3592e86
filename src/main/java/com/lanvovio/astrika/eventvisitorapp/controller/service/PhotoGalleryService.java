/*
 * Declares the gallery calls, each posted to EventConstant.AUTH with the operation in url and the
 * session token, and each returning the raw body.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PhotoGalleryService {
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> viewGallery(@Field("url") String url, @Field("eventId") long eventId, @Field("token") String token);

    /**
     * like is written in its string form, so the server receives "true" or "false"; the same call
     * both likes and unlikes.
     */
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> likeUnlikeImage(@Field("url") String url, @Field("userId") long userId, @Field("imageId") long imageId,
                                       @Field("like") boolean like, @Field("token") String token);

    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getLikeImageStatus(@Field("url") String url, @Field("eventId") long eventId, @Field("imageId") long imageId,
                                          @Field("userId") long userId, @Field("token") String token);
}
