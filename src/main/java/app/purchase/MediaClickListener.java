/*
 * Handles taps on PDF cards and image rows; the constructor chosen fixes the mode and what the
 * holder field stores. PDF mode hands the address to the viewer through a static field and starts
 * that screen, and image mode opens a full-screen dialog that loads the picture into a zoomable
 * view.
 */
package app.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ats.onlinecourse.R;
import com.ats.onlinecourse.youtube.ViewPD;
import com.jsibbold.zoomage.ZoomageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public final class MediaClickListener implements View.OnClickListener {
    // 0 opens the PDF viewer, 1 shows the image in a zoomable dialog
    public final int mode;
    public final String url;

    public MediaClickListener(String str, RecyclerView.ViewHolder viewHolder) {
        this.mode = 0;
        this.url = str;
        this.holder = viewHolder;
    }

    public MediaClickListener(ClassListAdapter classListAdapter, String str) {
        this.mode = 1;
        this.holder = classListAdapter;
        this.url = str;
    }

    /**
     * Holds a RecyclerView.ViewHolder in mode 0 and a ClassListAdapter in mode 1; onClick casts by
     * mode, so the pair must stay matched.
     */
    public final Object holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Set before startActivity so the address is in place when the PDF screen is
                // created; each later tap overwrites it.
                ViewPD.pdfUrl = this.url;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;
                viewHolder.itemView.getContext().startActivity(new Intent(viewHolder.itemView.getContext(), (Class<?>) ViewPD.class));
                return;
            default:
                ClassListAdapter classListAdapter = (ClassListAdapter) this.holder;
                Dialog dialog = new Dialog(classListAdapter.activity);
                dialog.setContentView(R.layout.dialog_image_view);
                ZoomageView zoomageView = (ZoomageView) dialog.findViewById(R.id.zoomImageView);
                Picasso.get().load(this.url).into(zoomageView);
                Window window = dialog.getWindow();
                // The full-screen size is applied only when the dialog has a window.
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                dialog.show();
                return;
        }
    }
}
