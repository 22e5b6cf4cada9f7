/*
 * Counts down a given number of milliseconds in one-second ticks, writing the time left into the
 * activity's status text and "Time's up!" at the end.
 */
package app.purchase;

import android.os.CountDownTimer;

import com.ats.onlinecourse.OnlinePurches;

public final class RemainingTimeTimer extends CountDownTimer {
    public final OnlinePurches activity;

    public RemainingTimeTimer(OnlinePurches onlinePurches, long j) {
        super(j, 1000L);
        this.activity = onlinePurches;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.activity.statusText.setText("Time's up!");
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // For j = 90061000 this shows 1 day, 1 hour, 1 minute and 1 second, since 90061000 =
        // 86400000 + 3600000 + 60000 + 1000.
        this.activity.statusText.setText(String.format("%d DAY %02d HOUR %02d MINUTE %02d SECOND", Long.valueOf(j / 86400000), Long.valueOf((j / 3600000) % 24), Long.valueOf((j / 60000) % 60), Long.valueOf((j / 1000) % 60)));
    }
}
