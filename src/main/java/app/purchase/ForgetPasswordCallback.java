/*
 * Handles both outcomes of the forgot-password request by showing toasts on the Forget_ACTIVITY
 * screen. A successful reply shows the returned password, a reply with any other status shows the
 * server's message, and a network failure shows the Volley error text.
 */
package app.purchase;

import android.widget.Toast;

import com.ats.onlinecourse.Forget_ACTIVITY;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgetPasswordCallback implements Response.Listener, Response.ErrorListener {

    public final Forget_ACTIVITY forgetActivity;

    // Constructor to pass the Activity
    public ForgetPasswordCallback(Forget_ACTIVITY forgetActivity) {
        this.forgetActivity = forgetActivity;
    }

    @Override
    public void onResponse(Object responseObj) {
        // Cast the raw Object to the specific type inside the callback
        String response = (String) responseObj;

        try {
            JSONObject obj = new JSONObject(response);
            // The reply must be a JSON object with a status field. A missing status, or a missing
            // password or message field in the branch taken, lands in the JSONException handler.
            String status = obj.getString("status");

            if (status.equals("success")) {
                String password = obj.getString("password");
                Toast.makeText(forgetActivity,
                        "Your password is: " + password,
                        Toast.LENGTH_LONG).show();
            } else {
                String message = obj.getString("message");
                Toast.makeText(forgetActivity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(forgetActivity, "Error parsing response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Print the full error stack trace
        error.printStackTrace();

        // Show the error message on screen
        String message = "Error2: " + error.getMessage();
        // getMessage can return null, and then the toast reads 'Error2: null'.
        Toast.makeText(forgetActivity, message, Toast.LENGTH_SHORT).show();
    }
}
