/*
 * Defines the Volley request that sends a JSON body to the profile endpoint and turns the reply
 * into a JSONObject. parseNetworkResponse decodes and parses on Volley's worker thread, and
 * deliverResponse then hands the result to the listener, which is a ProfileResponseHandler. The
 * body string is sent as UTF-8 with a JSON content type.
 */
package app.purchase;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfileRequest extends Request {

    public final Response.Listener listener;
    public final String body;
    public final Object lock = new Object();

    public UserProfileRequest(String str, ProfileResponseHandler profileResponseHandler, Response.ErrorListener errorListener) {
        // This constructor has no method argument, so Volley uses its deprecated GET-or-POST mode,
        // which sends a POST whenever getPostBody returns non-null.
        super("https://service.example/Folder/user_profile_details.php", errorListener);
        this.listener = profileResponseHandler;
        this.body = str;
    }

    @Override
    public final void deliverResponse(Object obj) {
        Response.Listener currentListener;
        // The listener is read under the lock, and the null check below skips delivery when there
        // is no listener.
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        if (currentListener != null) {
            currentListener.onResponse(obj);
        }
    }

    @Override
    public final byte[] getBody() {
        String str = this.body;
        // A null body sends no payload and, through getPostBody, makes the deprecated mode issue a
        // GET.
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8");
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The JSON content type is set both here and in getBodyContentType, so it is sent
        // whichever of the two the network stack uses.
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    @Override
    public final byte[] getPostBody() {
        // Routes the deprecated POST path to the same UTF-8 bytes as getBody.
        return getBody();
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header and falls back to UTF-8
            // when none is given.
            String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject jSONObject = new JSONObject(str);
            // The cache entry is built from the HTTP cache headers, so caching follows whatever
            // the server specifies.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(jSONObject, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            ParseError error = new ParseError(e);
            return Response.error(error);
        } catch (JSONException e2) {
            ParseError error = new ParseError(e2);
            return Response.error(error);
        }
    }
}
