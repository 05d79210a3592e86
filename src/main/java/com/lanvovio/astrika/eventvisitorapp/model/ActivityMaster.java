/*
 * Holds one scheduled activity (title, description, venue, active and scan flags, start, end and
 * day, an optional reminder and a profile image) and carries it between Android components as a
 * Parcelable. writeToParcel packs every field into one Bundle and writes that Bundle. CREATOR
 * rebuilds an instance through the protected constructor, which reads the Bundle back by the same
 * keys, so the two methods must keep matching key names. compareTo orders activities by start
 * time.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ActivityMaster implements Parcelable, Comparable<ActivityMaster> {

    private Long activityId;
    private boolean active;
    private String title;
    private Date fromTime;
    private Date toTime;
    private Date activityDate;
    private String description;
    private String venue;
    /**
     * Package-private, unlike the other fields, and carried through the parcel as a nested
     * Parcelable.
     */
    ImageMaster profileImage;
    private boolean scan;
    private Date reminder;

    public ImageMaster getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ImageMaster profileImage) {
        this.profileImage = profileImage;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getFromTime() {
        return fromTime;
    }

    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    public Date getToTime() {
        return toTime;
    }

    public void setToTime(Date toTime) {
        this.toTime = toTime;
    }

    public Date getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(Date activityDate) {
        this.activityDate = activityDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isScan() {
        return scan;
    }

    public void setScan(boolean scan) {
        this.scan = scan;
    }

    public Date getReminder() {
        return reminder;
    }

    public void setReminder(Date reminder) {
        this.reminder = reminder;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    @Override
    public int describeContents() {

        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields travel inside a single bundle
        Bundle bundle = new Bundle();


        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("venue", venue);
        // putLong takes a primitive, so activityId is unboxed here. It must be non-null when
        // parcelling.
        bundle.putLong("activityId", activityId);
        bundle.putBoolean("active",active);
        bundle.putBoolean("scan",scan);
        // The three dates are stored as epoch milliseconds and must be non-null, because getTime()
        // is called on each without a check.
        bundle.putLong("fromTime",fromTime.getTime());
        bundle.putLong("toTime",toTime.getTime());
        bundle.putLong("activityDate",activityDate.getTime());
        bundle.putParcelable("profileImage",profileImage);
        // The reminder is optional. When it is null, the key is left out and readFromBundle sees 0
        // for it.
        if(reminder!=null)
            bundle.putLong("reminder",reminder.getTime());

        dest.writeBundle(bundle);
    }

    public static final Creator<ActivityMaster> CREATOR = new Creator<ActivityMaster>() {
        @Override
        public ActivityMaster createFromParcel(Parcel p) {
                return new ActivityMaster(p);
        }

        @Override
        public ActivityMaster[] newArray(int size) {
            return new ActivityMaster[size];
        }


    };

    protected ActivityMaster(Parcel p){
        readFromBundle(p);
    }


    public void readFromBundle(Parcel p){


        Bundle data = p.readBundle();
        // The class loader lets getParcelable rebuild the nested ImageMaster.
        data.setClassLoader(getClass().getClassLoader());

        if(data!=null) {
            title = data.getString("title");
            description = data.getString("description");
            venue = data.getString("venue");
            activityId = data.getLong("activityId");
            active  = data.getBoolean("active");
            scan = data.getBoolean("scan");
            profileImage = data.getParcelable("profileImage");
            // Each date is rebuilt from its stored millis. For example, a stored 3600000 gives a
            // Date one hour past the epoch.
            fromTime = new Date(data.getLong("fromTime"));
            toTime = new Date(data.getLong("toTime"));
            activityDate = new Date(data.getLong("activityDate"));
            // getLong returns 0 for a missing key, so an absent reminder stays null. A reminder
            // set exactly at the epoch also reads back as null.
            if(data.getLong("reminder")!=0)
                reminder = new Date(data.getLong("reminder"));
        }
    }

    @Override
    public int compareTo(ActivityMaster activityMaster) {
        // Orders activities by ascending start millis. A start of 1000 against 2000 gives a
        // negative result, so the first one sorts earlier. Both fromTime values must be non-null.
        return Long.valueOf(this.getFromTime().getTime()).compareTo(Long.valueOf(activityMaster.getFromTime().getTime()));
    }
}
