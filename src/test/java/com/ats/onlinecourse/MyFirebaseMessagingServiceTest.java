/*
 * Starts MyFirebaseMessagingService with a message intent and checks the one notification it
 * posts: the channel, a tap that opens MainActivity, and the title and text, taken from
 * notification keys when present and from data keys otherwise.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private static Notification deliver(String... extras) {
        Context context = RuntimeEnvironment.getApplication();
        Intent message = new Intent(context, MyFirebaseMessagingService.class);
        // The extras come as key and value pairs, so an odd count would run past the end of the
        // array.
        for (int i = 0; i < extras.length; i += 2) {
            message.putExtra(extras[i], extras[i + 1]);
        }
        // Creating the service and starting it with the message makes the service handle it just
        // as a delivered message.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is read, so a single message must post exactly one.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    @Test
    public void notificationPartIsShown() {
        // With the notification keys present, the data key body is ignored in favour of
        // gcm.notification.body.
        Notification shown = deliver("gcm.notification.title", "New class", "gcm.notification.body", "Physics is up", "body", "ignored");
        assertEquals("New class", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Physics is up", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void dataOnlyMessageIsShown() {
        // With no notification keys, the title and the text come from the title and body data
        // keys.
        Notification shown = deliver("title", "Offer", "body", "Points at half price");
        assertEquals("Offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Points at half price", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
