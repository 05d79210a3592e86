/*
 * Carries an information page's id, title and path between Android components as a Parcelable
 * packed into one Bundle, and also keeps an active flag that the Bundle does not include.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class InformationPageMaster implements Parcelable {
    private Long informationId;
    private String title;
    private String absolutePath;
    private boolean active;

    /**
     * This is the only constructor, so outside the package and its subclasses, instances come only
     * from a Parcel through CREATOR.
     */
    protected InformationPageMaster(Parcel in) {
        readFromBundle(in);
    }

    private void readFromBundle(Parcel parcel) {
        Bundle data = parcel.readBundle();
        data.setClassLoader(getClass().getClassLoader());
        if (data != null) {
            // getLong returns 0 for a missing key, so a Bundle without informationId gives an id
            // of 0, not null.
            informationId = data.getLong("informationId");
            title = data.getString("title");
            absolutePath = data.getString("absolutePath");
        }
    }

    public static final Creator<InformationPageMaster> CREATOR = new Creator<InformationPageMaster>() {
        @Override
        public InformationPageMaster createFromParcel(Parcel in) {
            return new InformationPageMaster(in);
        }

        @Override
        public InformationPageMaster[] newArray(int size) {
            return new InformationPageMaster[size];
        }
    };

    public Long getId() {
        return informationId;
    }

    public void setId(Long informationId) {
        this.informationId = informationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle data = new Bundle();
        // putLong takes a primitive, so informationId must be non-null here or unboxing throws
        // NullPointerException. active has no key and reads back as false.
        data.putLong("informationId", informationId);
        data.putString("title", title);
        data.putString("absolutePath", absolutePath);
        parcel.writeBundle(data);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents.
        return 0;
    }
}
