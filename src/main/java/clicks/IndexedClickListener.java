/*
 * Runs one click action chosen by the index given at construction; target is cast to the type that
 * index needs, so a mismatched pair throws ClassCastException on the click. The form actions trim
 * their fields and stop with a toast when one is empty; otherwise they queue a request on the
 * shared queue.
 */
package clicks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.purchase.ClassDetailRequest;
import app.purchase.ForgetPasswordCallback;
import app.purchase.SignUpCallback;
import app.purchase.SignUpRequest;

import com.ats.onlinecourse.Forget_ACTIVITY;
import com.ats.onlinecourse.LogInActivety;
import com.ats.onlinecourse.SingUp;
import com.ats.onlinecourse.payment.Payment;

import network.RequestQueueProvider;

/**
 * Click actions, chosen by index: 4 sends the sign-up form, 5 sends the forgot-password request,
 * 6 closes the exit dialog, 7 opens the login screen from sign-up, 8 pays for the chosen plan.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public IndexedClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 4:
                SingUp signUp = (SingUp) this.target;
                String name = signUp.nameInput.getText().toString().trim();
                String mobile = signUp.emailInput.getText().toString().trim();
                String password = signUp.passwordInput.getText().toString().trim();
                // Because the input is trimmed, a field of only spaces counts as empty, and no
                // request is sent.
                if (name.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
                    Toast.makeText(signUp, "Please enter all fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One callback object is both the success and the error listener of the request.
                SignUpCallback callback = new SignUpCallback(signUp);
                RequestQueueProvider.getInstance(signUp).addToRequestQueue(new SignUpRequest(callback, callback, name, mobile, password));
                return;
            case 5:
                Forget_ACTIVITY forget = (Forget_ACTIVITY) this.target;
                // Same rule as sign-up: an empty trimmed number shows a toast and queues nothing.
                String phone = forget.emailField.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(forget, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }
                ForgetPasswordCallback forgetCallback = new ForgetPasswordCallback(forget);
                RequestQueueProvider.getInstance(forget).addToRequestQueue(new ClassDetailRequest(forgetCallback, forgetCallback, phone));
                return;
            // Index 6 only dismisses; target must be the Dialog itself.
            case 6:
                ((Dialog) this.target).dismiss();
                return;
            // Index 7 starts the login screen without finishing sign-up, so back returns to it.
            case 7:
                SingUp activity = (SingUp) this.target;
                activity.startActivity(new Intent(activity, LogInActivety.class));
                return;
            // Payment.pay does the whole payment flow; the listener only forwards the click.
            case 8:
                ((Payment) this.target).pay();
                return;
            default:
                return;
        }
    }
}
