/*
 * Holds one user's ticket record for an event: the linked event and user, up to five departure and
 * five arrival ticket files as name and path pairs, visa and insurance files, and details such as
 * names, error text and a serial number. It crosses Android component boundaries as a Parcelable.
 * writeToParcel packs every field into one Bundle under a string key, and the Parcel constructor,
 * reached through CREATOR, unpacks the same keys in readFromBundle. The two methods share nothing
 * but those key strings, so they must be changed together. The three boxed ids are the only fields
 * written conditionally.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field starts as null, and the no-argument constructor sets none of them, so a new instance
 * parcels out with null strings and null nested objects until setters fill it.
 */
public class EventUserTicketMapping implements Parcelable {

    /**
     * Boxed so an unset id can be told apart from 0. For example, 42 is written with putLong and
     * read back as 42. A null id writes no key and comes back null rather than the 0 that getLong
     * returns for a missing key.
     */
    private Long ticketId;
    /**
     * eventMaster and user are nested Parcelables stored inside the same Bundle, so reading them
     * back depends on the class loader that readFromBundle sets.
     */
    private EventMaster eventMaster;
    private User user;
    /**
     * Departure tickets fill five numbered slots, each a file name paired with the path of the
     * same number. Nothing in this class ties a name to its path or requires the slots to be
     * filled in order.
     */
    private String departureTicketFileName1;
    private String departureTicketFilePath1;
    private String departureTicketFileName2;
    private String departureTicketFilePath2;

    private String departureTicketFileName3;
    private String departureTicketFilePath3;

    private String departureTicketFileName4;
    private String departureTicketFilePath4;

    private String departureTicketFileName5;
    private String departureTicketFilePath5;

    /**
     * Arrival tickets use the same five-slot name and path layout as departure tickets, under
     * their own Bundle keys.
     */
    private String arrivalTicketFileName1;
    private String arrivalTicketFilePath1;

    private String arrivalTicketFileName2;
    private String arrivalTicketFilePath2;

    private String arrivalTicketFileName3;
    private String arrivalTicketFilePath3;

    private String arrivalTicketFileName4;
    private String arrivalTicketFilePath4;

    private String arrivalTicketFileName5;
    private String arrivalTicketFilePath5;
    private String firstName;
    private String lastName;
    private String errorComments;
    /**
     * Held as a String, so the parcel code copies it as text without parsing it.
     */
    private String srNoInExcel;
    /**
     * Visa and insurance each have a single name and path pair, unlike the numbered ticket slots.
     */
    private String visaFileName;
    private String visaFilePath;
    private String insuranceFileName;
    private String insuranceFilePath;
    /**
     * These ids are written to the Bundle separately from the user and eventMaster objects, so an
     * id and its object can each be present or absent after a round trip.
     */
    private Long userId;
    private Long eventId;

    /*
     Parcelable part
      */

    public EventUserTicketMapping() {
    }

    /**
     * Only CREATOR calls this in the shown code. All state comes from readFromBundle, so any field
     * whose key is absent keeps its default null.
     */
    protected EventUserTicketMapping(Parcel in) {
        readFromBundle(in);
    }

    /**
     * Reads back the Bundle written by writeToParcel. Every key here must match the key used
     * there, character for character. A mismatched key does not fail; the field just comes back
     * null.
     */
    private void readFromBundle(Parcel parcel) {
        // The object's data is exactly the one Bundle written by writeBundle in writeToParcel, so
        // one readBundle here matches one writeBundle there.
        Bundle data = parcel.readBundle();
        // Set before any getParcelable call so that the nested EventMaster and User can be rebuilt
        // with this app's classes.
        data.setClassLoader(getClass().getClassLoader());
        if (data != null) {
            // containsKey keeps an id that was never written as null.
            if (data.containsKey("ticketId"))
                ticketId = data.getLong("ticketId");
            // getParcelable gives null when the key is missing or when null was put, so a null
            // nested object survives the round trip as null.
            eventMaster = data.getParcelable("eventMaster");
            user = data.getParcelable("user");
            firstName = data.getString("firstName");
            lastName = data.getString("lastName");
            // getString likewise gives null for a missing key or a stored null, so an empty ticket
            // slot on the writing side reads back as null here.
            departureTicketFileName1 = data.getString("departureTicketFileName1");
            departureTicketFilePath1 = data.getString("departureTicketFilePath1");
            departureTicketFileName2 = data.getString("departureTicketFileName2");
            departureTicketFilePath2 = data.getString("departureTicketFilePath2");
            departureTicketFileName3 = data.getString("departureTicketFileName3");
            departureTicketFilePath3 = data.getString("departureTicketFilePath3");
            departureTicketFileName4 = data.getString("departureTicketFileName4");
            departureTicketFilePath4 = data.getString("departureTicketFilePath4");
            departureTicketFileName5 = data.getString("departureTicketFileName5");
            departureTicketFilePath5 = data.getString("departureTicketFilePath5");
            arrivalTicketFileName1 = data.getString("arrivalTicketFileName1");
            arrivalTicketFilePath1 = data.getString("arrivalTicketFilePath1");
            arrivalTicketFileName2 = data.getString("arrivalTicketFileName2");
            arrivalTicketFilePath2 = data.getString("arrivalTicketFilePath2");
            arrivalTicketFileName3 = data.getString("arrivalTicketFileName3");
            arrivalTicketFilePath3 = data.getString("arrivalTicketFilePath3");
            arrivalTicketFileName4 = data.getString("arrivalTicketFileName4");
            arrivalTicketFilePath4 = data.getString("arrivalTicketFilePath4");
            arrivalTicketFileName5 = data.getString("arrivalTicketFileName5");
            arrivalTicketFilePath5 = data.getString("arrivalTicketFilePath5");
            visaFileName = data.getString("visaFileName");
            visaFilePath = data.getString("visaFilePath");
            insuranceFileName = data.getString("insuranceFileName");
            insuranceFilePath = data.getString("insuranceFilePath");
            errorComments = data.getString("errorComments");
            srNoInExcel = data.getString("srNoInExcel");
            // As with ticketId, a missing key stays null.
            if (data.containsKey("userId"))
                userId = data.getLong("userId");
            if (data.containsKey("eventId"))
                eventId = data.getLong("eventId");
        }
    }

    public Long getTicketId() {
        return ticketId;
    }

    /**
     * Passing null makes writeToParcel leave out the ticketId key, so the id arrives as null on
     * the other side; userId and eventId behave the same way.
     */
    public void setTicketId(Long ticketId) {
        this.ticketId = ticketId;
    }

    public EventMaster getEventMaster() {
        return eventMaster;
    }

    public void setEventMaster(EventMaster eventMaster) {
        this.eventMaster = eventMaster;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getDepartureTicketFileName1() {
        return departureTicketFileName1;
    }

    public void setDepartureTicketFileName1(String departureTicketFileName1) {
        this.departureTicketFileName1 = departureTicketFileName1;
    }

    public String getDepartureTicketFilePath1() {
        return departureTicketFilePath1;
    }

    public void setDepartureTicketFilePath1(String departureTicketFilePath1) {
        this.departureTicketFilePath1 = departureTicketFilePath1;
    }

    public String getDepartureTicketFileName2() {
        return departureTicketFileName2;
    }

    public void setDepartureTicketFileName2(String departureTicketFileName2) {
        this.departureTicketFileName2 = departureTicketFileName2;
    }

    public String getDepartureTicketFilePath2() {
        return departureTicketFilePath2;
    }

    public void setDepartureTicketFilePath2(String departureTicketFilePath2) {
        this.departureTicketFilePath2 = departureTicketFilePath2;
    }

    public String getDepartureTicketFileName3() {
        return departureTicketFileName3;
    }

    public void setDepartureTicketFileName3(String departureTicketFileName3) {
        this.departureTicketFileName3 = departureTicketFileName3;
    }

    public String getDepartureTicketFilePath3() {
        return departureTicketFilePath3;
    }

    public void setDepartureTicketFilePath3(String departureTicketFilePath3) {
        this.departureTicketFilePath3 = departureTicketFilePath3;
    }

    public String getDepartureTicketFileName4() {
        return departureTicketFileName4;
    }

    public void setDepartureTicketFileName4(String departureTicketFileName4) {
        this.departureTicketFileName4 = departureTicketFileName4;
    }

    public String getDepartureTicketFilePath4() {
        return departureTicketFilePath4;
    }

    public void setDepartureTicketFilePath4(String departureTicketFilePath4) {
        this.departureTicketFilePath4 = departureTicketFilePath4;
    }

    public String getDepartureTicketFileName5() {
        return departureTicketFileName5;
    }

    public void setDepartureTicketFileName5(String departureTicketFileName5) {
        this.departureTicketFileName5 = departureTicketFileName5;
    }

    public String getDepartureTicketFilePath5() {
        return departureTicketFilePath5;
    }

    public void setDepartureTicketFilePath5(String departureTicketFilePath5) {
        this.departureTicketFilePath5 = departureTicketFilePath5;
    }

    public String getArrivalTicketFileName1() {
        return arrivalTicketFileName1;
    }

    public void setArrivalTicketFileName1(String arrivalTicketFileName1) {
        this.arrivalTicketFileName1 = arrivalTicketFileName1;
    }

    public String getArrivalTicketFilePath1() {
        return arrivalTicketFilePath1;
    }

    public void setArrivalTicketFilePath1(String arrivalTicketFilePath1) {
        this.arrivalTicketFilePath1 = arrivalTicketFilePath1;
    }

    public String getArrivalTicketFileName2() {
        return arrivalTicketFileName2;
    }

    public void setArrivalTicketFileName2(String arrivalTicketFileName2) {
        this.arrivalTicketFileName2 = arrivalTicketFileName2;
    }

    public String getArrivalTicketFilePath2() {
        return arrivalTicketFilePath2;
    }

    public void setArrivalTicketFilePath2(String arrivalTicketFilePath2) {
        this.arrivalTicketFilePath2 = arrivalTicketFilePath2;
    }

    public String getArrivalTicketFileName3() {
        return arrivalTicketFileName3;
    }

    public void setArrivalTicketFileName3(String arrivalTicketFileName3) {
        this.arrivalTicketFileName3 = arrivalTicketFileName3;
    }

    public String getArrivalTicketFilePath3() {
        return arrivalTicketFilePath3;
    }

    public void setArrivalTicketFilePath3(String arrivalTicketFilePath3) {
        this.arrivalTicketFilePath3 = arrivalTicketFilePath3;
    }

    public String getArrivalTicketFileName4() {
        return arrivalTicketFileName4;
    }

    public void setArrivalTicketFileName4(String arrivalTicketFileName4) {
        this.arrivalTicketFileName4 = arrivalTicketFileName4;
    }

    public String getArrivalTicketFilePath4() {
        return arrivalTicketFilePath4;
    }

    public void setArrivalTicketFilePath4(String arrivalTicketFilePath4) {
        this.arrivalTicketFilePath4 = arrivalTicketFilePath4;
    }

    public String getArrivalTicketFileName5() {
        return arrivalTicketFileName5;
    }

    public void setArrivalTicketFileName5(String arrivalTicketFileName5) {
        this.arrivalTicketFileName5 = arrivalTicketFileName5;
    }

    public String getArrivalTicketFilePath5() {
        return arrivalTicketFilePath5;
    }

    public void setArrivalTicketFilePath5(String arrivalTicketFilePath5) {
        this.arrivalTicketFilePath5 = arrivalTicketFilePath5;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getErrorComments() {
        return errorComments;
    }

    public void setErrorComments(String errorComments) {
        this.errorComments = errorComments;
    }

    public String getSrNoInExcel() {
        return srNoInExcel;
    }

    public void setSrNoInExcel(String srNoInExcel) {
        this.srNoInExcel = srNoInExcel;
    }

    public String getVisaFileName() {
        return visaFileName;
    }

    public void setVisaFileName(String visaFileName) {
        this.visaFileName = visaFileName;
    }

    public String getVisaFilePath() {
        return visaFilePath;
    }

    public void setVisaFilePath(String visaFilePath) {
        this.visaFilePath = visaFilePath;
    }

    public String getInsuranceFileName() {
        return insuranceFileName;
    }

    public void setInsuranceFileName(String insuranceFileName) {
        this.insuranceFileName = insuranceFileName;
    }

    public String getInsuranceFilePath() {
        return insuranceFilePath;
    }

    public void setInsuranceFilePath(String insuranceFilePath) {
        this.insuranceFilePath = insuranceFilePath;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    /**
     * Packing everything into one Bundle means fields are matched by key rather than by position,
     * so the order of the put calls does not have to match the order of the get calls. The flags
     * argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle data = new Bundle();
        // The boxed ids are written only when set, so an unset id stays null after the round trip.
        if (this.ticketId != null)
            data.putLong("ticketId", this.ticketId);
        // Each nested object is written with its own Parcelable code inside this Bundle; a null
        // reference is stored as null.
        data.putParcelable("eventMaster", this.eventMaster);
        data.putParcelable("user", this.user);
        // Every string key is put even when its value is null, so these keys are always present in
        // the Bundle, unlike the three conditional id keys.
        data.putString("firstName", this.firstName);
        data.putString("lastName", this.lastName);
        data.putString("departureTicketFileName1", this.departureTicketFileName1);
        data.putString("departureTicketFilePath1", this.departureTicketFilePath1);
        data.putString("departureTicketFileName2", this.departureTicketFileName2);
        data.putString("departureTicketFilePath2", this.departureTicketFilePath2);
        data.putString("departureTicketFileName3", this.departureTicketFileName3);
        data.putString("departureTicketFilePath3", this.departureTicketFilePath3);
        data.putString("departureTicketFileName4", this.departureTicketFileName4);
        data.putString("departureTicketFilePath4", this.departureTicketFilePath4);
        data.putString("departureTicketFileName5", this.departureTicketFileName5);
        data.putString("departureTicketFilePath5", this.departureTicketFilePath5);
        data.putString("arrivalTicketFileName1", this.arrivalTicketFileName1);
        data.putString("arrivalTicketFilePath1", this.arrivalTicketFilePath1);
        data.putString("arrivalTicketFileName2", this.arrivalTicketFileName2);
        data.putString("arrivalTicketFilePath2", this.arrivalTicketFilePath2);
        data.putString("arrivalTicketFileName3", this.arrivalTicketFileName3);
        data.putString("arrivalTicketFilePath3", this.arrivalTicketFilePath3);
        data.putString("arrivalTicketFileName4", this.arrivalTicketFileName4);
        data.putString("arrivalTicketFilePath4", this.arrivalTicketFilePath4);
        data.putString("arrivalTicketFileName5", this.arrivalTicketFileName5);
        data.putString("arrivalTicketFilePath5", this.arrivalTicketFilePath5);
        data.putString("visaFileName", this.visaFileName);
        data.putString("visaFilePath", this.visaFilePath);
        data.putString("insuranceFileName", this.insuranceFileName);
        data.putString("insuranceFilePath", this.insuranceFilePath);
        data.putString("errorComments", this.errorComments);
        data.putString("srNoInExcel", this.srNoInExcel);
        if (this.userId != null)
            data.putLong("userId", this.userId);
        if (this.eventId != null)
            data.putLong("eventId", this.eventId);
        // This is the only write for this object, matching the single readBundle in
        // readFromBundle.
        parcel.writeBundle(data);
    }

    /**
     * Returning 0 declares no special contents such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android's Parcelable contract finds this static field by name to rebuild instances from a
     * Parcel; it delegates to the protected constructor.
     */
    public static final Creator<EventUserTicketMapping> CREATOR = new Creator<EventUserTicketMapping>() {
        @Override
        public EventUserTicketMapping createFromParcel(Parcel in) {
            return new EventUserTicketMapping(in);
        }

        @Override
        public EventUserTicketMapping[] newArray(int size) {
            // Returns an array of the requested size with every element null, as needed when a
            // typed array of these objects is unparcelled.
            return new EventUserTicketMapping[size];
        }
    };
}
