/*
 * Loads the plan list from the server and taps the second plan. The chosen plan's points and price
 * must reach Payment through its static fields as the Payment screen starts.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.onlinecourse.payment.Payment;
import com.ats.onlinecourse.payment.Plan_view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanViewTest {
    @Test
    public void listsThePlansAndOpensPaymentForTheChosenOne() {
        Net.backend();
        Plan_view plans = Robolectric.buildActivity(Plan_view.class).setup().get();
        ListView list = plans.findViewById(R.id.planList);
        // The seed state holds four plans, and the list fills once the reply is in.
        Net.await(() -> list.getAdapter().getCount() == 4);
        // Calls getView directly so the row's texts can be read without a layout pass.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Total Point: 250", ((TextView) row.findViewById(R.id.tvTotalPoint)).getText().toString());
        assertEquals("Buying Price: 120 \u09f3", ((TextView) row.findViewById(R.id.tvBuyingPrice)).getText().toString());
        list.performItemClick(row, 1, 1);
        Intent intent = shadowOf(plans).getNextStartedActivity();
        assertEquals(Payment.class.getName(), intent.getComponent().getClassName());
        // Payment receives the chosen plan through static fields, not through intent extras.
        assertEquals("250", Payment.totalPoints);
        assertEquals("120", Payment.storedText);
    }
}
