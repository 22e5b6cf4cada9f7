package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel that pushed messages are shown on.
 */
public final class NotificationChannelHelper {
    /**
     * The channel has no effect until passed to NotificationManager.createNotificationChannel, and
     * NotificationChannel needs API 26.
     */
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("fcm_default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
