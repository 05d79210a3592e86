/*
 * Describes an attached document record (id, active flag, file name and file path) that can be
 * sent between Android components as a Parcelable. writeToParcel places the fields in a single
 * Bundle and readFromBundle, reached through CREATOR and the Parcel constructor, reads them back
 * by the same keys. The public no-argument constructor builds an empty record to be filled through
 * the setters.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SpecialDocumentMaster implements Parcelable {

    private Long specialDocumentId;
    private boolean active;
    private String fileName;
    private String filepath;

    public Long getSpecialDocumentId() {
        return specialDocumentId;
    }

    public void setSpecialDocumentId(Long specialDocumentId) {
        this.specialDocumentId = specialDocumentId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    /**
     * Leaves specialDocumentId, fileName and filepath null and active false until the setters are
     * called.
     */
    public SpecialDocumentMaster() {
    }

    /**
     * All state comes from the one Bundle that writeToParcel wrote.
     */
    protected SpecialDocumentMaster(Parcel in) {
        readFromBundle(in);
    }
    private void readFromBundle(Parcel in){
        Bundle b = in.readBundle();
        ClassLoader classLoader = getClass().getClassLoader();
        // Sets the loader on the Bundle before any values are read from it.
        b.setClassLoader(classLoader);
        if(b!=null){
            // containsKey keeps an id that was never written as null.
            if(b.containsKey("specialDocumentId"))
                specialDocumentId = b.getLong("specialDocumentId");
            // If the key is missing, getBoolean returns false, the same value as an unset field.
            active = b.getBoolean("active");
            fileName = b.getString("fileName");
            filepath = b.getString("filepath");

        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b =new Bundle();
        // specialDocumentId is written only when set, so an unset id stays null.
        if(specialDocumentId!=null)
            b.putLong("specialDocumentId", specialDocumentId);
        b.putBoolean("active", active);
        b.putString("fileName", fileName);
        // The keys written here must match the ones readFromBundle reads, or fields come back
        // null.
        b.putString("filepath", filepath);
        dest.writeBundle(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android calls this to rebuild the record from a Parcel and to allocate typed arrays of it.
     */
    public static final Creator<SpecialDocumentMaster> CREATOR = new Creator<SpecialDocumentMaster>() {
        @Override
        public SpecialDocumentMaster createFromParcel(Parcel in) {
            return new SpecialDocumentMaster(in);
        }

        @Override
        public SpecialDocumentMaster[] newArray(int size) {
            return new SpecialDocumentMaster[size];
        }
    };
}
