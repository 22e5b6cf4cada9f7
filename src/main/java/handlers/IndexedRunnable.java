package handlers;

import android.app.Activity;
import android.content.Intent;

import com.ats.onlinecourse.LogInActivety;
import com.ats.onlinecourse.MainActivity;

/**
 * Delayed actions, chosen by index: 25 hands the splash over to the login screen, 27 takes the
 * user back to the app after a successful payment.
 */
public final class IndexedRunnable implements Runnable {
    public final int type;
    public final Object target;

    public IndexedRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast runs before the switch, so target must be an Activity even for a type the
        // switch ignores.
        Activity activity = (Activity) this.target;
        switch (this.type) {
            case 25:
                activity.startActivity(new Intent(activity, LogInActivety.class));
                // finish takes the splash off the back stack, so Back does not return to it.
                activity.finish();
                return;
            case 27:
                // CLEAR_TOP reuses a MainActivity already in the task and closes the screens above
                // it.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
                return;
            default:
                return;
        }
    }
}
