/*
 * Runs a deferred action picked by its index; index 11 stores the video address and opens the
 * video player from the row's own context.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ats.onlinecourse.GoogleDrivePlayVideo;

/**
 * Deferred tasks, chosen by index: 11 opens the class video of a row once its purchase is checked.
 */
public final class OpenVideoTask implements Runnable {
    public final Object source;
    public final int type;
    public final Object target;

    public OpenVideoTask(Object source, int type, Object target) {
        this.source = source;
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 11:
                // For index 11, source must be a String and target a RecyclerView.ViewHolder, or
                // the casts throw; the static is written before the screen is started.
                GoogleDrivePlayVideo.videoUrl = (String) this.source;
                Context context = ((RecyclerView.ViewHolder) this.target).itemView.getContext();
                context.startActivity(new Intent(context, GoogleDrivePlayVideo.class));
                return;
            default:
                return;
        }
    }
}
