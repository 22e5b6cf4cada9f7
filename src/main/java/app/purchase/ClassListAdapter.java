/*
 * Shows a list of row maps as one of three row kinds picked from each row's "Type" text.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and fills the
 * holder's view fields, and onBindViewHolder writes a per-kind running number and attaches a click
 * action built from the row's "Video_link". The list is only read here, so whoever changes it must
 * call notifyDataSetChanged afterwards.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ats.onlinecourse.OnlinePurches;
import com.ats.onlinecourse.R;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClassListAdapter extends RecyclerView.Adapter {
    public final OnlinePurches activity;
    /**
     * Each element must be a HashMap of strings; getItemViewType and onBindViewHolder cast it, so
     * any other element type fails with a ClassCastException.
     */
    public final ArrayList items;

    public ClassListAdapter(OnlinePurches onlinePurches, ArrayList arrayList) {
        this.activity = onlinePurches;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // View type from the item's "Type" value: 1 class button, 2 PDF card, 3 image
    @Override
    public final int getItemViewType(int i) {
        String str = (String) ((HashMap) this.items.get(i)).get("Type");
        // A row with no "Type" key gets -1, which onCreateViewHolder rejects with an exception.
        if (str == null) {
            return -1;
        }
        // The checks run in order and use contains, so the first match wins: "12" gives 1, "23"
        // gives 2, and "4" gives -1.
        if (str.contains("1")) {
            return 1;
        }
        if (str.contains("2")) {
            return 2;
        }
        return str.contains("3") ? 3 : -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HashMap hashMap = (HashMap) this.items.get(i);
        // The "Video_link" value is the click target for every kind: passed to the purchase check
        // for buttons, opened as a PDF for cards, and loaded as the picture for images.
        String str = (String) hashMap.get("Video_link");
        String str2 = (String) hashMap.get("Class_ID");
        if (viewHolder instanceof ButtonViewHolder) {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) viewHolder;
            int i5 = numberAt(i);
            buttonViewHolder.button.setText("Class: " + i5);
            // Listeners are rebuilt on each bind because a recycled holder may now show a
            // different row.
            buttonViewHolder.button.setOnClickListener(new PurchaseClickListener(this, str, viewHolder));
            return;
        }
        if (viewHolder instanceof PdfViewHolder) {
            PdfViewHolder pdfViewHolder = (PdfViewHolder) viewHolder;
            int i6 = numberAt(i);
            pdfViewHolder.titleView.setText("PDF - " + i6);
            pdfViewHolder.cardView.setOnClickListener(new MediaClickListener(str, viewHolder));
            return;
        }
        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            Picasso.get().load(str).into(imageViewHolder.imageView);
            int i7 = numberAt(i);
            imageViewHolder.captionView.setText("Image - " + i7);
            imageViewHolder.imageView.setOnClickListener(new MediaClickListener(this, str));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (i == 1) {
            View inflate = from.inflate(R.layout.item_button, viewGroup, false);
            ButtonViewHolder buttonViewHolder = new ButtonViewHolder(inflate);
            buttonViewHolder.button = (Button) inflate.findViewById(R.id.video_button);
            return buttonViewHolder;
        }
        if (i == 2) {
            View inflate2 = from.inflate(R.layout.item_pdf, viewGroup, false);
            PdfViewHolder pdfViewHolder = new PdfViewHolder(inflate2);
            pdfViewHolder.titleView = (TextView) inflate2.findViewById(R.id.pdfTitleTextView);
            pdfViewHolder.cardView = (CardView) inflate2.findViewById(R.id.pdfCardView);
            return pdfViewHolder;
        }
        // Only -1 can reach here, so a row whose "Type" holds none of the digits 1, 2 or 3 stops
        // the list with this exception.
        if (i != 3) {
            throw new IllegalArgumentException("Invalid view type");
        }
        View inflate3 = from.inflate(R.layout.item_image, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(inflate3);
        imageViewHolder.imageView = (ImageView) inflate3.findViewById(R.id.imageView);
        imageViewHolder.captionView = (TextView) inflate3.findViewById(R.id.imageCaptionTextView);
        return imageViewHolder;
    }

    // A row's number among the rows of its type, counted from 1 up to its position
    private int numberAt(int position) {
        // Scans rows 0 to position and calls getItemViewType on each, so binding row n costs n+1
        // lookups; with types [1,2,1,3,1], row 4 counts rows 0, 2 and 4 and gets 3.
        int type = getItemViewType(position);
        int number = 0;
        for (int k = 0; k <= position; k++) {
            if (getItemViewType(k) == type) {
                number++;
            }
        }
        return number;
    }
}
