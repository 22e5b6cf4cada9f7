/*
 * Reacts to replies from the purchase requests, with type choosing the branch. Any error, whatever
 * the type, shows the activity's no-internet dialog. Type 1 reads a purchase result: a success or
 * an earlier purchase both start the remaining-time countdown, and any other status shows a
 * warning dialog. Every other type reads a time check, where success starts the countdown and any
 * other status shows nothing. Replies that are not JSON objects or that lack a needed field show a
 * "NO DATA" toast.
 */
package app.purchase;

import android.app.AlertDialog;
import android.widget.Toast;

import com.ats.onlinecourse.OnlinePurches;
import com.ats.onlinecourse.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseResponseHandler implements Response.ErrorListener, Response.Listener {
    public final OnlinePurches activity;
    /**
     * Only 1 gets its own branch in onResponse; 0 and all other values share the default branch,
     * and onErrorResponse treats all values alike.
     */
    public final int type;

    public PurchaseResponseHandler(OnlinePurches onlinePurches, int i) {
        this.type = i;
        this.activity = onlinePurches;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        OnlinePurches onlinePurches = this.activity;
        switch (this.type) {
            case 0:
                onlinePurches.showNoInternetDialog();
                return;
            case 2:
                onlinePurches.showNoInternetDialog();
                return;
            default:
                onlinePurches.showNoInternetDialog();
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.type;
        String str = (String) obj;
        OnlinePurches onlinePurches = this.activity;
        // Each path in case 1 returns, so it never falls through into the default branch.
        switch (i) {
            case 1:
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    String string2 = jSONObject2.getString("status");
                    if (string2.equals("success")) {
                        // remaining_time is read as a string and passed unparsed to
                        // startCountdown; if it is missing, getString throws and the toast is
                        // shown.
                        str = jSONObject2.getString("remaining_time");
                        OnlinePurches.startCountdown(onlinePurches, str);
                        return;
                    } else if (string2.equals("already_purchased")) {
                        str = jSONObject2.getString("remaining_time");
                        OnlinePurches.startCountdown(onlinePurches, str);
                        return;
                    } else {
                        new AlertDialog.Builder(onlinePurches).setTitle("\u09a6\u09c1\u0983\u0996\u09bf\u09a4 \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09b0\u09cd\u09af\u09be\u09aa\u09cd\u09a4 \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u09a8\u09c7\u0987 \u0964").setMessage("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u0995\u09bf\u09a8\u09c1\u09a8 \u0964").setIcon(R.drawable.warning).setNegativeButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7 ", new CancelClickListener(8)).show();
                        return;
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(onlinePurches.getApplicationContext(), "NO DATA", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                try {
                    JSONObject jSONObject3 = new JSONObject(str);
                    String string3 = jSONObject3.getString("status");
                    if (string3.equals("success")) {
                        OnlinePurches.startCountdown(onlinePurches, jSONObject3.getString("remaining_time"));
                        return;
                    } else {
                        string3.equals("not_purchased_or_expired");
                        return;
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    Toast.makeText(onlinePurches.getApplicationContext(), "NO DATA", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
