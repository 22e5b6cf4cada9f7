package app.purchase;

import android.view.View;

import com.ats.onlinecourse.OnlinePurches;

import h0.X_2;

import app.listeners.ContextualListener;

import app.tasks.FirebaseTokenTask;

import Y0.g_2;

/**
 * Bound to a class button; checks ownership before the class link is used.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final ClassListAdapter adapter;
    public final X_2 holder;
    public final String videoLink;

    public PurchaseClickListener(ClassListAdapter classListAdapter, String str, X_2 viewHolder) {
        this.adapter = classListAdapter;
        this.videoLink = str;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnlinePurches onlinePurches = this.adapter.activity;
        // An empty string is sent when no user id is stored.
        String string = onlinePurches.preferences.getString("User_ID", "");
        int i = OnlinePurches.courseId;
        FirebaseTokenTask firebaseTokenTask = new FirebaseTokenTask(this.videoLink, 11, this.holder);
        // The success listener carries the token task for this link and holder, so a positive
        // check goes on to that task; errors show the no-internet dialog.
        g_2.T(onlinePurches).a(new CheckBookPurchaseRequest(new ContextualListener(onlinePurches, 9, firebaseTokenTask), new PurchaseResponseHandler(onlinePurches, 0), string, i));
    }
}
