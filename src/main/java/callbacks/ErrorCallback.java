/*
 * Tells the user about a failed request with a short toast that holds the error's string form
 * after "Error: "; nothing is retried or logged.
 */
package callbacks;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the login request.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final Activity activity;

    public ErrorCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Error: " + error, Toast.LENGTH_SHORT).show();
    }
}
