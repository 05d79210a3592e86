/*
 * Holds one place record (id, active flag, profile image, title, description and owning event) and
 * passes it between Android components as a Parcelable. writeToParcel packs every field into one
 * Bundle under fixed string keys. readFromBundle is called by the Parcel constructor that CREATOR
 * uses, and reads the same keys back, so the key names in both methods must stay identical. The
 * image and event objects travel as nested Parcelables inside that Bundle.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PlaceMaster implements Parcelable {

    private Long placeId;
    private boolean active;

    private ImageMaster profileImage;

    private String title;

    private String description;
    private EventMaster event;

    public Long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ImageMaster getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ImageMaster profileImage) {
        this.profileImage = profileImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EventMaster getEvent() {
        return event;
    }

    public void setEvent(EventMaster event) {
        this.event = event;
    }

    /**
     * Used only through CREATOR; every field is filled from the single Bundle that writeToParcel
     * wrote.
     */
    protected PlaceMaster(Parcel in) {
        readFromBundle(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        // The id is put only when set, so a place with no id yet reads back with placeId still
        // null rather than 0.
        if (placeId != null)
            b.putLong("placeId", placeId);
        b.putBoolean("active", active);
        // The image and event are stored as nested Parcelables and must be read back with a class
        // loader that can find their classes.
        b.putParcelable("profileImage",profileImage);
        b.putParcelable("event",event);
        b.putString("title",title);
        b.putString("description",description);
        dest.writeBundle(b);
    }

    public void readFromBundle(Parcel in) {
        Bundle b = in.readBundle();
        ClassLoader classLoader = getClass().getClassLoader();

        // Nested Parcelables such as the profile image and event can only be rebuilt if the Bundle
        // uses this app's class loader.
        b.setClassLoader(classLoader);
        if (b != null) {
            // Without this check, getLong would turn a missing id into 0 and make an unsaved place
            // look saved.
            if (b.containsKey("placeId"))
                placeId = b.getLong("placeId");
            // A missing "active" key reads as false.
            active = b.getBoolean("active");
            profileImage = b.getParcelable("profileImage");
            event = b.getParcelable("event");
            title = b.getString("title");
            description = b.getString("description");

        }
    }

    public static final Creator<PlaceMaster> CREATOR = new Creator<PlaceMaster>() {
        @Override
        public PlaceMaster createFromParcel(Parcel in) {
            return new PlaceMaster(in);
        }

        @Override
        public PlaceMaster[] newArray(int size) {
            return new PlaceMaster[size];
        }
    };

}
