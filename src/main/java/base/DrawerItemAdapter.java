package base;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ats.onlinecourse.R;

import java.util.List;

/**
 * Text list of the class, year, department, subject and chapter screens. The list it is given
 * stays its backing list, so adding to it and notifying shows the new rows.
 */
public final class DrawerItemAdapter extends ArrayAdapter {
    /**
     * Each row shows the item's toString() in text_item; the resource argument is ignored.
     */
    public DrawerItemAdapter(Context context, int resource, List items) {
        // The callers pass 0 as the resource, so the adapter inflates its own row layout.
        super(context, R.layout.item_text, R.id.text_item, items);
    }
}
