/*
 * Reports the outcome of the sign-up request through alert dialogs built on the SingUp screen. The
 * reply must be JSON with both status and message. Success shows a welcome alert and opens the
 * login screen. A failed status, unparsable JSON or a network error each show an error alert
 * carrying the relevant text.
 */
package app.purchase;

import alert.AlertParams;

import android.content.Intent;
import android.util.Log;

import com.ats.onlinecourse.LogInActivety;
import com.ats.onlinecourse.R;
import com.ats.onlinecourse.SingUp;

import dialog.AlertBuilder;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpCallback implements Response.Listener, Response.ErrorListener {

    public final SingUp signUpActivity;

    // Constructor to pass the Activity
    public SignUpCallback(SingUp signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public void onResponse(Object responseObj) {
        String response = (String) responseObj;
        // The raw reply is logged before parsing, so malformed replies can still be inspected in
        // the log.
        Log.d("SignUpResponse", response);

        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            // message is read even on success, so a success reply without it falls into the
            // parsing-error alert.
            String message = obj.getString("message");

            if (status.equals("success")) {
                AlertBuilder builder = new AlertBuilder(signUpActivity);
                // The builder's params must be an AlertParams for the title and message to be set
                // here; any other type fails the cast.
                AlertParams params = (AlertParams) builder.params;
                params.title = "Thanks For SingUp !! " + signUpActivity.getString(R.string.app_name);
                params.message = "Best Of Luck!!\n Please wait redirecting to your Login Page ";
                builder.create().show();

                // The login screen is started in the same call, straight after show(), not after
                // the alert is closed.
                signUpActivity.startActivity(new Intent(signUpActivity, LogInActivety.class));

            } else {
                AlertBuilder builder = new AlertBuilder(signUpActivity);
                AlertParams params = (AlertParams) builder.params;
                params.title = "Error";
                params.message = "Error: " + message;
                builder.create().show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertBuilder builder = new AlertBuilder(signUpActivity);
            AlertParams params = (AlertParams) builder.params;
            params.title = "Error";
            params.message = "Parsing Error: " + e.getMessage();
            builder.create().show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("SignUpError", error.toString());
        AlertBuilder builder = new AlertBuilder(signUpActivity);
        AlertParams params = (AlertParams) builder.params;
        params.title = "Error";
        params.message = "Error: " + error.toString();
        builder.create().show();
    }
}
