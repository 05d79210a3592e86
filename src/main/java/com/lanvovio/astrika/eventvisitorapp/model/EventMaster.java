/*
 * Holds one event's details and passes them between Android components as a Parcelable.
 * writeToParcel packs every carried field into one Bundle under string keys and writes that
 * Bundle. CREATOR calls the protected constructor, which reads the Bundle back through
 * readFromBundle. Nested models and lists travel as Parcelables inside the same Bundle, so each
 * key written must match the key read. Events also sort by start time through compareTo, which
 * needs a non-null start date on both sides.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class EventMaster implements Parcelable, Comparable<EventMaster> {
    /**
     * Android looks up this static CREATOR by name to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<EventMaster> CREATOR = new Creator<EventMaster>() {
        @Override
        public EventMaster createFromParcel(Parcel in) {
            return new EventMaster(in);
        }

        @Override
        public EventMaster[] newArray(int size) {
            return new EventMaster[size];
        }
    };
    /**
     * Primitive id, so a missing bundle key reads back as 0 rather than null.
     */
    private long eventId;
    private String title;
    /**
     * Start and end travel as epoch milliseconds and are rebuilt with new Date, so unparceled
     * dates are new objects with the same time value.
     */
    private Date startDate;
    private Date endDate;
    private boolean active;
    private ItinearyMaster itineary;
    private CountryMaster country;
    private StateMaster state;
    private CityMaster city;
    private AreaMaster area;
    private User assignedTo;
    private String address;
    private String description;
    private EventStatus status;
    private ImageMaster profileImage;
    /**
     * Lists are declared as ArrayList because Bundle.putParcelableArrayList and
     * getParcelableArrayList take and return ArrayList, and their elements must be Parcelable.
     */
    private ArrayList<ImageMaster> gallery;
    private ArrayList<DocumentMaster> documnet;
    private ArrayList<ReviewMaster> review;
    private ArrayList<User> user;
    private ArrayList<User> manager;
    private ArrayList<InformationPageMaster> informPage;
    /**
     * These three flags have package access, unlike the private fields above, and are also reached
     * through the is/set pairs further down.
     */
    boolean activateDoAndDonts;
    boolean activateThingsToDo;
    boolean activateFeedback;


    /**
     * Called by CREATOR.createFromParcel. All state comes from the single Bundle that
     * writeToParcel wrote, so any field whose key is absent keeps its default.
     */
    protected EventMaster(Parcel source) {
        super();
        readFromBundle(source);
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * getActive and isActive both return the same active flag.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public EventStatus getStatus() {
        return status;
    }

    public void setStatus(EventStatus status) {
        this.status = status;
    }

    public ImageMaster getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ImageMaster profileImage) {
        this.profileImage = profileImage;
    }

    public ArrayList<User> getUser() {
        return user;
    }

    public void setUser(ArrayList<User> user) {
        this.user = user;
    }

    public User getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(User assignedTo) {
        this.assignedTo = assignedTo;
    }

    public ArrayList<User> getManager() {
        return manager;
    }

    public void setManager(ArrayList<User> manager) {
        this.manager = manager;
    }

    public ArrayList<ImageMaster> getGallery() {
        return gallery;
    }

    public void setGallery(ArrayList<ImageMaster> gallery) {
        this.gallery = gallery;
    }

    public ArrayList<DocumentMaster> getDocumnet() {
        return documnet;
    }

    public void setDocumnet(ArrayList<DocumentMaster> documnet) {
        this.documnet = documnet;
    }

    public ItinearyMaster getItineary() {
        return itineary;
    }

    public void setItineary(ItinearyMaster itineary) {
        this.itineary = itineary;
    }

    public ArrayList<ReviewMaster> getReview() {
        return review;
    }

    public void setReview(ArrayList<ReviewMaster> review) {
        this.review = review;
    }

    public ArrayList<InformationPageMaster> getInformPage() {
        return informPage;
    }

    public void setInformPage(ArrayList<InformationPageMaster> informPage) {
        this.informPage = informPage;
    }

    public StateMaster getState() {
        return state;
    }

    public void setState(StateMaster state) {
        this.state = state;
    }

    public CityMaster getCity() {
        return city;
    }

    public void setCity(CityMaster city) {
        this.city = city;
    }

    public AreaMaster getArea() {
        return area;
    }

    public void setArea(AreaMaster area) {
        this.area = area;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isActivateDoAndDonts() {
        return activateDoAndDonts;
    }

    public void setActivateDoAndDonts(boolean activateDoAndDonts) {
        this.activateDoAndDonts = activateDoAndDonts;
    }

    public boolean isActivateThingsToDo() {
        return activateThingsToDo;
    }

    public void setActivateThingsToDo(boolean activateThingsToDo) {
        this.activateThingsToDo = activateThingsToDo;
    }

    public boolean isActivateFeedback() {
        return activateFeedback;
    }

    public void setActivateFeedback(boolean activateFeedback) {
        this.activateFeedback = activateFeedback;
    }

    public CountryMaster getCountry() {
        return country;
    }

    public void setCountry(CountryMaster country) {
        this.country = country;
    }

    /**
     * Reads one Bundle from the current parcel position. The order of the get calls need not
     * follow writeToParcel, because values are found by key, but each key string must be identical
     * to the one used when writing.
     */
    private void readFromBundle(Parcel source) {
        Bundle bundle = source.readBundle();
        // The Bundle needs this app's class loader to create the nested Parcelable models and list
        // elements when they are first read. Without it, those getParcelable calls can fail to
        // find the classes.
        bundle.setClassLoader(this.getClass().getClassLoader());
        if (bundle != null) {
            eventId = bundle.getLong("eventId");
            title = bundle.getString("title");
            // getLong returns 0 for a missing key, which would give a Date at epoch time 0.
            startDate = new Date(bundle.getLong("startDate"));
            endDate = new Date(bundle.getLong("endDate"));
            active = bundle.getBoolean("active");
            country = bundle.getParcelable("country");
            address = bundle.getString("address");
            profileImage = bundle.getParcelable("profileImage");
            assignedTo = bundle.getParcelable("assignedTo");
            itineary = bundle.getParcelable("itineary");
            state = bundle.getParcelable("state");
            city = bundle.getParcelable("city");
            area = bundle.getParcelable("area");
            user = bundle.getParcelableArrayList("user");
            manager = bundle.getParcelableArrayList("manager");
            gallery = bundle.getParcelableArrayList("gallery");
            documnet = bundle.getParcelableArrayList("documnet");
            review = bundle.getParcelableArrayList("review");
            informPage = bundle.getParcelableArrayList("informPage");
            description = bundle.getString("description");
            activateDoAndDonts = bundle.getBoolean("activateDoAndDonts");
            activateThingsToDo = bundle.getBoolean("activateThingsToDo");
            activateFeedback = bundle.getBoolean("activateFeedback");
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Everything goes into one Bundle so that readFromBundle can pull values by name.
        // startDate and endDate must be non-null here because their getTime values are written.
        Bundle bundle = new Bundle();
        bundle.putLong("eventId", this.eventId);
        bundle.putString("title", this.title);
        bundle.putLong("startDate", this.startDate.getTime());
        bundle.putLong("endDate", this.endDate.getTime());
        bundle.putBoolean("active", this.active);
        bundle.putString("address", this.address);
        // Nested models are stored as Parcelables, so each one's own writeToParcel runs when this
        // Bundle is written to the parcel.
        bundle.putParcelable("profileImage", this.profileImage);
        bundle.putParcelable("assignedTo", this.assignedTo);
        bundle.putParcelable("itineary", this.itineary);
        bundle.putParcelable("state", this.state);
        bundle.putParcelable("city", this.city);
        bundle.putParcelable("area", this.area);
        bundle.putParcelable("country", this.country);
        bundle.putParcelableArrayList("user", this.user);
        bundle.putParcelableArrayList("manager", this.manager);
        bundle.putParcelableArrayList("gallery", this.gallery);
        bundle.putParcelableArrayList("documnet", this.documnet);
        bundle.putParcelableArrayList("review", this.review);
        bundle.putParcelableArrayList("informPage", this.informPage);
        bundle.putString("description", this.description);
        bundle.putBoolean("activateFeedback", this.activateFeedback);
        bundle.putBoolean("activateThingsToDo", this.activateThingsToDo);
        bundle.putBoolean("activateDoAndDonts", this.activateDoAndDonts);
        // Writes the whole Bundle as one entry, so the readBundle in readFromBundle must be the
        // first read for this object.
        dest.writeBundle(bundle);
    }

    /**
     * Compares this event's start time with the other event's start time, both in epoch
     * milliseconds. A negative result means this event starts earlier. Both dates must be non-null.
     */
    @Override
    public int compareTo(EventMaster another) {
        long date1 = this.getStartDate().getTime();
        long date2 = another.getStartDate().getTime();
        // Long.compareTo avoids the overflow that subtracting two millisecond values and casting
        // to int could cause. For starts of 1000 and 2000 this returns -1, and for equal starts it
        // returns 0.
        return Long.valueOf(date1).compareTo(date2);
    }
}
