/*
 * Writes the received messaging token to the debug log under "FCM" for index 25; any other index
 * ignores the token.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the messaging token: 25 logs it.
 */
public final class TaskSuccessListener implements OnSuccessListener<String> {
    public final int type;

    public TaskSuccessListener(int type) {
        this.type = type;
    }

    @Override
    public final void onSuccess(String token) {
        switch (this.type) {
            case 25:
                Log.d("FCM", "Token: " + token);
                return;
            default:
                return;
        }
    }
}
