/*
 * Handles three MainActivity taps: mode 0 opens Plan_view, mode 1 resets the profile image and
 * slides the navigation drawer open, and any other mode opens GoogleDrivePlayVideo.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.ats.onlinecourse.GoogleDrivePlayVideo;
import com.ats.onlinecourse.MainActivity;
import com.ats.onlinecourse.R;
import com.ats.onlinecourse.payment.Plan_view;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public NavigationClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Context context = activity;
                context.startActivity(new Intent(context, Plan_view.class));
                return;
            case 1:
                MainActivity mainActivity = activity;
                // The drawable is set before the drawer opens, so the drawer shows the default
                // photo as it slides in.
                mainActivity.profileImage.setImageResource(R.drawable.profile_photo);
                // GravityCompat.START opens the drawer from the leading edge, which is the right
                // side in right-to-left layouts.
                mainActivity.drawerLayout.openDrawer(GravityCompat.START);
                return;
            default:
                Context context2 = activity;
                context2.startActivity(new Intent(context2, GoogleDrivePlayVideo.class));
                return;
        }
    }
}
