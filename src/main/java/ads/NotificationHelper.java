/*
 * Builds and posts a notification that opens a given activity when tapped, on the given channel
 * id, creating that channel first on Android O and later. Each call rebuilds the builder and
 * notificationManager fields, so nothing carries over between calls.
 */
package ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.tvonline.tv247.R;

import app.log.EventLogger;

public class NotificationHelper {
    private static final String logTag = "NotificationHelper";
    private Context context;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(Class toActivity, String notificationChannel, String title, String message) {
        EventLogger.logError(logTag, "createNotification, title=" + title + ", message=" + message);

        Intent intent = new Intent(context, toActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, hence the version check; request code 0 with
            // FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and replaces its
            // intent.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder = new NotificationCompat.Builder(context, notificationChannel);

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title).setContentText(message)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);

        // getting notification manager object
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getting sdk version
        int sdkVersion = android.os.Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the settings the user may have
            // changed, so repeating this on every call does not reset them; the visible channel
            // name is the fixed text given here.
            NotificationChannel notificationChannelObj = new NotificationChannel(notificationChannel, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            notificationChannelObj.enableLights(true);
            notificationChannelObj.setLightColor(Color.RED);
            notificationChannelObj.enableVibration(true);
            notificationChannelObj.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // setting channel id
            builder.setChannelId(notificationChannel);

            notificationManager.createNotificationChannel(notificationChannelObj);
        }
        // sending notification
        notificationManager.notify(0, builder.build());
    }
}
