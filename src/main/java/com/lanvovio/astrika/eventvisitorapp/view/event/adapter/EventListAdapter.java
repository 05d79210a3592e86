/*
 * Defines one FastAdapter item for each event on the dashboard. Callers set a Context and an
 * EventMaster through the two with methods before the item is bound. bindView then fills a
 * ViewHolder made by the shared ItemFactory with the event's picture through Glide, its title, its
 * city name or else its address, and its start and end dates. getType and getLayoutRes tie the
 * item to its view type id and the event_list_cell layout.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.EventMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.util.Calendar;
import java.util.List;

/**
 * A FastAdapter item that shows one event of the dashboard: its picture, title, place and dates.
 */
public class EventListAdapter extends AbstractItem<EventListAdapter, EventListAdapter.ViewHolder> {

    /**
     * One factory for all items; it holds no state and only wraps each inflated cell in a
     * ViewHolder.
     */
    private static final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();
    Context context;
    EventMaster eventMaster;

    /**
     * Both context and eventMaster must be set by this point; the start and end dates are read
     * without null checks.
     */
    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        super.bindView(viewHolder, payloads);
        String url = EventConstant.IMAGE_URL + (eventMaster.getProfileImage() != null ? eventMaster.getProfileImage().getImagePath() : "");
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.gallery_loader).error(R.drawable.picture_not_available).into(viewHolder.event_img_id);
        viewHolder.event_name_id.setText(eventMaster.getTitle());
        viewHolder.event_name_id.setTypeface(EventConstant.setEventAppFontRalewayBold(context));
        // The city name wins; the free-text address shows only when the event has no city.
        viewHolder.event_address_id.setText(eventMaster.getCity() != null ? eventMaster.getCity().getCityName() : eventMaster.getAddress());
        viewHolder.event_address_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        Calendar start = Calendar.getInstance();
        start.setTime(eventMaster.getStartDate());
        Calendar end = Calendar.getInstance();
        end.setTime(eventMaster.getEndDate());
        // Both dates go through the same formatter and are joined by a space and a dash, with no
        // space before the end date.
        viewHolder.event_date_id.setText(EventConstant.getCurrentDateInSpecificFormat(start) + " -" + EventConstant.getCurrentDateInSpecificFormat(end));
        viewHolder.event_date_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
    }

    /**
     * Returns this so the setters can be chained when the item is built.
     */
    public EventListAdapter withAdminUserContext(Context context) {
        this.context = context;
        return this;
    }

    public EventListAdapter withAdminUser(EventMaster eventMaster) {
        this.eventMaster = eventMaster;
        return this;
    }

    public EventMaster getEventMaster() {
        return eventMaster;
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the view type, so all event items share recycled holders.
        return R.id.fastadapter_event;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.event_list_cell;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public, unlike the other holder fields, so it can be read from outside this package.
         */
        public LinearLayout main_layout;
        ImageView event_img_id;
        TextView event_name_id;
        TextView event_address_id;
        TextView event_date_id;

        public ViewHolder(View view) {
            super(view);
            main_layout = view.findViewById(R.id.main_layout);
            event_img_id = view.findViewById(R.id.event_img_id);
            event_name_id = view.findViewById(R.id.event_name_id);
            event_address_id = view.findViewById(R.id.event_address_id);
            event_date_id = view.findViewById(R.id.event_date_id);
        }
    }

    private static class ItemFactory implements ViewHolderFactory<ViewHolder> {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
