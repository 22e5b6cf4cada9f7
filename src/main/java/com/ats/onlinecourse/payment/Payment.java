/*
 * Shows the chosen plan and, on the pay click, charges its price through the gateway, then reports
 * a paid result to the server. The price and points arrive in statics that ItemClickListener sets
 * before it starts this screen. The number and user id come from preferences that login fills.
 */
package com.ats.onlinecourse.payment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.onlinecourse.R;

import app.payment.PaymentCallback;
import app.payment.PaymentRequest;
import base.BaseActivity;
import billing.PaymentGateway;
import clicks.IndexedClickListener;
import network.RequestQueueProvider;

/**
 * Pays for the chosen plan (price in storedText, points in totalPoints) through the payment
 * gateway and, once paid, sends the upgrade to the server.
 */
public class Payment extends BaseActivity {
    public static String storedText = "";
    public static String totalPoints = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        TextView plan = findViewById(R.id.paymentPlan);
        plan.setText("Total Point: " + totalPoints + "\nBuying Price: " + storedText + " \u09f3");
        Button payButton = findViewById(R.id.payButton);
        payButton.setOnClickListener(new IndexedClickListener(8, this));
    }

    public final void pay() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.prefs), MODE_PRIVATE);
        String phone = prefs.getString("dmobile", "");
        // The stored number and price go to the gateway; an unpaid result ends here with a toast
        // and no server request.
        PaymentGateway.Result result = PaymentGateway.pay(storedText, phone);
        if (!result.paid) {
            Toast.makeText(this, "Payment not completed", Toast.LENGTH_SHORT).show();
            return;
        }
        PaymentCallback callback = new PaymentCallback(this);
        // The gateway's result fields, the points and the stored user id go with the request; a
        // missing preference is sent as an empty string.
        RequestQueueProvider.getInstance(this).addToRequestQueue(new PaymentRequest(callback, callback, phone, storedText,
                "", "", result.dateTime, result.status, result.trxId, result.paymentMethod, result.invoiceId, result.fee,
                result.chargedAmount, totalPoints, prefs.getString("User_ID", "")));
    }
}
