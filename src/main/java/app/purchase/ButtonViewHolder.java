package app.purchase;

import android.view.View;
import android.widget.Button;

import h0.X_2;

/**
 * Holds the class button of a row; the adapter sets it after inflation.
 */
public final class ButtonViewHolder extends X_2 {
    public Button button;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
