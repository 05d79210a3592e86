/*
 * Parcels an image's id and path through one Bundle under fixed keys. A caller can build one with
 * the empty constructor and setImagePath, but there is no setter for imageId, so such an image
 * keeps a null id.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image on the server; imagePath is relative to the server address and starts with "/".
 */
public class ImageMaster implements Parcelable {
    private Long imageId;
    private String imagePath;

    public ImageMaster() {
    }

    protected ImageMaster(Parcel in) {
        Bundle b = in.readBundle(getClass().getClassLoader());
        if (b != null) {
            // A null Bundle leaves both fields null.
            imageId = (Long) b.getSerializable("imageId");
            imagePath = b.getString("imagePath");
        }
    }

    public Long getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Takes the path as given; no leading slash is added.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        // Uses putSerializable rather than a long so that a null id is written and read back as
        // null.
        b.putSerializable("imageId", imageId);
        b.putString("imagePath", imagePath);
        dest.writeBundle(b);
    }

    public static final Creator<ImageMaster> CREATOR = new Creator<ImageMaster>() {
        @Override
        public ImageMaster createFromParcel(Parcel in) {
            return new ImageMaster(in);
        }

        @Override
        public ImageMaster[] newArray(int size) {
            return new ImageMaster[size];
        }
    };
}
