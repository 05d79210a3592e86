/*
 * Carries a city's id and name, read through the getters, and parcels both through one Bundle.
 * writeToParcel and the Parcel constructor must use the same keys.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CityMaster implements Parcelable {
    private Long cityId;
    private String cityName;

    protected CityMaster(Parcel in) {
        // A null Bundle leaves both fields null, so getCityId can return null and callers that
        // unbox it must check first.
        Bundle b = in.readBundle(getClass().getClassLoader());
        if (b != null) {
            cityId = (Long) b.getSerializable("cityId");
            cityName = b.getString("cityName");
        }
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        // Stored as Serializable so that a null id survives the round trip.
        b.putSerializable("cityId", cityId);
        b.putString("cityName", cityName);
        dest.writeBundle(b);
    }

    public static final Creator<CityMaster> CREATOR = new Creator<CityMaster>() {
        @Override
        public CityMaster createFromParcel(Parcel in) {
            return new CityMaster(in);
        }

        @Override
        public CityMaster[] newArray(int size) {
            return new CityMaster[size];
        }
    };
}
