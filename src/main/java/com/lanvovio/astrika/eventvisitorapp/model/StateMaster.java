/*
 * Models a state with an id, a name, its country and an active flag that starts as true. It is
 * passed between Android components as a Parcelable: writeToParcel puts the id, name and active
 * flag into one Bundle, and readFromBundle, called by the Parcel constructor that CREATOR uses,
 * reads them back. The country is not written to the Bundle, so a StateMaster rebuilt from a
 * Parcel has a null country.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class StateMaster implements Parcelable {
    private Long stateId;

    private String stateName;


    private CountryMaster country;

    /**
     * New states count as active unless setActive(false) is called.
     */
    private boolean active=true;


    public StateMaster() {
    }

    protected StateMaster(Parcel in) {
        // The field initializer sets active to true first; the value read from the Bundle then
        // replaces it.
        readFromBundle(in);
    }

    /**
     * Leaves stateId null so the record reads as not yet saved.
     */
    public StateMaster(String stateName, CountryMaster country) {
        this.stateName = stateName;
        this.country = country;
    }

    public Long getStateId() {
        return stateId;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public CountryMaster getCountry() {
        return country;
    }

    public void setCountry(CountryMaster country) {
        this.country = country;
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
        Bundle b = new Bundle();
        // stateId is written only when set, so an unset id stays null after the round trip.
        if (stateId != null)
            b.putLong("stateId", stateId);
        b.putString("stateName", stateName);
        // Active is always written, so a state set inactive stays inactive after the round trip.
        b.putBoolean("active", active);
        dest.writeBundle(b);
    }

    private void readFromBundle(Parcel in) {
        Bundle b = in.readBundle();
        ClassLoader classLoader = getClass().getClassLoader();
        b.setClassLoader(classLoader);
        if (b != null) {
            // A missing key means the id was null on write, so stateId stays null instead of
            // becoming 0.
            if (b.containsKey("stateId"))
                stateId = b.getLong("stateId");
            stateName = b.getString("stateName");
            active = b.getBoolean("active");
        }
    }

    public static final Creator<StateMaster> CREATOR = new Creator<StateMaster>() {
        @Override
        public StateMaster createFromParcel(Parcel in) {
            return new StateMaster(in);
        }

        @Override
        public StateMaster[] newArray(int size) {
            return new StateMaster[size];
        }
    };
}
