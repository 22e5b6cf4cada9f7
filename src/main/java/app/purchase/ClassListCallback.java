/*
 * Handles the reply of a class-list fetch: a success is parsed as a JSON array whose objects
 * become row maps in the activity's item list, then the adapter is told to redraw; a failure is
 * logged and shown as a toast.
 */
package app.purchase;

import android.util.Log;
import android.widget.Toast;

import com.ats.onlinecourse.OnlinePurches;

import java.util.HashMap;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClassListCallback implements Response.Listener, Response.ErrorListener {
    public final OnlinePurches activity;

    public ClassListCallback(OnlinePurches onlinePurches) {
        this.activity = onlinePurches;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        OnlinePurches onlinePurches = this.activity;
        error.printStackTrace();
        Toast.makeText(onlinePurches, "Error fetching data: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        OnlinePurches onlinePurches = this.activity;
        Log.d("OnlinePurches", "Raw Response: " + str);
        try {
            // The whole reply must be a JSON array; otherwise the exception fires before the list
            // is cleared, so the old rows stay on screen.
            JSONArray jSONArray = new JSONArray(str);
            onlinePurches.items.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                HashMap hashMap = new HashMap();
                // Server field names are mapped to the adapter's keys: "Class_link" becomes
                // "Video_link" and "id" becomes "Class_ID"; a missing field throws.
                hashMap.put("Video_link", jSONObject.getString("Class_link"));
                hashMap.put("Type", jSONObject.getString("Type"));
                hashMap.put("Class_ID", jSONObject.getString("id"));
                onlinePurches.items.add(hashMap);
            }
            onlinePurches.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            // A row that failed to parse leaves the rows before it; show those.
            onlinePurches.adapter.notifyDataSetChanged();
            Toast.makeText(onlinePurches, "NO DATA FOUND" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
