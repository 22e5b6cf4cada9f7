/*
 * Sends the login form once the messaging-token task finishes; all four fields must be set before
 * the task completes, because onComplete reads them.
 */
package listeners;

import com.android.volley.RequestQueue;
import com.ats.onlinecourse.LogInActivety;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import app.purchase.UserLoginRequest;
import callbacks.ErrorCallback;

import org.json.JSONObject;

/**
 * Sends the login request once the messaging token is there.
 */
public final class TokenLoginListener implements OnCompleteListener<String> {
    public LogInActivety activity;
    public String phone;
    public String password;
    public RequestQueue queue;

    @Override
    public final void onComplete(Task<String> task) {
        HashMap<String, String> data = new HashMap<>();
        data.put("api_key", "YOUR_API_KEY");
        data.put("mobile", phone);
        data.put("password", password);
        // A failed token task does not stop the login; the form is sent with an empty token.
        data.put("token", task.isSuccessful() ? task.getResult() : "");
        queue.add(new UserLoginRequest(new LoginResponseListener(activity, phone), new ErrorCallback(activity), new JSONObject(data)));
    }
}
