/*
 * Logs a failed request under the tag "server" for index 24; any other index drops the error
 * without a trace.
 */
package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the profile request: 24 logs the error.
 */
public final class ResponseHandler implements Response.ErrorListener {
    public final int type;

    public ResponseHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The index is fixed at construction, so one instance always takes the same branch.
        switch (this.type) {
            case 24:
                Log.e("server", "Profile request failed: " + error);
                return;
            default:
                return;
        }
    }
}
