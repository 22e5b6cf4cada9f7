/*
 * Holds one image row's picture and caption, both set by the adapter just after inflating
 * item_image.
 */
package app.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public TextView captionView;
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
