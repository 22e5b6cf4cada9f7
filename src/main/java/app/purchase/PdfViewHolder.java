/*
 * Holds one PDF row's title and tappable card, both set by the adapter just after inflating
 * item_pdf.
 */
package app.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class PdfViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public CardView cardView;

    public PdfViewHolder(View view) {
        super(view);
    }
}
