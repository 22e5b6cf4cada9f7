/*
 * Reads the login answer: a success status saves the user id and number, then replaces the login
 * screen with the main one; otherwise the server's message is shown.
 */
package listeners;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.ats.onlinecourse.LogInActivety;
import com.ats.onlinecourse.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success listener of the login request: on "success" stores User_ID and dmobile and opens
 * MainActivity, else shows the server's message.
 */
public final class LoginResponseListener implements Response.Listener {
    public final LogInActivety activity;
    public final String phone;

    public LoginResponseListener(LogInActivety activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            if ("success".equals(json.getString("status"))) {
                // If user_id is missing, the JSONException comes before anything is stored, so no
                // half-saved login is left.
                activity.prefsEditor.putString("User_ID", json.getString("user_id"));
                activity.prefsEditor.putString("dmobile", phone);
                // apply updates the in-memory values at once and writes them to disk later.
                activity.prefsEditor.apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish removes the login screen, so back does not return to it.
                activity.finish();
            } else {
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "Error parsing response", Toast.LENGTH_SHORT).show();
        }
    }
}
