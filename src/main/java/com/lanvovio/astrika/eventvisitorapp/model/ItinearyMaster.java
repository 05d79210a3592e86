/*
 * Carries a titled list of EventMaster objects, plus an id and an active flag, between Android
 * components as a Parcelable packed into one Bundle.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ItinearyMaster implements Parcelable {
    private Long itinearyId;
    private String title;
    private Boolean active;
    private ArrayList<EventMaster> event;

    /**
     * This is the only constructor, so all state comes from readFromBundle; itinearyId and active
     * stay null.
     */
    protected ItinearyMaster(Parcel in) {
        readFromBundle(in);
    }

    private void readFromBundle(Parcel parcel) {
        Bundle data = parcel.readBundle();
        // Set before the list is read so that each EventMaster inside it can be rebuilt with this
        // app's classes.
        data.setClassLoader(getClass().getClassLoader());
        if (data != null) {
            title = data.getString("title");
            // getParcelableArrayList returns null if the key is missing or the list was put as
            // null.
            event = data.getParcelableArrayList("event");
        }
    }

    public static final Creator<ItinearyMaster> CREATOR = new Creator<ItinearyMaster>() {
        @Override
        public ItinearyMaster createFromParcel(Parcel in) {
            return new ItinearyMaster(in);
        }

        @Override
        public ItinearyMaster[] newArray(int size) {
            return new ItinearyMaster[size];
        }
    };

    public Long getId() {
        return itinearyId;
    }

    public void setId(Long itinearyId) {
        this.itinearyId = itinearyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }


    public ArrayList<EventMaster> getEvent() {
        return event;
    }

    public void setEvent(ArrayList<EventMaster> event) {
        this.event = event;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle data = new Bundle();
        data.putString("title", title);
        // Only the title and the event list are written, and each EventMaster uses its own
        // Parcelable code. itinearyId and active have no key.
        data.putParcelableArrayList("event", event);
        parcel.writeBundle(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
