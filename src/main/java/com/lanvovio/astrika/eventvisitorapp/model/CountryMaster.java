/*
 * Holds a country's id, name, active flag, timezone and a combined name-and-timezone label, and
 * passes it between Android components as a Parcelable. writeToParcel stores every field under its
 * own key in one Bundle. CREATOR calls the protected constructor, which reads the same keys back
 * through readFromBundle.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CountryMaster implements Parcelable {
    private Long countryId;
    private String countryName;
    /**
     * Defaults to true for instances made with either public constructor. The parcel path
     * overwrites it with the stored value.
     */
    private boolean active = true;
    String timezone;
    String countryNameTimezone;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getCountryNameTimezone() {
        return countryNameTimezone;
    }

    public void setCountryNameTimezone(String countryNameTimezone) {
        this.countryNameTimezone = countryNameTimezone;
    }

    private void readFromBundle(Parcel p) {
        Bundle data = p.readBundle();
        // The class loader is set on the Bundle before any values are read from it.
        data.setClassLoader(getClass().getClassLoader());
        if(data!=null) {
            countryId = data.getLong("countryId");
            countryName = data.getString("countryName");
            active = data.getBoolean("active");
            timezone = data.getString("timezone");
            countryNameTimezone = data.getString("countryNameTimezone");

        }
    }

    /**
     * Builds a country from its name alone, leaving id, timezone and label null and active true.
     */
    public  CountryMaster(String countryName){
        this.countryName = countryName;
    }
    public CountryMaster() {
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        // countryId is unboxed by putLong, so it must be non-null before parcelling.
        bundle.putLong("countryId",countryId);
        bundle.putString("countryName",countryName);
        bundle.putBoolean("active",active);
        bundle.putString("countryNameTimezone",countryNameTimezone);
        bundle.putString("timezone",timezone);
        dest.writeBundle(bundle);
    }

    public static final Creator<CountryMaster> CREATOR = new Creator<CountryMaster>() {
        @Override
        public CountryMaster createFromParcel(Parcel p) {
            return new CountryMaster(p);
        }

        @Override
        public CountryMaster[] newArray(int size) {
            return new CountryMaster[size];
        }


    };

    /**
     * Used only by CREATOR. All state comes from the Bundle written by writeToParcel.
     */
    protected  CountryMaster(Parcel p){
        readFromBundle(p);
    }
}
