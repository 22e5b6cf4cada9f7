/*
 * Turns a row click into the next screen of the browse path. The chosen row's values are written
 * to statics of the next screen, and then that screen is started. The activity is cast to the
 * screen that the index belongs to, and position indexes its items list, so that list must keep
 * the order the adapter shows.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ats.onlinecourse.MainActivity;
import com.ats.onlinecourse.OnlinePurches;
import com.ats.onlinecourse.newcode.Chapter;
import com.ats.onlinecourse.newcode.DepartMent;
import com.ats.onlinecourse.newcode.Subject_Catagory;
import com.ats.onlinecourse.newcode.Year_Activity;
import com.ats.onlinecourse.payment.Payment;
import com.ats.onlinecourse.payment.Plan_view;

import app.payment.PurchaseItem;

/**
 * Row clicks of the browse lists, chosen by index: 3 class -> years, 7 year -> departments,
 * 5 department -> subjects, 6 subject -> chapters, 4 chapter -> the course screen, 8 plan ->
 * payment. The next screen reads the row's values from its statics.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Activity activity;

    public ItemClickListener(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class<?> next;
        switch (this.type) {
            case 3:
                Year_Activity.title = (String) ((MainActivity) activity).items.get(position);
                next = Year_Activity.class;
                break;
            case 7:
                Year_Activity year = (Year_Activity) activity;
                // items holds the shown keys, and cache maps each key to a String array whose
                // element 1 becomes the next screen's title; a key missing from cache gives null
                // and then a NullPointerException.
                DepartMent.title = ((String[]) year.cache.get(year.items.get(position)))[1];
                next = DepartMent.class;
                break;
            case 5:
                DepartMent department = (DepartMent) activity;
                Subject_Catagory.title = ((String[]) department.cache.get(department.items.get(position)))[1];
                next = Subject_Catagory.class;
                break;
            case 6:
                Subject_Catagory subject = (Subject_Catagory) activity;
                Chapter.title = ((String[]) subject.cache.get(subject.items.get(position)))[1];
                next = Chapter.class;
                break;
            case 4:
                Chapter chapter = (Chapter) activity;
                String[] row = (String[]) chapter.cache.get(chapter.items.get(position));
                OnlinePurches.courseName = row[0];
                OnlinePurches.courseUrl = row[0];
                // Elements 1 and 2 must be decimal integers: "12" and "50" give course id 12 and
                // cost 50, while an empty string throws NumberFormatException and no screen opens.
                OnlinePurches.courseId = Integer.parseInt(row[1]);
                OnlinePurches.pointCost = Integer.parseInt(row[2]);
                next = OnlinePurches.class;
                break;
            case 8:
                // The plan object is read straight from the list; its point total and price go to
                // Payment as strings.
                PurchaseItem plan = (PurchaseItem) ((Plan_view) activity).items.get(position);
                Payment.totalPoints = plan.totalPoint;
                Payment.storedText = plan.buyingPrice;
                next = Payment.class;
                break;
            default:
                // Unknown indexes return before startActivity, so the click does nothing.
                return;
        }
        activity.startActivity(new Intent(activity, next));
    }
}
