/*
 * Carries an area's id and name across parcels by putting both into one Bundle under fixed keys.
 * The only constructor reads such a parcel, and no getter exposes either field.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AreaMaster implements Parcelable {
    private Long areaId;
    private String areaName;

    protected AreaMaster(Parcel in) {
        Bundle b = in.readBundle(getClass().getClassLoader());
        if (b != null) {
            // putSerializable kept a null id as null rather than 0. A missing Bundle leaves both
            // fields null.
            areaId = (Long) b.getSerializable("areaId");
            areaName = b.getString("areaName");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        b.putSerializable("areaId", areaId);
        b.putString("areaName", areaName);
        dest.writeBundle(b);
    }

    public static final Creator<AreaMaster> CREATOR = new Creator<AreaMaster>() {
        @Override
        public AreaMaster createFromParcel(Parcel in) {
            return new AreaMaster(in);
        }

        @Override
        public AreaMaster[] newArray(int size) {
            return new AreaMaster[size];
        }
    };
}
