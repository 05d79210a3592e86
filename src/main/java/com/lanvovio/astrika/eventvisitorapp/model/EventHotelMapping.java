/*
 * Links an event to a hotel, with optional check-in and check-out dates and an active flag, and
 * passes the link between Android components as a Parcelable. writeToParcel puts the id, flag,
 * both linked objects and any set dates into one Bundle. The protected constructor, called by
 * CREATOR, reads them back through readFromBundle.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class EventHotelMapping implements Parcelable {
    private Long mappingId;
    private boolean active;
    private EventMaster event;
    private HotelMaster hotel;
    private Date checkIn;
    private Date checkOut;

    public Long getMappingId() {
        return mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }

    public EventMaster getEvent() {
        return event;
    }

    public void setEvent(EventMaster event) {
        this.event = event;
    }

    public HotelMaster getHotel() {
        return hotel;
    }

    public void setHotel(HotelMaster hotel) {
        this.hotel = hotel;
    }

    public Date getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(Date checkIn) {
        this.checkIn = checkIn;
    }

    public Date getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(Date checkOut) {
        this.checkOut = checkOut;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * checkIn and checkOut travel as epoch milliseconds when set; an unset date stays null.
     */
    public void readFromBundle(Parcel p){

        Bundle data = p.readBundle();
        // The class loader lets getParcelable rebuild the nested EventMaster and HotelMaster.
        data.setClassLoader(getClass().getClassLoader());

        if(data!=null) {
            // Read without a key check. The id is always written, so it is present whenever the
            // Bundle came from writeToParcel.
            mappingId = data.getLong("mappingId");
            active = data.getBoolean("active");
            event = data.getParcelable("event");
            hotel = data.getParcelable("hotel");
            // A check-in stored as 1700000000000 reads back as new Date(1700000000000), while a
            // missing key leaves checkIn null.
            if(data.containsKey("checkIn"))
                checkIn = new Date(data.getLong("checkIn"));
            if(data.containsKey("checkOut"))
                checkOut = new Date(data.getLong("checkOut"));
        }
    }


    /**
     * Used only by CREATOR. It fills every field from the Bundle through readFromBundle.
     */
    protected EventHotelMapping(Parcel p){
        readFromBundle(p);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        Bundle bundle = new Bundle();


        // mappingId is unboxed by putLong and must be non-null when parcelling.
        bundle.putLong("mappingId", mappingId);
        bundle.putBoolean("active", active);
        bundle.putParcelable("event", event);
        bundle.putParcelable("hotel", hotel);
        // The dates are optional, so their keys are written only when set.
        if(checkIn!=null)
            bundle.putLong("checkIn", checkIn.getTime());
        if(checkOut!=null)
            bundle.putLong("checkOut", checkOut.getTime());

        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<EventHotelMapping> CREATOR = new Parcelable.Creator<EventHotelMapping>() {
        public EventHotelMapping createFromParcel(Parcel p) {
            return new EventHotelMapping(p);
        }

        public EventHotelMapping[] newArray(int size) {
            return new EventHotelMapping[size];
        }
    };
}
