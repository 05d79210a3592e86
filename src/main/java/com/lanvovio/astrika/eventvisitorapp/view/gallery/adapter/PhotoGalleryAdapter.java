/*
 * A grid cell item for the photo gallery that can also travel as a Parcelable. The gallery builds
 * each item through the chained with... setters, and FastAdapter calls bindView to load the photo
 * with Glide into the cell's image view. The parcel carries only the photo and its index, so
 * GalleryDetailsActivity can receive the whole list and pick one.
 */
package com.lanvovio.astrika.eventvisitorapp.view.gallery.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.ImageMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.List;

/**
 * A FastAdapter item that shows one photo of the gallery grid. It parcels its photo and index, so
 * the gallery can hand the whole list to the detail screen.
 */
public class PhotoGalleryAdapter extends AbstractItem<PhotoGalleryAdapter, PhotoGalleryAdapter.ViewHolder> implements Parcelable {

    /**
     * One factory shared by all items; FastAdapter uses it to build the ViewHolder for
     * photo_gallery_cell.
     */
    private static final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();
    /**
     * Needed by Glide in bindView; it is not written to the parcel, so an item rebuilt from a
     * parcel has it null.
     */
    Context context;
    ImageMaster imageMaster;
    int index;

    public PhotoGalleryAdapter() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: the ImageMaster first, then the
     * int index.
     */
    protected PhotoGalleryAdapter(Parcel in) {
        imageMaster = in.readParcelable(ImageMaster.class.getClassLoader());
        index = in.readInt();
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        // The full URL is the shared base plus the photo's relative path; the loader drawable
        // shows while loading and the fallback drawable shows if the load fails.
        Glide.with(context).load(EventConstant.IMAGE_URL + imageMaster.getImagePath()).centerCrop()
                .placeholder(R.drawable.gallery_loader).error(R.drawable.picture_not_available).into(viewHolder.image);
    }

    public PhotoGalleryAdapter withEventContext(Context context) {
        this.context = context;
        return this;
    }

    public PhotoGalleryAdapter withEvent(ImageMaster imageMaster) {
        this.imageMaster = imageMaster;
        return this;
    }

    /**
     * Position of this photo in the gallery list; it is parcelled together with the photo.
     */
    public PhotoGalleryAdapter withIndex(int index) {
        this.index = index;
        return this;
    }

    public ImageMaster getImageMaster() {
        return imageMaster;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public int getType() {
        // This id tells FastAdapter the item's view type, so gallery cells are recycled only with
        // other gallery cells.
        return R.id.fastadapter_gallery;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.photo_gallery_cell;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imageMaster, flags);
        dest.writeInt(index);
    }

    public static final Creator<PhotoGalleryAdapter> CREATOR = new Creator<PhotoGalleryAdapter>() {
        @Override
        public PhotoGalleryAdapter createFromParcel(Parcel in) {
            return new PhotoGalleryAdapter(in);
        }

        @Override
        public PhotoGalleryAdapter[] newArray(int size) {
            return new PhotoGalleryAdapter[size];
        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    private static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
