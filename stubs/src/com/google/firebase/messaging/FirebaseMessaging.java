/*
 * Stand-in for Firebase Cloud Messaging's client (not served here): hands out a messaging token
 * made on this device, once per process, through the real Task API of play-services-tasks.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        // The task is already complete here, unlike Firebase, whose token arrives later.
        return Tasks.forResult(token);
    }
}
