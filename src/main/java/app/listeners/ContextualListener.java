/*
 * Turns the string answer of a purchase check into an action. For index 9 it parses the JSON and
 * either runs the deferred task or asks the user to buy first; any other index ignores the
 * response.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.ats.onlinecourse.OnlinePurches;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success listener of check_book_purchase: a bought course runs the task, otherwise the user is
 * told to buy it first.
 */
public final class ContextualListener implements Response.Listener {
    public final OnlinePurches activity;
    public final int type;
    public final Runnable task;

    public ContextualListener(OnlinePurches activity, int type, Runnable task) {
        this.activity = activity;
        this.type = type;
        this.task = task;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.type) {
            case 9:
                try {
                    // Only an exact "success" status runs the task; a missing status, or text that
                    // is not JSON, throws JSONException and shows "NO DATA" instead.
                    if ("success".equals(new JSONObject((String) response).getString("status"))) {
                        task.run();
                    } else {
                        Toast.makeText(activity, "Please buy this course first", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(activity, "NO DATA", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }
}
