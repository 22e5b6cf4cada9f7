package app.purchase;

import android.view.View;

import com.ats.onlinecourse.OnlinePurches;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ContextualListener;

import app.tasks.OpenVideoTask;

import network.RequestQueueProvider;

/**
 * Bound to a class button; checks ownership before the class link is used.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final ClassListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final String videoLink;

    public PurchaseClickListener(ClassListAdapter classListAdapter, String str, RecyclerView.ViewHolder viewHolder) {
        this.adapter = classListAdapter;
        this.videoLink = str;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnlinePurches onlinePurches = this.adapter.activity;
        // An empty string is sent when no user id is stored.
        String string = onlinePurches.sharedPreferences.getString("User_ID", "");
        int i = OnlinePurches.courseId;
        OpenVideoTask openVideoTask = new OpenVideoTask(this.videoLink, 11, this.holder);
        // The success listener carries the video task for this link and holder, so a positive
        // check goes on to that task; errors show the no-internet dialog.
        RequestQueueProvider.getInstance(onlinePurches).addToRequestQueue(new CheckBookPurchaseRequest(new ContextualListener(onlinePurches, 9, openVideoTask), new PurchaseResponseHandler(onlinePurches, 0), string, i));
    }
}
