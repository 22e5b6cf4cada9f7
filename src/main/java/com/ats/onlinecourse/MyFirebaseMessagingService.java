/*
 * Turns each incoming FCM message into a system notification that opens MainActivity.
 * onMessageReceived takes the title and body from the notification payload when there is one, and
 * from the data map otherwise. It passes them to showNotification, which builds the notification,
 * makes sure the channel exists on Android O and later, and posts it.
 */
package com.ats.onlinecourse;

import channels.NotificationChannelHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if the message contains a notification payload.

        if (remoteMessage.getNotification() != null) {
            // The notification payload wins: a message that carries both kinds ignores its data
            // map here.
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            showNotification(title, body);
        } else {
            // A missing key gives a null body or title; Map.getOrDefault needs API level 24 or
            // later.
            String body = remoteMessage.getData().getOrDefault("body", null);
            String title = remoteMessage.getData().getOrDefault("title", null);
            showNotification(title, body);
        }

    }

    /**
     * Posts under the fixed notification ID 0, so each new message replaces the one currently
     * shown. The sound set on the builder applies only before Android O; from O on, the channel's
     * settings decide the sound.
     */
    public final void showNotification(String title, String body) {

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task instead of
        // stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with an equal intent gives every notification the same PendingIntent;
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);

        // Create a notification sound URI
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Create a notification
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(R.mipmap.mylogo3)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri) // Set the notification sound
                        .setContentIntent(pendingIntent);

        // Get the NotificationManager service
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create a notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on. Creating a channel whose ID already exists
            // leaves its importance and sound unchanged, so repeating this on every message keeps
            // the first settings.
            NotificationChannel channel = NotificationChannelHelper.createDefaultChannel();
            notificationManager.createNotificationChannel(channel);
        }

        // Display the notification
        notificationManager.notify(0, notificationBuilder.build());
    }

}
