/*
 * Builds the messaging service under Robolectric and hands it a data message whose single entry
 * maps "Football" to "The final starts". The notice it posts under id 100 must take the key as
 * title and the value as text, and its tap must start MainActivity.
 */
package com.brinotra.tvonline.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brinotra.tvonline.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void dataMessagePostsItsNoticeThatOpensTheApp() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("Football", "The final starts").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getNotification(100);
        assertEquals("Football", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The final starts", notice.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads the intent held in the content PendingIntent, so this checks its
        // target component without sending it.
        assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
