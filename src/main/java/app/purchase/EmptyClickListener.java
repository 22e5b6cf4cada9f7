package app.purchase;

import android.view.View;

/**
 * Takes a click and does nothing else, so the click does not reach the views behind.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public final int type;

    public EmptyClickListener(int type) {
        this.type = type;
    }

    /**
     * Must stay empty: having a listener is enough to make the view consume the click.
     */
    @Override
    public final void onClick(View view) {
    }
}
