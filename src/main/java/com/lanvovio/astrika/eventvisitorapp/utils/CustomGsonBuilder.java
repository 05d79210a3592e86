/*
 * Supplies a GsonBuilder set up so that java.util.Date values are sent as epoch milliseconds. When
 * reading, a Date can come either from a bare number or from an object with a "millis" field.
 * Callers add their own settings and call create(), as EventConstant.buildRetrofit does.
 */
package com.lanvovio.astrika.eventvisitorapp.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomGsonBuilder {

    public static GsonBuilder getInstance(){

        // Writes a Date as a JSON number of milliseconds since the epoch, so an instant one second
        // after the epoch becomes 1000.
        JsonSerializer<Date> ser = new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
                return src == null ? null : new JsonPrimitive(src.getTime());
            }

        };
        JsonDeserializer<Date> deser = new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException  {

                // Object form: the Gson tree is turned back into text and parsed again with
                // org.json so that optLong can read "millis". optLong gives 0 when that key is
                // absent, which yields the epoch instant.
                if (json.isJsonObject()){
                    JSONObject jsonObject=null;
                    try {
                        jsonObject = new JSONObject(json.getAsJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return json == null ? null : new Date(jsonObject.optLong("millis"));
                }else {
                    // Number form: the primitive is read directly as milliseconds.
                    return json == null ? null : new Date(json.getAsLong());
                }

            }
        };

        return  new GsonBuilder()
                .registerTypeAdapter(Date.class, ser)
                .registerTypeAdapter(Date.class, deser);


    }
}
