/*
 * Represents one notification as a FastAdapter list item holding a UserNotificationDetail and a
 * Context, both set through the chaining with… methods. bindView fills a row: it formats the
 * creation time, sets the event title and message, picks the notification or reminder icon, and
 * makes the row open a non-cancelable dialog built from a ViewDescription of the same
 * notification. ViewHolder caches a row's views once, while ViewDescription inflates the dialog
 * content anew for each click. Both with… calls must happen before binding, since bindView reads
 * context and userNotificationDetail without null checks.
 */
package com.lanvovio.astrika.eventvisitorapp.view.notifications.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.model.NotificationType;
import com.lanvovio.astrika.eventvisitorapp.model.UserNotificationDetail;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class NotificationListAdapter extends AbstractItem<NotificationListAdapter, NotificationListAdapter.ViewHolder> {


    private AlertDialog alertDialog;

    /**
     * Used for fonts, the dialog builder and the ViewDescription; must be set with
     * withUserNotificationContext before the item is bound.
     */
    Context context;
    UserNotificationDetail userNotificationDetail;

    /**
     * Returns this so setup chains, e.g. new
     * NotificationListAdapter().withUserNotificationDetail(detail).withUserNotificationContext(ctx).
     */
    public NotificationListAdapter withUserNotificationDetail(UserNotificationDetail userNotificationDetail) {
        this.userNotificationDetail = userNotificationDetail;
        return this;
    }

    public NotificationListAdapter withUserNotificationContext(Context context) {
        this.context = context;
        return this;
    }

    public UserNotificationDetail getUserNotificationDetail() {
        return userNotificationDetail;
    }

    @Override
    public void bindView(final ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // The listener is replaced on every bind, so a recycled row opens the dialog for the item
        // bound to it last; each click builds a fresh view and dialog.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ViewDescription viewDescription=new ViewDescription(context, userNotificationDetail);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(viewDescription);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Non-cancelable, so back and outside touches do not close the dialog; the close
                // icon wired below is the way out.
                alertDialog.setCancelable(false);
                viewDescription.close_dialog_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

        holder.setFont(context);
        // Starts at the current time, so a null creation date shows as now.
        Calendar calendar = Calendar.getInstance();
        if (userNotificationDetail.getCreatedOn() != null)
            calendar.setTime(userNotificationDetail.getCreatedOn());

        String amPm = "";
        // The marker is appended with no space: a time of 14:05 formats as 02:05 under hh:mm and
        // becomes 02:05PM, then " on " and the date from EventConstant follow.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            amPm = "AM";
        } else if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
            amPm = "PM";
        }
        // SimpleDateFormat here uses the device's default locale and time zone.
        String strHrsToShow = (new SimpleDateFormat("hh:mm")).format(calendar.getTime()) + amPm;
        String strTimeToShow = strHrsToShow + " on " + EventConstant.getCurrentDateInSpecificFormat(calendar);

        holder.notification_time.setText(strTimeToShow);
        // Assumes the notification has an event; a null getEvent() throws here.
        holder.title_txt_id.setText(userNotificationDetail.getEvent().getTitle());

        // A null or empty message hides the description line instead of showing blank space.
        if (userNotificationDetail.getNotificationMessage() != null && !userNotificationDetail.getNotificationMessage().isEmpty()) {
            holder.desc_id.setText(userNotificationDetail.getNotificationMessage());
            // a recycled holder may have hidden the description before
            holder.desc_id.setVisibility(View.VISIBLE);
        } else
            holder.desc_id.setVisibility(View.GONE);


        // Any type other than NOTIFICATION, including null, shows the reminder icon; both icons
        // are set each time so a recycled row never shows both.
        if (userNotificationDetail.getType() == NotificationType.NOTIFICATION) {
            holder.type_notification_id.setVisibility(View.VISIBLE);
            holder.type_reminder_id.setVisibility(View.GONE);
        } else {
            holder.type_notification_id.setVisibility(View.GONE);
            holder.type_reminder_id.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutRes() {
        // Inflated for each row; it must contain every id ViewHolder binds.
        return R.layout.notification_cell_layout;
    }

    @Override
    public int getType() {
        // Gives FastAdapter a type id that separates this item kind from others when recycling
        // views.
        return R.id.fastadapter_notificationlist;
    }


    /**
     * Static, so holders keep no reference to an item; views are bound once when the holder is
     * created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_txt_id)
        TextView title_txt_id;
        @BindView(R.id.desc_id)
        TextView desc_id;
        @BindView(R.id.notification_time)
        TextView notification_time;
        @BindView(R.id.type_reminder_id)
        ImageView type_reminder_id;
        @BindView(R.id.type_notification_id)
        ImageView type_notification_id;


        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields by id from the row view, failing if the layout lacks one.
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind and applies the same regular font to title, message and time.
         */
        public void setFont(Context context) {
            title_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            desc_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            notification_time.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
        }
        }
    /**
     * Inner class, so each instance also holds the item that built it; a new one is created per
     * row click.
     */
    public class ViewDescription extends LinearLayout {

        @BindView(R.id.description_txt_id)
        TextView description_txt_id;
        @BindView(R.id.title_txt_id)
        TextView title_txt_id;
        @BindView(R.id.close_dialog_id)
        public ImageView close_dialog_id;
        @BindView(R.id.displayImage)
        ImageView displayImage;

        public ViewDescription(Context context, UserNotificationDetail userNotificationDetail) {
            super(context);
            // Inflates description_layout with this LinearLayout as its parent, so the returned
            // view is this layout and binding searches inside it.
            View view = inflate(context, R.layout.description_layout, this);
            ButterKnife.bind(this, view);
            // The image is hidden here and nothing in this class shows it again, so the dialog
            // displays only title and message.
            displayImage.setVisibility(View.GONE);
            description_txt_id.setTypeface(EventConstant.setEventAppFontRalewayRegular(context));
            title_txt_id.setTypeface(EventConstant.setEventAppFontRalewayMedium(context));
            // Unlike the row, the dialog sets the message even when it is null or empty.
            description_txt_id.setText(userNotificationDetail.getNotificationMessage());
            title_txt_id.setText(userNotificationDetail.getEvent().getTitle());

        }
    }
    }
