/*
 * Handles the server's reply to a payment submission. A network error shows a fixed toast. A
 * response string is parsed as JSON, and its "status" and "message" fields decide the outcome: on
 * "success" a waiting toast appears and a task holding the payment screen is posted to run two
 * seconds later, otherwise the server's message is shown. Malformed JSON or a missing field ends
 * in the parsing-error toast.
 */
package app.payment;

import handlers.IndexedRunnable;

import android.os.Handler;
import android.widget.Toast;

import com.ats.onlinecourse.payment.Payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCallback implements Response.Listener, Response.ErrorListener {
    public final Payment payment;

    public PaymentCallback(Payment payment){
        this.payment = payment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Payment payment = this.payment;
        Toast.makeText(payment, "Server Problem...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a string body; any other type throws
        // ClassCastException.
        String responseStr = (String) response;
        Payment payment = this.payment;

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            if (status.equals("success")) {
                Toast.makeText(payment, "Wait Redairecting...", Toast.LENGTH_SHORT).show();
                // Handler() binds to the looper of the calling thread; the delay is given in
                // milliseconds.
                new Handler().postDelayed(new IndexedRunnable(27, payment), 2000);
            } else {
                Toast.makeText(payment, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(payment, "Parsing error", Toast.LENGTH_SHORT).show();
        }
    }
}
