/*
 * Handles Firebase Cloud Messaging callbacks. Every incoming message is logged. If it carries a
 * data payload, its first entry is turned into a local notification that opens MainActivity. A
 * notification payload is only logged and is not displayed by this code. A refreshed registration
 * token is logged and passed to sendRegistrationToken, which itself only logs it again.
 */
package com.brinotra.tvonline.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.brinotra.tvonline.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tvonline.tv247.R;

import java.util.Map;

import app.log.EventLogger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String logTag = "MyFirebaseMessagingService";

    // Shows the first data entry as a notification: key as title, value as text.
    private void sendNotificationFromData(Map<String, String> params) {
        // A null or empty map posts nothing.
        if (params == null || params.size() <= 0) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);

        // First means first in the map's iteration order, and all further entries are ignored. For
        // a map of {"Goal": "2-1"}, the notification's title is Goal and its text is 2-1.
        Object[] key = params.keySet().toArray();
        String keyId = (String) key[0];
        String value = params.get(keyId);

        showNotification(keyId, value, intent);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }

        EventLogger.logInfo(logTag, "From: " + remoteMessage.getFrom());
        Map<String, String> data = remoteMessage.getData();

        if (data.size() > 0) {
            EventLogger.logInfo(logTag, "Message data payload: " + data);
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            EventLogger.logWarning(logTag, "Notification Body: " + notification.getBody());
        }

        // Data payload
        if (remoteMessage.getData().size() > 0) {
            EventLogger.logWarning(logTag, "Data Payload: " + remoteMessage.getData().toString());

            // Only the data map feeds the notification; the notification payload's title and body
            // are not used here.
            sendNotificationFromData(remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        EventLogger.logWarning(logTag, "onNewToken: " + token);

        sendRegistrationToken(token);
    }

    private void sendRegistrationToken(String token) {
        EventLogger.logWarning(logTag, "sendRegistrationTokenToServer: " + token);
    }

    /**
     * Shows a single notification on channel fcm_default_channel that opens the given intent when
     * tapped and then dismisses itself.
     */
    private void showNotification(String title, String body, Intent intent) {
        String channelId = "fcm_default_channel";

        int icon = R.mipmap.ic_launcher;

        // If MainActivity is already in the task, the activities above it are closed and it
        // receives this intent instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;

        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions use FLAG_ONE_SHOT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this,
                                                      0,
                                                      intent,
                                                      PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this,
                                                      0,
                                                      intent,
                                                      PendingIntent.FLAG_ONE_SHOT);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels are required from API 26 (O). The channel is created on every call
        // and takes the message title as its user-visible name. Creating a channel whose ID
        // already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, title, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed ID 100 means each new data message replaces the previous notification instead
        // of adding another one.
        notificationManager.notify(100 /* ID of notification */, mBuilder.build());
    }
}
