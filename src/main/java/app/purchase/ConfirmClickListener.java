/*
 * Wires two click actions: mode 0 closes the app from an exit dialog by dismissing it, ending
 * MainActivity's task and showing the home screen; any other mode opens a purchase confirmation
 * dialog on OnlinePurches. The host activity must match the mode, because each branch casts it to
 * that concrete type.
 */
package app.purchase;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import base.BaseActivity;
import com.ats.onlinecourse.MainActivity;
import com.ats.onlinecourse.OnlinePurches;
import com.ats.onlinecourse.R;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    /**
     * Only mode 0 reads this, and it must then be the AlertDialog the click came from.
     */
    public final Object dialog;

    public ConfirmClickListener(BaseActivity hostActivity, Object obj, int i) {
        this.mode = i;
        this.activity = hostActivity;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to an activity being torn down.
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                alertDialog.dismiss();
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.finishAndRemoveTask();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                // Stores the exit time on MainActivity so its back-press handling can compare
                // against it after the task is removed.
                mainActivity.lastBackPressTime = System.currentTimeMillis();
                return;
            default:
                OnlinePurches onlinePurches = (OnlinePurches) this.activity;
                // YES is handed to DialogClickListener in mode 4 with this listener as its
                // argument; No goes to CancelClickListener in mode 5.
                new AlertDialog.Builder(onlinePurches).setTitle("আপনি কি এই ক্লাসটি কিনতে চান ?").setIcon(R.drawable.warning).setPositiveButton("YES", new DialogClickListener(4, this)).setNegativeButton("No", new CancelClickListener(5)).show();
                return;
        }
    }
}
