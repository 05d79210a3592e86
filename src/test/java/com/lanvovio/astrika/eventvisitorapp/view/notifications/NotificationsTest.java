package com.lanvovio.astrika.eventvisitorapp.view.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanvovio.astrika.eventvisitorapp.AppTest;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.VisitorActivity;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;
import com.lanvovio.astrika.eventvisitorapp.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NotificationsTest extends AppTest {

    private static long unread() {
        return EventConstant.getSharedPreferences(RuntimeEnvironment.getApplication()).getLong(EventConstant.SHERED_PREF_NOTIFICATION_COUNT, 0);
    }

    /**
     * Scrolls the list to its end as a member would, which asks for the next page.
     */
    private void scrollToEnd(RecyclerView list) throws InterruptedException {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 600);
    }

    @Test
    public void listsNotificationsNewestFirstTenAtATimeAndResetsTheCount() throws Exception {
        VisitorActivity dashboard = openDashboard();
        EventConstant.getSharedPreferences(dashboard).edit().putLong(EventConstant.SHERED_PREF_NOTIFICATION_COUNT, 3).commit();
        clickDrawerItem(dashboard, EventConstant.NOTIFICATION_FRAGMENT);
        assertEquals(0, unread());
        assertEquals(View.GONE, dashboard.findViewById(R.id.notification_layout).getVisibility());
        RecyclerView list = dashboard.findViewById(R.id.notification_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Update 12: the shuttle leaves the hotel at 8:00.", ((TextView) row(list, 0).findViewById(R.id.desc_id)).getText().toString());

        scrollToEnd(list);
        waitForReplies();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Update 1: the shuttle leaves the hotel at 11:00.", ((TextView) row(list, 11).findViewById(R.id.desc_id)).getText().toString());

        row(list, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update 12: the shuttle leaves the hotel at 8:00.", ((TextView) dialog.findViewById(R.id.description_txt_id)).getText().toString());

        // Offline, reaching the end of the first page asks for nothing and shows no loading row.
        clickDrawerItem(dashboard, EventConstant.NOTIFICATION_FRAGMENT);
        list = dashboard.findViewById(R.id.notification_list);
        goOffline();
        row(list, 9);
        waitForReplies();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutNotificationsSeesTheMessage() throws Exception {
        signIn("9000000013", "kavya2027");
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitForReplies();
        TextView noData = notifications.findViewById(R.id.no_data);
        assertTrue(noData.isShown());
        assertEquals("No notification received...", noData.getText().toString());
    }

    @Test
    public void aPushMessageIsNotifiedCountedAndOpensTheList() throws Exception {
        VisitorActivity dashboard = openDashboard();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("visitor@fcm.googleapis.com").addData("message", "Dinner moves to 8 pm").build());

        assertEquals(1, unread());
        TextView badge = dashboard.findViewById(R.id.notification_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        touch(dashboard.findViewById(R.id.notification_layout));
        assertEquals(NotificationActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        NotificationManager manager = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Dinner moves to 8 pm", shadowOf(notification).getContentText().toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        waitForReplies();
        assertEquals(0, unread());
        list.onBackPressed();
        VisitorActivity back = next(list, VisitorActivity.class);
        assertEquals("DASHBOARD", ((TextView) back.findViewById(R.id.title_id)).getText().toString());
    }
}
