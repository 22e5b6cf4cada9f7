/*
 * Click handler for the login screen's buttons, selected by type: 0 checks the entered phone and
 * password and starts the login flow, 1 opens the sign-up screen, and any other value opens the
 * forgot-password screen. The login branch does not send a request itself. It hands the queue and
 * the credentials to TokenLoginListener, which runs once Firebase Messaging completes its
 * device-token fetch.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ats.onlinecourse.Forget_ACTIVITY;
import com.ats.onlinecourse.LogInActivety;
import com.ats.onlinecourse.SingUp;
import com.google.firebase.messaging.FirebaseMessaging;

import listeners.TokenLoginListener;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public final class LoginClickListener implements View.OnClickListener {
    public final LogInActivety activity;
    public final int type;

    public LoginClickListener(LogInActivety activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LogInActivety activity = this.activity;

                // The queue is created before the fields are checked, so a new one is made even
                // when the fields turn out empty.
                RequestQueue queue = Volley.newRequestQueue(activity);

                // The phone comes from helpText and the password from versionText. Both are
                // trimmed, so input made only of spaces counts as empty.
                String phone = activity.helpText.getText().toString().trim();
                String password = activity.versionText.getText().toString().trim();

                if (!phone.isEmpty() && !password.isEmpty()) {
                    // The login request is sent once the messaging token is available
                    TokenLoginListener listener = new TokenLoginListener();
                    listener.activity = activity;
                    listener.phone = phone;
                    listener.password = password;
                    listener.queue = queue;
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(listener);

                } else {
                    Toast.makeText(activity, "Please enter all fields", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                Context signUpContext = this.activity;
                signUpContext.startActivity(new Intent(signUpContext, SingUp.class));
                return;
            default:
                Context forgetContext = this.activity;
                forgetContext.startActivity(new Intent(forgetContext, Forget_ACTIVITY.class));
                return;
        }
    }
}
