/*
 * Holds one do's-and-don'ts entry: id, active flag, title, description, a profile image and the
 * event it belongs to. It is parcelled as one Bundle, with the image and event nested as
 * Parcelables. CREATOR builds instances through the protected constructor, which calls
 * readFromBundle with the same keys. That method is public, so it can also refill an existing
 * instance from a parcel.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DosAndDonts implements Parcelable {

    private Long dosDontsId;
    private boolean active;
    /**
     * Both references are nested Parcelables, so ImageMaster and EventMaster must also implement
     * Parcelable.
     */
    private ImageMaster profileImage;
    private EventMaster event;
    private String title;
    private String description;

    public Long getDosDontsId() {
        return dosDontsId;
    }

    public void setDosDontsId(Long dosDontsId) {
        this.dosDontsId = dosDontsId;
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

    @Override
    public int describeContents() {

        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        // dosDontsId is written only when set, so an unset id stays null.
        if(dosDontsId!=null)
            bundle.putLong("dosDontsId", dosDontsId);
        bundle.putBoolean("active", active);
        // putParcelable writes the image and event in full inside this entry's Bundle.
        bundle.putParcelable("profileImage", profileImage);
        bundle.putParcelable("event", event);
        bundle.putString("title", title);
        bundle.putString("description", description);
        dest.writeBundle(bundle);
    }

    public static final Creator<DosAndDonts> CREATOR = new Creator<DosAndDonts>() {
        @Override
        public DosAndDonts createFromParcel(Parcel p) {
            return new DosAndDonts(p);
        }

        @Override
        public DosAndDonts[] newArray(int size) {
            return new DosAndDonts[size];
        }


    };

    protected DosAndDonts(Parcel p){
        readFromBundle(p);
    }


    /**
     * Reads the next Bundle from the parcel, so it must be called at the position where
     * writeToParcel wrote one.
     */
    public void readFromBundle(Parcel p){


        Bundle data = p.readBundle();
        // The class loader is needed so the nested ImageMaster and EventMaster can be rebuilt.
        data.setClassLoader(getClass().getClassLoader());

        if(data!=null) {
            // A missing key leaves dosDontsId null instead of 0, matching the conditional write.
            if(data.containsKey("dosDontsId"))
                dosDontsId = data.getLong("dosDontsId");
            active  = data.getBoolean("active");
            profileImage = data.getParcelable("profileImage");
            event = data.getParcelable("event");
            title = data.getString("title");
            description = data.getString("description");
        }
    }


}
