/*
 * Keeps one Volley queue for the whole process, made on the first getInstance call.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app-wide Volley queue.
 */
public final class RequestQueueProvider {
    private static RequestQueueProvider instance;
    private final RequestQueue queue;

    private RequestQueueProvider(Context context) {
        // The application context keeps the queue from holding on to the first screen that asks.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized, so two first calls cannot make two queues; later context arguments are
     * ignored.
     */
    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    public void addToRequestQueue(Request request) {
        queue.add(request);
    }
}
