/*
 * Shows the notification list screen by placing a NotificationListFragment into the
 * content_notification container under a toolbar with a back icon. It records whether it was
 * opened with the notification_click extra. On back it either returns through the normal stack or
 * starts VisitorActivity, and in both cases finishes itself.
 */
package com.lanvovio.astrika.eventvisitorapp.view.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovio.astrika.eventvisitorapp.EVActivity;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.view.notifications.fragment.NotificationListFragment;

public class NotificationActivity extends EVActivity {
    /**
     * Set from the launching intent in onCreate and read in onBackPressed to choose where back
     * leads.
     */
    boolean fromNotificationClick=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ImageView back_id=(ImageView)findViewById(R.id.back_id);
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar icon through onBackPressed, so it follows the same
                // notification_click rule as the system back key.
                onBackPressed();
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toggleVisibilityNotificationLayout(false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        EventConstant.setStatusColor(this);
        Fragment notificationListFragment = new NotificationListFragment();

        // Replace rather than add, so the container holds only this list fragment; the tag lets it
        // be found again by name.
        fragmentTransaction.replace(R.id.content_notification, notificationListFragment, "notificationListFragment");
        fragmentTransaction.commit();
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, giving ordinary back behaviour.
        fromNotificationClick=intent.getBooleanExtra("notification_click",false);

    }

    @Override
    public void onBackPressed(){

        if(!fromNotificationClick) {
            super.onBackPressed();
        }else
        {
            // Opened from a notification, there may be nothing meaningful behind this screen, so
            // back starts VisitorActivity instead of popping the stack.
            startActivity(new Intent(this, VisitorActivity.class));

        }
        // Runs on both branches, so this screen always closes after back.
        finish();
    }

}
