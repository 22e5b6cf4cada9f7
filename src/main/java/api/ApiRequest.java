package api;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

/**
 * POST request whose answer is a string; each subclass sends its getParams() as the form.
 */
public class ApiRequest extends StringRequest {
    /**
     * Both listeners are raw types; StringRequest hands the success listener the response body as
     * a String.
     */
    public ApiRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }

    /** No extra headers; subclasses add theirs. */
    @Override
    public Map<String, String> getHeaders() {
        // The returned map is immutable, so a subclass builds its own map instead of adding to
        // this one.
        return Collections.emptyMap();
    }
}
