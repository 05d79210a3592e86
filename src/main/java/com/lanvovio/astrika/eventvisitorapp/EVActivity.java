/*
 * Gives subclasses a notification bell in the toolbar. onPostCreate, which runs after the
 * subclass's onCreate has set the layout, attaches the click handler, and every onResume redraws
 * the badge from a count kept in shared preferences. Each method looks its views up by id and does
 * nothing on a layout that lacks them.
 */
package com.lanvovio.astrika.eventvisitorapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.notifications.NotificationActivity;

/**
 * The base of the app's screens that show a toolbar bell: the bell opens the notifications, and its
 * badge shows the count of unread ones.
 */
public class EVActivity extends AppCompatActivity {

    /**
     * Never assigned in this class, so it stays null until a subclass sets it.
     */
    protected ProgressDialog progressDialog;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View bell = findViewById(R.id.notification_layout);
        if (bell != null) {
            bell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(EVActivity.this, NotificationActivity.class));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, not only at creation, brings the badge up to date each time the screen
        // comes back, for instance from NotificationActivity.
        showNotificationCount();
    }

    public void toggleVisibilityNotificationLayout(boolean visible) {
        View bell = findViewById(R.id.notification_layout);
        if (bell != null) {
            bell.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showNotificationCount() {
        TextView badge = findViewById(R.id.notification_count);
        if (badge != null) {
            // A missing key reads as 0. Example: a stored 3 shows "3" and makes the badge visible,
            // while 0 hides it.
            long count = EventConstant.getSharedPreferences(this).getLong(EventConstant.SHERED_PREF_NOTIFICATION_COUNT, 0);
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void callPhone(String number) {
        EventConstant.callPhone(number, this);
    }
}
