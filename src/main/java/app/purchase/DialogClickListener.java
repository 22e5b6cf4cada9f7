/*
 * Dialog button listener that dispatches on type and casts target to the object that type expects,
 * so type and target must be paired or the cast throws ClassCastException. Types 0 and 1 go back
 * from the video and login screens, and type 2 asks for notification permission. Type 3 sends the
 * stored user id through UserLoginRequest's ProfileResponseHandler constructor. Any other type
 * asks the server about the points a purchase needs.
 */
package app.purchase;

import android.content.DialogInterface;

import com.ats.onlinecourse.GoogleDrivePlayVideo;
import com.ats.onlinecourse.LogInActivety;
import com.ats.onlinecourse.MainActivity;
import com.ats.onlinecourse.OnlinePurches;

import java.util.HashMap;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

import com.android.volley.toolbox.Volley;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    // Constructor
    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                ((GoogleDrivePlayVideo) this.target).onBackPressed();
                return;
            case 1:
                ((LogInActivety) this.target).onBackPressed();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 3:
                MainActivity activity = ((ProfileResponseHandler) this.target).activity;
                // A missing User_ID preference yields an empty string, which is still sent as
                // user_id.
                String userId = activity.prefs.getString("User_ID", "");

                // A new Volley queue is created on each click rather than reused.
                RequestQueue queue = Volley.newRequestQueue(activity);

                // Prepare the data map
                HashMap<String, String> data = new HashMap<>();
                data.put("api_key", "YOUR_API_KEY");
                data.put("user_id", userId);

                // Convert the Map into a JSONObject for the request body
                JSONObject body = new JSONObject(data);

                // Create the request object
                ProfileResponseHandler successListener = new ProfileResponseHandler(activity, 2);
                ProfileResponseHandler errorListener = new ProfileResponseHandler(activity, 3);

                UserLoginRequest request = new UserLoginRequest(successListener, errorListener, body);

                queue.add(request);
                // Only this branch dismisses the dialog itself; the other branches do not call
                // dismiss.
                dialog.dismiss();
                return;
            default:
                ConfirmClickListener pointRequest = (ConfirmClickListener) this.target;
                OnlinePurches onlinePurches = (OnlinePurches) pointRequest.activity;
                // The confirm listener's dialog field must hold a numeric string here; anything
                // else makes parseInt throw NumberFormatException.
                int neededPoints = Integer.parseInt((String) pointRequest.dialog);
                // DataFetchTask receives the endpoint, the needed points and the current
                // OnlinePurches.pointCost as three string arguments. For example, a dialog value
                // of '50' gives {endpoint, '50', pointCost}.
                String[] url = {"https://backend.example/Folder/Auto_Database/App/need_point.php", String.valueOf(neededPoints), String.valueOf(OnlinePurches.pointCost)};
                new DataFetchTask(onlinePurches, 1).execute(url);
                return;
        }
    }
}
