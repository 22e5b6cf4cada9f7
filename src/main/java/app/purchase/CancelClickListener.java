/*
 * Dialog button listener whose integer type picks the reaction: type 3 leaves the dialog open, and
 * every other value dismisses it, including unlisted values through the default branch.
 */
package app.purchase;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; only the value 3 behaves differently.
     */
    public final int type;

    // Constructor
    public CancelClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                dialog.dismiss();
                return;
            case 3:
                // Leaves the dialog as it is
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
