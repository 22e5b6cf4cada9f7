/*
 * Walks the course browser from the class list to a course screen, signed in with a stored user
 * against Net's backend. At each screen pickFirst waits for the rows, checks them, clicks the
 * first row and starts the screen that the click sends out, which becomes the next step's screen.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.onlinecourse.newcode.Chapter;
import com.ats.onlinecourse.newcode.DepartMent;
import com.ats.onlinecourse.newcode.Subject_Catagory;
import com.ats.onlinecourse.newcode.Year_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Test
    public void browsesFromClassToCourse() {
        Net.backend();
        // With a user already stored, MainActivity opens without the login screen.
        Net.signIn("1", "01711000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Year_Activity year = pickFirst(main, main.listView, Year_Activity.class, "Class Nine", "Class Ten");
        assertEquals("Class Nine", ((TextView) year.findViewById(R.id.year)).getText().toString());
        DepartMent department = pickFirst(year, year.listView, DepartMent.class, "2025", "2024");
        Subject_Catagory subject = pickFirst(department, department.listView, Subject_Catagory.class, "Science", "Commerce");
        Chapter chapter = pickFirst(subject, subject.listView, Chapter.class, "Physics", "Chemistry");
        // The last click opens OnlinePurches, whose static fields then hold the chosen course.
        pickFirst(chapter, chapter.listView, OnlinePurches.class, "Motion", "Force");
        assertEquals("Motion", OnlinePurches.courseName);
        assertEquals("Motion", OnlinePurches.courseUrl);
        // The course id and the point cost come from the backend data for the first course picked.
        assertEquals(101, OnlinePurches.courseId);
        assertEquals(50, OnlinePurches.pointCost);
    }

    /** Waits for the screen's rows, checks them, clicks the first and opens the screen it starts. */
    private static <T extends Activity> T pickFirst(Activity from, ListView list, Class<T> next, String... rows) {
        ListAdapter adapter = list.getAdapter();
        // The rows may arrive after the screen is set up, so the test waits until the count
        // matches before reading them.
        Net.await(() -> adapter.getCount() == rows.length);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        assertEquals(Arrays.asList(rows), shown);
        // Only the first row is clicked, so each level follows the first choice of the one before
        // it.
        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        // The started intent is read back and built into the next activity, so extras the click
        // put in reach that screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }
}
