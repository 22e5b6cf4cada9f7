/*
 * Holds one class-button row; the adapter sets the button field just after inflating the row.
 */
package app.purchase;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public Button button;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
