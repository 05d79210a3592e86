/*
 * Holds one review of an event: the review id, the comment text, the reviewing user, an active
 * flag and the event. It is sent between Android components as a Parcelable. writeToParcel stores
 * every field in one Bundle, and the Parcel constructor used by CREATOR restores it through
 * readFromBundle, reading the same keys. getId/setId and getReviewId/setReviewId read and write
 * the same reviewId field.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ReviewMaster implements Parcelable {
    private Long reviewId;
    private String comment;
    private User user;
    private boolean active;
    private EventMaster event;


    protected ReviewMaster(Parcel in) {
        // writeToParcel stores everything in a single bundle
        readFromBundle(in);
    }

    private void readFromBundle(Parcel in) {
        Bundle b = in.readBundle();
        ClassLoader classLoader = getClass().getClassLoader();
        // User and EventMaster come back as nested Parcelables, so the Bundle needs this app's
        // class loader to rebuild them.
        b.setClassLoader(classLoader);
        if (b != null) {
            // The key is absent when the id was null on write, which leaves reviewId null instead
            // of 0.
            if (b.containsKey("reviewId"))
                reviewId = b.getLong("reviewId");
            comment = b.getString("comment");
            user = b.getParcelable("user");
            active = b.getBoolean("active");
            event = b.getParcelable("event");
        }
    }

    public static final Creator<ReviewMaster> CREATOR = new Creator<ReviewMaster>() {
        @Override
        public ReviewMaster createFromParcel(Parcel in) {
            return new ReviewMaster(in);
        }

        @Override
        public ReviewMaster[] newArray(int size) {
            return new ReviewMaster[size];
        }
    };

    /**
     * Alias for getReviewId; both return the same field.
     */
    public Long getId() {
        return reviewId;
    }

    public void setId(Long lid) {
        reviewId = lid;
    }

    public String getComment() {

        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public EventMaster getEvent() {
        return event;
    }

    public void setEvent(EventMaster event) {
        this.event = event;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        // The id is skipped when null because a Bundle long cannot hold null; readFromBundle
        // relies on the key being absent.
        if (reviewId != null)
            b.putLong("reviewId", reviewId);
        b.putString("comment", comment);
        b.putParcelable("user", user);
        b.putBoolean("active", active);
       b.putParcelable("event", event);
        dest.writeBundle(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
