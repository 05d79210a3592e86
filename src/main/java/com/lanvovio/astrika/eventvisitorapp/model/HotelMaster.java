/*
 * Describes a hotel: name, address lines, website, contact details, the nearby airport and railway
 * station with distances, nested state, city, area and image objects, coordinates and two User
 * references. As a Parcelable it packs a fixed subset of these fields into one Bundle in
 * writeToParcel and unpacks the same keys in readFromBundle, which the Parcel constructor calls
 * for CREATOR. Fields outside that subset are not carried and arrive at their defaults. Several
 * accessors box or unbox primitive fields, which decides what happens when they meet null.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HotelMaster implements Parcelable {

    private Long hotelId;
    /**
     * A primitive, so it is never null. getActive boxes it, while setActive(null) throws
     * NullPointerException when the argument is unboxed.
     */
    private boolean active;
    private String hotelName;
    private ImageMaster profileImage;
    private User createdBy;
    private User lastModifiedBy;
    private String hotelAddressLine1;
    private String hotelAddressLine2;
    private String hotelWebsite;
    private String hotelDescription;
    /**
     * Boxed, unlike active and the coordinates, so both distances may be null.
     */
    private Integer airportDistance;
    private Integer railwayDistance;
    private StateMaster state;
    private CityMaster city;
    private AreaMaster area;
    private String airPort;
    private String railwayStation;
    /**
     * Primitive doubles default to 0.0. The Double accessors box them on read, and passing null to
     * a setter throws NullPointerException on unboxing.
     */
    private double latitude;
    private double longitude;
    private String emailId;
    private String telephone;

    /*
    parcelable part
     */


    public HotelMaster() {
    }

    /**
     * All state comes from readFromBundle; fields it does not read keep their defaults.
     */
    protected HotelMaster(Parcel in) {
        readFromBundle(in);
    }

    /**
     * Android finds this static field by name to rebuild HotelMaster objects, including arrays of
     * them, from a Parcel.
     */
    public static final Creator<HotelMaster> CREATOR = new Creator<HotelMaster>() {
        @Override
        public HotelMaster createFromParcel(Parcel in) {
            return new HotelMaster(in);
        }

        @Override
        public HotelMaster[] newArray(int size) {
            return new HotelMaster[size];
        }
    };

    public Long getHotelId() {
        return hotelId;
    }

    public void setHotelId(Long hotelId) {
        this.hotelId = hotelId;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public ImageMaster getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ImageMaster profileImage) {
        this.profileImage = profileImage;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public User getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(User lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getHotelAddressLine1() {
        return hotelAddressLine1;
    }

    public void setHotelAddressLine1(String hotelAddressLine1) {
        this.hotelAddressLine1 = hotelAddressLine1;
    }

    public String getHotelAddressLine2() {
        return hotelAddressLine2;
    }

    public void setHotelAddressLine2(String hotelAddressLine2) {
        this.hotelAddressLine2 = hotelAddressLine2;
    }

    public String getHotelWebsite() {
        return hotelWebsite;
    }

    public void setHotelWebsite(String hotelWebsite) {
        this.hotelWebsite = hotelWebsite;
    }

    public String getHotelDescription() {
        return hotelDescription;
    }

    public void setHotelDescription(String hotelDescription) {
        this.hotelDescription = hotelDescription;
    }

    public String getAirPort() {
        return airPort;
    }

    public void setAirPort(String airPort) {
        this.airPort = airPort;
    }

    public Integer getAirportDistance() {
        return airportDistance;
    }

    public void setAirportDistance(Integer airportDistance) {
        this.airportDistance = airportDistance;
    }

    public String getRailwayStation() {
        return railwayStation;
    }

    public void setRailwayStation(String railwayStation) {
        this.railwayStation = railwayStation;
    }

    public Integer getRailwayDistance() {
        return railwayDistance;
    }

    public void setRailwayDistance(Integer railwayDistance) {
        this.railwayDistance = railwayDistance;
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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * This method is public, so it may also be called on an existing instance. It assigns only the
     * fifteen fields read here and leaves every other field as it was.
     */
    public void readFromBundle(Parcel parcel) {
        Bundle data = parcel.readBundle();
        // Set before the getParcelable calls so the nested image, state, city and area objects can
        // be rebuilt with this app's classes.
        data.setClassLoader(getClass().getClassLoader());
        if (data != null) {
            hotelName = data.getString("hotelName");
            hotelAddressLine1 = data.getString("hotelAddressLine1");
            hotelAddressLine2 = data.getString("hotelAddressLine2");
            hotelWebsite = data.getString("hotelWebsite");
            emailId = data.getString("emailId");
            telephone = data.getString("telephone");
            hotelDescription = data.getString("hotelDescription");
            airPort = data.getString("airPort");
            railwayStation = data.getString("railwayStation");
            // Each nested object reads back null if it was written as null or its key is missing.
            profileImage = data.getParcelable("profileImage");
            state = data.getParcelable("state");
            city = data.getParcelable("city");
            area = data.getParcelable("area");
            // getDouble returns 0.0 for a missing key, so a Bundle without coordinates yields
            // latitude 0.0 and longitude 0.0.
            latitude = data.getDouble("latitude");
            longitude = data.getDouble("longitude");
        }
    }

    /**
     * Writes the same fifteen keys that readFromBundle reads. hotelId, active, both distances,
     * createdBy and lastModifiedBy have no key, so after a round trip they are null, or false for
     * active.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle data = new Bundle();
        data.putString("hotelName", hotelName);
        data.putString("hotelAddressLine1", hotelAddressLine1);
        data.putString("hotelAddressLine2", hotelAddressLine2);
        data.putString("hotelWebsite", hotelWebsite);
        data.putString("emailId", emailId);
        data.putString("telephone", telephone);
        data.putString("hotelDescription", hotelDescription);
        data.putString("airPort", airPort);
        data.putString("railwayStation", railwayStation);
        data.putParcelable("profileImage", profileImage);
        data.putParcelable("state", state);
        data.putParcelable("city", city);
        data.putParcelable("area", area);
        data.putDouble("latitude", latitude);
        data.putDouble("longitude", longitude);
        parcel.writeBundle(data);
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
