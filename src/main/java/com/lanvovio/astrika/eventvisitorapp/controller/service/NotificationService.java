/*
 * Declares one call that posts the caller's map as form fields to EventConstant.AUTH and returns
 * the raw body; the map supplies every field, including any url or token.
 */
package com.lanvovio.astrika.eventvisitorapp.controller.service;

import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotificationService {
    @FormUrlEncoded
    @POST(EventConstant.AUTH)
    Call<ResponseBody> getNotificationList(@FieldMap HashMap<String, String> map);
}
