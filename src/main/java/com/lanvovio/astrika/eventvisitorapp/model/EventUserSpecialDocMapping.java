/*
 * Holds five field names and five file name and path pairs, all as strings, and passes them
 * between Android components as a Parcelable. writeToParcel puts all fifteen strings into one
 * Bundle under keys that match the field names, then writes it. CREATOR rebuilds an instance
 * through the protected constructor, which reads that Bundle back in readFromBundle. The public
 * no-argument constructor creates an empty instance whose values are then filled in through the
 * setters.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EventUserSpecialDocMapping implements Parcelable {
    /**
     * Android looks up this static CREATOR by name. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<EventUserSpecialDocMapping> CREATOR = new Creator<EventUserSpecialDocMapping>() {
        @Override
        public EventUserSpecialDocMapping createFromParcel(Parcel in) {
            return new EventUserSpecialDocMapping(in);
        }

        @Override
        public EventUserSpecialDocMapping[] newArray(int size) {
            return new EventUserSpecialDocMapping[size];
        }
    };
    /**
     * The field names are declared in two groups, here and below the file accessors. Declaration
     * order has no effect on parcelling, since every value goes through the Bundle by key.
     */
    private String field1Name;
    private String field2Name;
    private String field3Name;

    /**
     * Each fileN slot is a name and path pair whose getter and setter only read and write the
     * matching field; nothing keeps the two in step.
     */
    public String getFile1FileName() {
        return file1FileName;
    }

    public void setFile1FileName(String file1FileName) {
        this.file1FileName = file1FileName;
    }

    public String getFile1FilePath() {
        return file1FilePath;
    }

    public void setFile1FilePath(String file1FilePath) {
        this.file1FilePath = file1FilePath;
    }

    public String getFile2FileName() {
        return file2FileName;
    }

    public void setFile2FileName(String file2FileName) {
        this.file2FileName = file2FileName;
    }

    public String getFile2FilePath() {
        return file2FilePath;
    }

    public void setFile2FilePath(String file2FilePath) {
        this.file2FilePath = file2FilePath;
    }

    public String getFile3FileName() {
        return file3FileName;
    }

    public void setFile3FileName(String file3FileName) {
        this.file3FileName = file3FileName;
    }

    public String getFile3FilePath() {
        return file3FilePath;
    }

    public void setFile3FilePath(String file3FilePath) {
        this.file3FilePath = file3FilePath;
    }

    public String getFile4FileName() {
        return file4FileName;
    }

    public void setFile4FileName(String file4FileName) {
        this.file4FileName = file4FileName;
    }

    public String getFile4FilePath() {
        return file4FilePath;
    }

    public void setFile4FilePath(String file4FilePath) {
        this.file4FilePath = file4FilePath;
    }

    public String getFile5FileName() {
        return file5FileName;
    }

    public void setFile5FileName(String file5FileName) {
        this.file5FileName = file5FileName;
    }

    public String getFile5FilePath() {
        return file5FilePath;
    }

    public void setFile5FilePath(String file5FilePath) {
        this.file5FilePath = file5FilePath;
    }

    private String field4Name;
    private String field5Name;
    private String file1FileName;
    private String file1FilePath;
    private String file2FileName;
    private String file2FilePath;
    private String file3FileName;
    private String file3FilePath;
    private String file4FileName;
    private String file4FilePath;
    private String file5FileName;
    private String file5FilePath;

    public String getField1Name() {
        return field1Name;
    }

    public void setField1Name(String field1Name) {
        this.field1Name = field1Name;
    }

    public String getField2Name() {
        return field2Name;
    }

    public void setField2Name(String field2Name) {
        this.field2Name = field2Name;
    }

    public String getField3Name() {
        return field3Name;
    }

    public void setField3Name(String field3Name) {
        this.field3Name = field3Name;
    }

    public String getField4Name() {
        return field4Name;
    }

    public void setField4Name(String field4Name) {
        this.field4Name = field4Name;
    }

    public String getField5Name() {
        return field5Name;
    }

    public void setField5Name(String field5Name) {
        this.field5Name = field5Name;
    }

    /**
     * Called by CREATOR.createFromParcel. Any key missing from the Bundle leaves its field null.
     */
    protected EventUserSpecialDocMapping(Parcel source){
        super();
        readFromBundle(source);
    }
    /**
     * Leaves all fifteen strings null until the setters fill them.
     */
    public EventUserSpecialDocMapping() {
    }

    /**
     * Looks values up by key, so the read order need not match writeToParcel, but each key must
     * match the string used there exactly.
     */
    private void readFromBundle(Parcel source){
        Bundle bundle = source.readBundle();
        // Sets the class loader the Bundle uses for any Parcelable values. Every value read here
        // is a plain string.
        bundle.setClassLoader(this.getClass().getClassLoader());
        if(bundle!=null){
            field1Name = bundle.getString("field1Name");
            field2Name = bundle.getString("field2Name");
            field3Name = bundle.getString("field3Name");
            field4Name = bundle.getString("field4Name");
            field5Name = bundle.getString("field5Name");
            file1FileName = bundle.getString("file1FileName");
            file1FilePath = bundle.getString("file1FilePath");
            file2FileName = bundle.getString("file2FileName");
            file2FilePath = bundle.getString("file2FilePath");
            file3FileName = bundle.getString("file3FileName");
            file3FilePath = bundle.getString("file3FilePath");
            file4FileName = bundle.getString("file4FileName");
            file4FilePath = bundle.getString("file4FilePath");
            file5FileName = bundle.getString("file5FileName");
            file5FilePath = bundle.getString("file5FilePath");
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special objects such as file descriptors in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fifteen values go into one Bundle. A null string is stored as null and comes back as
        // null from getString.
        Bundle bundle = new Bundle();
        bundle.putString("field1Name", this.field1Name);
        bundle.putString("field2Name", this.field2Name);
        bundle.putString("field3Name", this.field3Name);
        bundle.putString("field4Name",this.field4Name);
        bundle.putString("field5Name",this.field5Name);
        bundle.putString("file1FileName",this.file1FileName);
        bundle.putString("file1FilePath",this.file1FilePath);
        bundle.putString("file2FileName",this.file2FileName);
        bundle.putString("file2FilePath",this.file2FilePath);

        bundle.putString("file3FileName",this.file3FileName);
        bundle.putString("file3FilePath",this.file3FilePath);
        bundle.putString("file4FileName",this.file4FileName);
        bundle.putString("file4FilePath", this.file4FilePath);
        bundle.putString("file5FileName",this.file5FileName);
        bundle.putString("file5FilePath",this.file5FilePath);
        // Writes the Bundle as one entry, so readFromBundle must read it back with a single
        // readBundle at the same parcel position.
        dest.writeBundle(bundle);
    }
}
