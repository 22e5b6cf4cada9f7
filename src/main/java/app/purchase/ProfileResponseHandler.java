/*
 * Serves as a Volley response listener, a Volley error listener and the navigation drawer's item
 * listener for MainActivity. In mode 0 it takes the parsed JSONObject produced by
 * UserProfileRequest and shows the user's name and points. Any other mode expects a raw String
 * reply to a logout request, clears the stored login and returns to LogInActivety. Errors in every
 * mode show a toast and MainActivity's no-internet dialog.
 */
package app.purchase;

import android.content.Intent;
import android.view.MenuItem;
import android.util.Log;
import android.widget.Toast;

import com.ats.onlinecourse.LogInActivety;
import com.ats.onlinecourse.MainActivity;

import app.clipboard.MultiDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseHandler implements Response.Listener, NavigationView.OnNavigationItemSelectedListener, Response.ErrorListener {

    /**
     * Must agree with the request that delivers to this handler, since mode 0 casts the response
     * to JSONObject and other modes cast it to String.
     */
    public final int mode;
    public final MainActivity activity;

    public ProfileResponseHandler(com.ats.onlinecourse.MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorMessage = "Error: " + error.getMessage();
        MainActivity activityRef = activity;
        Toast.makeText(activityRef, errorMessage, Toast.LENGTH_SHORT).show();
        activityRef.showNoInternetDialog();
    }

    /**
     * The drawer's items are handled by a MultiDelegate that holds this listener.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new MultiDelegate is built on every tap; the drawer menu is cast to MenuBuilder, so it
        // must be one for this to work.
        return new MultiDelegate(1, this).onMenuItemSelected((MenuBuilder) activity.navigationView.getMenu(), item);
    }

    @Override
    public void onResponse(Object response) {
        switch (this.mode) {
            case 0:
                JSONObject jSONObject = (JSONObject) response;
                MainActivity mainActivity = this.activity;
                try {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    String logMessage;
                    // Only the first element of the data array is used; an empty array leaves the
                    // views unchanged and logs "Empty response".
                    if (jSONArray.length() > 0) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(0);
                        // optString returns "" for a missing key instead of throwing; id and
                        // mobile are read but their values are discarded.
                        jSONObject3.optString("id");
                        String name = jSONObject3.optString("name");
                        jSONObject3.optString("mobile");
                        String point = jSONObject3.optString("point");
                        // The point value goes into userNameText and the name into titleText; a
                        // missing field shows as blank text.
                        mainActivity.userNameText.setText(point);
                        mainActivity.titleText.setText(name);
                        logMessage = jSONObject.toString();
                    } else {
                        logMessage = "Empty response";
                    }
                    Log.d("server", logMessage);
                    return;
                } catch (
                        JSONException e) {
                    Log.e("server", "JSON parsing error: " + e.getMessage());
                    return;
                }
            default:
                String str = (String) response;
                MainActivity mainActivity2 = this.activity;
                try {
                    JSONObject jSONObject4 = new JSONObject(str);
                    // A reply with no status field throws JSONException and lands in the
                    // parse-error toast below.
                    if (jSONObject4.getString("status").equals("success")) {
                        // Both stored values are set to empty strings rather than removed, and
                        // they are applied before the login screen starts.
                        mainActivity2.prefsEditor.putString("User_ID", "");
                        mainActivity2.prefsEditor.putString("dmobile", "");
                        mainActivity2.prefsEditor.apply();
                        Toast.makeText(mainActivity2, "Logout Successful", Toast.LENGTH_SHORT).show();
                        mainActivity2.startActivity(new Intent(mainActivity2, LogInActivety.class));
                        // Finishing MainActivity removes it from the back stack, so Back from the
                        // login screen does not return to the signed-in screen.
                        mainActivity2.finish();
                    } else {
                        // On a non-success status the server's message is shown as is; if the
                        // message field is missing, this throws and the parse-error toast appears
                        // instead.
                        Toast.makeText(mainActivity2, jSONObject4.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (
                        JSONException unused2) {
                    Toast.makeText(mainActivity2, "Error parsing response", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
