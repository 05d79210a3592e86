/*
 * A FastAdapter list item that renders one ActivityMaster as a row with its title, its venue and a
 * start-to-end time range. The fragment builds each item, sets its context and activity through
 * the chained with... setters, and adds it to a FastItemAdapter. bindView later reads both fields
 * without null checks, so both setters must run before the item is shown.
 */
package com.lanvovio.astrika.eventvisitorapp.view.itineary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.ActivityMaster;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ItinearyListFragmentAdapter extends AbstractItem<ItinearyListFragmentAdapter,ItinearyListFragmentAdapter.ViewHolder> {

    ActivityMaster activityMaster;
    Context context;

    public ItinearyListFragmentAdapter withAdminDocumentMasterContext(Context ctx){
        this.context =ctx;
        return this;
    }

    public ItinearyListFragmentAdapter withAdminDocumentMaster(ActivityMaster _documentMaster){
        this.activityMaster =_documentMaster;
        return this;
    }

    public ActivityMaster getDocumentMaster(){
        return this.activityMaster;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        holder.setFont(context);
        holder.title.setText(activityMaster.getTitle());
        holder.venue.setText(activityMaster.getVenue());
        SimpleDateFormat sdf = null;
        // One Calendar is reused for both times; it only round-trips each Date, so the text
        // reflects each instant in the default time zone of the formatter.
        Calendar cal = Calendar.getInstance();
        // getFromTime and getToTime must be non-null, because Calendar.setTime dereferences the
        // Date it is given.
        cal.setTime(activityMaster.getFromTime());

        // hh:mm a gives a 12-hour clock with an AM/PM marker. For example, 09:30 and 14:05 make
        // the row read "09:30 AM - 02:05 PM".
        sdf = new SimpleDateFormat("hh:mm a");
        String fromTime = sdf.format(cal.getTime());

        cal.setTime(activityMaster.getToTime());
        String toTime = sdf.format(cal.getTime());

        holder.timing.setText(fromTime+" - "+toTime);
    }

    @Override
    public int getLayoutRes() {
        return  R.layout.activity_list_cell;
    }

    @Override
    public int getType() {
        // fastadapter_itinerary is a different id from the fastadapter_itineary returned by
        // ItinearyListAdapter, so the two item kinds count as separate view types.
        return  R.id.fastadapter_itinerary;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.timing)
        TextView timing;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.venue)
        TextView venue;

        @BindView(R.id.view_layout)
        public LinearLayout view_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setFont(Context context) {
            this.timing.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            this.title.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            this.venue.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        }
    }
}
