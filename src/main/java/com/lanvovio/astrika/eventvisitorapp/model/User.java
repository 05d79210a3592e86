/*
 * Holds the signed-in member and moves it between components as a Parcelable. readFromBundle,
 * called from the Parcel constructor, reads back the keys that writeToParcel wrote, so the two
 * lists must stay in step. A key that is written but not read is lost, and one that is read but
 * not written gives null or false. Nested ImageMaster, StateMaster, CityMaster and DocumentMaster
 * values are parcelled inside that Bundle.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * The signed-in member, with the profile the server keeps and the password and session token that this
 * device stores; parcels its fields through one Bundle by key.
 */
public class User implements Parcelable {
    private Long userId;
    private String firstName;
    private String lastName;
    private String emailId;
    private String mobile;
    /**
     * Has a setter but no getter; within this class the value is read only by writeToParcel.
     */
    private String loginId;
    private String password;
    /**
     * Travels inside every parcel of the member, together with password.
     */
    private String token;
    private ImageMaster profileImage;
    private ImageMaster qrCode;
    private boolean agreedToTermsOfUse;
    /**
     * address sits beside addressLine1 and addressLine2. All three are kept and parcelled
     * separately, and none has a setter.
     */
    private String address;
    private String addressLine1;
    private String addressLine2;
    private String pincode;
    private String designation;
    private String travelContact;
    private String bloodGroup;
    private String gender;
    private String maritalStatus;
    private String facebookLink;
    private String twitterLink;
    private String linkedInLink;
    /**
     * The dates have no setters here and are parcelled as Serializable; a null date stays null.
     */
    private Date birthdayDate;
    private Date anniversaryDate;
    /**
     * State and city are held as full parcelable objects, not as ids.
     */
    private StateMaster state;
    private CityMaster city;
    /**
     * These four flags default to false. Their getters are named getX, not isX.
     */
    private boolean smoking;
    private boolean nonveg;
    private boolean alcohol;
    private boolean jain;
    /**
     * A null list stays null through a parcel.
     */
    private ArrayList<DocumentMaster> document;

    /**
     * Empty constructor for code that fills a member through the setters.
     */
    public User() {
    }

    protected User(Parcel in) {
        readFromBundle(in);
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ImageMaster getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ImageMaster profileImage) {
        this.profileImage = profileImage;
    }

    public ImageMaster getQrCode() {
        return qrCode;
    }

    public void setQrCode(ImageMaster qrCode) {
        this.qrCode = qrCode;
    }

    public boolean isAgreedToTermsOfUse() {
        return agreedToTermsOfUse;
    }

    public void setAgreedToTermsOfUse(boolean agreedToTermsOfUse) {
        this.agreedToTermsOfUse = agreedToTermsOfUse;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getPincode() {
        return pincode;
    }

    public String getDesignation() {
        return designation;
    }

    public String getTravelContact() {
        return travelContact;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getGender() {
        return gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public String getLinkedInLink() {
        return linkedInLink;
    }

    public Date getBirthdayDate() {
        return birthdayDate;
    }

    public Date getAnniversaryDate() {
        return anniversaryDate;
    }

    public StateMaster getState() {
        return state;
    }

    public CityMaster getCity() {
        return city;
    }

    public boolean getSmoking() {
        return smoking;
    }

    public boolean getNonveg() {
        return nonveg;
    }

    public boolean getAlcohol() {
        return alcohol;
    }

    public boolean getJain() {
        return jain;
    }

    public ArrayList<DocumentMaster> getDocument() {
        return document;
    }

    public void setDocument(ArrayList<DocumentMaster> document) {
        this.document = document;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        // putSerializable keeps a null userId as null instead of forcing it to 0.
        b.putSerializable("userId", userId);
        b.putString("firstName", firstName);
        b.putString("lastName", lastName);
        b.putString("emailId", emailId);
        b.putString("mobile", mobile);
        b.putString("loginId", loginId);
        b.putString("password", password);
        b.putString("token", token);
        // Nested Parcelables are written inside the Bundle, and a null image is stored as null.
        b.putParcelable("profileImage", profileImage);
        b.putParcelable("qrCode", qrCode);
        // putBoolean stores the primitive; on read, getBoolean returns false when the key is
        // absent.
        b.putBoolean("agreedToTermsOfUse", agreedToTermsOfUse);
        b.putString("address", address);
        b.putString("addressLine1", addressLine1);
        b.putString("addressLine2", addressLine2);
        b.putString("pincode", pincode);
        b.putString("designation", designation);
        b.putString("travelContact", travelContact);
        b.putString("bloodGroup", bloodGroup);
        b.putString("gender", gender);
        b.putString("maritalStatus", maritalStatus);
        b.putString("facebookLink", facebookLink);
        b.putString("twitterLink", twitterLink);
        b.putString("linkedInLink", linkedInLink);
        // Date is Serializable, so it is stored as a serialized object and cast back on read.
        b.putSerializable("birthdayDate", birthdayDate);
        b.putSerializable("anniversaryDate", anniversaryDate);
        b.putParcelable("state", state);
        b.putParcelable("city", city);
        b.putBoolean("smoking", smoking);
        b.putBoolean("nonveg", nonveg);
        b.putBoolean("alcohol", alcohol);
        b.putBoolean("jain", jain);
        // This compiles only because DocumentMaster is Parcelable. The list's elements are written
        // one by one.
        b.putParcelableArrayList("document", document);
        dest.writeBundle(b);
    }

    private void readFromBundle(Parcel in) {
        // The class loader lets the Bundle rebuild the nested ImageMaster, StateMaster, CityMaster
        // and DocumentMaster objects when they are read. Without it, unparcelling those custom
        // types can fail with ClassNotFoundException.
        Bundle b = in.readBundle(getClass().getClassLoader());
        // A null Bundle leaves every field at its default: null objects and false flags.
        if (b != null) {
            // The cast turns the Serializable back into a Long. An absent key gives null, which
            // the cast passes through.
            userId = (Long) b.getSerializable("userId");
            firstName = b.getString("firstName");
            lastName = b.getString("lastName");
            emailId = b.getString("emailId");
            mobile = b.getString("mobile");
            loginId = b.getString("loginId");
            password = b.getString("password");
            token = b.getString("token");
            // getParcelable returns null when the key is absent or was written as null.
            profileImage = b.getParcelable("profileImage");
            qrCode = b.getParcelable("qrCode");
            agreedToTermsOfUse = b.getBoolean("agreedToTermsOfUse");
            address = b.getString("address");
            addressLine1 = b.getString("addressLine1");
            addressLine2 = b.getString("addressLine2");
            pincode = b.getString("pincode");
            designation = b.getString("designation");
            travelContact = b.getString("travelContact");
            bloodGroup = b.getString("bloodGroup");
            gender = b.getString("gender");
            maritalStatus = b.getString("maritalStatus");
            facebookLink = b.getString("facebookLink");
            twitterLink = b.getString("twitterLink");
            linkedInLink = b.getString("linkedInLink");
            birthdayDate = (Date) b.getSerializable("birthdayDate");
            anniversaryDate = (Date) b.getSerializable("anniversaryDate");
            state = b.getParcelable("state");
            city = b.getParcelable("city");
            smoking = b.getBoolean("smoking");
            nonveg = b.getBoolean("nonveg");
            alcohol = b.getBoolean("alcohol");
            jain = b.getBoolean("jain");
            // Returns null when no list was written, so getDocument may return null.
            document = b.getParcelableArrayList("document");
        }
    }

    /**
     * Used by Parcel and Bundle to rebuild a User. createFromParcel goes through the protected
     * constructor and readFromBundle.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
