/*
 * Binds one venue of an event into a list cell that reuses the things-to-do layout. The list sets
 * the context and the EventHotelMapping through the chained with... setters before FastAdapter
 * calls bindView. bindView loads the venue picture with Glide and fills the name, the description
 * and a short location line. It applies the app's Raleway fonts on every bind. getHotel hands the
 * mapping back to the code that holds the item.
 */
package com.lanvovio.astrika.eventvisitorapp.view.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.EventHotelMapping;
import com.lanvovio.astrika.eventvisitorapp.model.HotelMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.List;

/**
 * A FastAdapter item that shows one venue of an event in the things-to-do cell layout, with its
 * location row.
 */
public class HotelListAdapter extends AbstractItem<HotelListAdapter, HotelListAdapter.ViewHolder> {

    /**
     * Shared by all items; it builds the ViewHolder, which looks up the cell's five views once.
     */
    private static final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();
    /**
     * Used by Glide and by the font helpers, so it must be set through withHotelMasterContext
     * before bindView runs.
     */
    Context context;
    EventHotelMapping eventHotelMapping;

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        HotelMaster hotel = eventHotelMapping.getHotel();
        // With no profile image the URL is only the base, and the fallback drawable shows when the
        // load fails.
        String url = EventConstant.IMAGE_URL + (hotel.getProfileImage() != null ? hotel.getProfileImage().getImagePath() : "");
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.picture_not_available).error(R.drawable.picture_not_available).into(viewHolder.imageview_id);
        viewHolder.txt_name_id.setText(hotel.getHotelName());
        viewHolder.txt_name_id.setTypeface(EventConstant.setEventAppFontRalewayBold(context));
        viewHolder.description_txt_id.setText(hotel.getHotelDescription());
        viewHolder.description_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        viewHolder.location_id_txt.setText(hotel.getHotelAddressLine1() + (hotel.getCity() != null ? ", " + hotel.getCity().getCityName() : ""));
        viewHolder.location_id_txt.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        // The read-more label keeps the text from the cell layout; only its typeface is set here.
        viewHolder.read_more_txt_id.setTypeface(EventConstant.setEventAppFontRalewayBold(context));
    }

    public HotelListAdapter withHotelMasterContext(Context context) {
        this.context = context;
        return this;
    }

    public HotelListAdapter withHotelMaster(EventHotelMapping eventHotelMapping) {
        this.eventHotelMapping = eventHotelMapping;
        return this;
    }

    public EventHotelMapping getHotel() {
        return eventHotelMapping;
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public int getType() {
        // Identifies this item's view type to FastAdapter, so venue cells are recycled only with
        // venue cells.
        return R.id.fastadapter_hotel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.things_to_do_list_cell;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview_id;
        TextView txt_name_id;
        TextView description_txt_id;
        TextView location_id_txt;
        /**
         * The only holder view that is public; the others are reached by bindView within the
         * package.
         */
        public TextView read_more_txt_id;

        public ViewHolder(View view) {
            super(view);
            imageview_id = view.findViewById(R.id.imageview_id);
            txt_name_id = view.findViewById(R.id.txt_name_id);
            description_txt_id = view.findViewById(R.id.description_txt_id);
            location_id_txt = view.findViewById(R.id.location_id_txt);
            read_more_txt_id = view.findViewById(R.id.read_more_txt_id);
        }
    }

    private static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
