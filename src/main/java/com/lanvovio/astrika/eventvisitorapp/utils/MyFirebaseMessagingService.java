/*
 * Receives Firebase Cloud Messaging messages and posts a system notification for those carrying
 * data. It also keeps a running notification count in the app's shared preferences. A data message
 * is shown with its "message" value and counted inside sendNotification; a notification-only
 * message is counted here without posting anything. Each message is counted at most once under the
 * EventConstant key, and tapping the posted notification opens NotificationActivity with
 * NOTIFICATION_CLICK set to true.
 */
package com.lanvovio.astrika.eventvisitorapp.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.view.notifications.NotificationActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Only the "message" entry becomes the body text. Other data keys are logged but not
            // shown, and a missing key gives a notification with no text.
            sendNotification(remoteMessage.getData().get("message"));
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload; a message with data was counted
        // in sendNotification already.
        if (remoteMessage.getNotification() != null && remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Post counter
            SharedPreferences sharedPreferences = EventConstant.getSharedPreferences(getApplicationContext());
            // Reads the count, adds one and commits synchronously, so the new value is written
            // before the method returns.
            long counter =  sharedPreferences.getLong(EventConstant.SHERED_PREF_NOTIFICATION_COUNT,0);
            counter = counter + 1;
            sharedPreferences.edit().putLong(EventConstant.SHERED_PREF_NOTIFICATION_COUNT,counter).commit();
        }

    }

    private void sendNotification(String messageBody) {

        Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);

        // With CLEAR_TOP, activities above an existing NotificationActivity in the task are
        // cleared instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        intent.putExtra(EventConstant.NOTIFICATION_CLICK,true);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the latest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        String title = "Trip Navigator";
        // The builder and the channel below use the same id, which ties the notification to that
        // channel on API 26 and later.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory("msg")
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel that already exists has no further effect, so repeating this on
            // every message does not add channels.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id of 0 means each new notification replaces the one already shown instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());


        // Count Notification Bell
        SharedPreferences sharedPreferences = EventConstant.getSharedPreferences(getApplicationContext());
        // Counted after posting. This is the only count for data messages, which is why
        // onMessageReceived skips its own count when data is present.
        long counter =  sharedPreferences.getLong(EventConstant.SHERED_PREF_NOTIFICATION_COUNT,0);
        counter = counter + 1;
        sharedPreferences.edit().putLong( EventConstant.SHERED_PREF_NOTIFICATION_COUNT,counter).commit();
    }

}
