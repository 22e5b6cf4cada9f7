/*
 * List adapter that renders each PurchaseItem as a row showing its total points and buying price.
 * It inflates the row layout only when no recycled view is passed in, and otherwise rebinds the
 * recycled row.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ats.onlinecourse.R;

import java.util.List;

public final class PointsAdapter extends ArrayAdapter {
    public Context context;
    public List items;

    public PointsAdapter(Context context, int resource, List items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_points, parent, false);
        }

        // Reads from the same list that was handed to ArrayAdapter; an element that is not a
        // PurchaseItem throws ClassCastException.
        PurchaseItem item = (PurchaseItem) this.items.get(position);

        TextView tvTotalPoint = convertView.findViewById(R.id.tvTotalPoint);
        TextView tvBuyingPrice = convertView.findViewById(R.id.tvBuyingPrice);

        tvTotalPoint.setText("Total Point: " + item.totalPoint);
        // String concatenation turns a null field into the text "null".
        tvBuyingPrice.setText("Buying Price: " + item.buyingPrice + " \u09f3");

        return convertView;
    }

}
