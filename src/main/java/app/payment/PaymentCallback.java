package app.payment;

import task.DeferredAction;

import android.os.Handler;
import android.widget.Toast;

import com.ats.onlinecourse.payment.Payment;

import net.ErrorListener;
import net.RequestError;
import net.SuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCallback implements SuccessListener, ErrorListener {
    public final Payment payment;

    public PaymentCallback(Payment payment){
        this.payment = payment;
    }

    @Override
    public void onError(RequestError error) {
        String str = Payment.storedText;
        Payment payment = this.payment;
        Toast.makeText(payment, "Server Problem...", 0).show();
    }

    @Override
    public void onSuccess(Object response) {
        String responseStr = (String) response;
        String str = Payment.storedText;
        Payment payment = this.payment;

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            String status = jsonObject.getString("status");
            jsonObject.getString("message");

            Toast.makeText(payment, "Wait Redairecting...", Toast.LENGTH_SHORT).show();
            if (status.equals("success")) {
                new Handler().postDelayed(new DeferredAction(27, payment), 2000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(payment, "Parsing error", Toast.LENGTH_SHORT).show();
        }
    }
}
