package dialog;

import android.app.AlertDialog;
import android.content.Context;

import alert.AlertParams;

/**
 * Builds an alert dialog from the title and message set on its params.
 */
public final class AlertBuilder {
    public final Context context;
    public final Object params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        // params is typed Object; this cast holds because the final field is always an
        // AlertParams.
        AlertParams p = (AlertParams) params;
        return new AlertDialog.Builder(context).setTitle(p.title).setMessage(p.message).create();
    }
}
