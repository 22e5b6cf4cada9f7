/*
 * Walks the plan-to-payment path for a signed-in user: opens the plan list, taps the first plan,
 * builds the Payment screen from the intent it started, checks the plan summary and taps pay. The
 * PaymentGateway paid flag decides which outcome follows: a server upgrade and return to
 * MainActivity, the server's refusal, or no request at all. tearDown clears that flag so it cannot
 * leak into later tests.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.onlinecourse.payment.Payment;
import com.ats.onlinecourse.payment.Plan_view;

import java.util.concurrent.TimeUnit;

import billing.PaymentGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Before
    public void setUp() {
        Net.backend();
        // User 2 starts with 10 points, the base for the totals asserted below.
        Net.signIn("2", "01711000002");
    }

    @After
    public void tearDown() {
        // The paid flag is static and outlives the test, so it is reset here.
        PaymentGateway.setPaid(false);
    }

    /** Chooses the 100-point plan on Plan_view and pays for it on the Payment screen that opens. */
    private static Payment payForFirstPlan() {
        Plan_view plans = Robolectric.buildActivity(Plan_view.class).setup().get();
        Net.await(() -> !plans.items.isEmpty());
        ListView list = plans.findViewById(R.id.planList);
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(plans).getNextStartedActivity();
        Payment payment = Robolectric.buildActivity(Payment.class, next).setup().get();
        // The first plan is 100 points for 50 taka, and Payment shows both on two lines.
        assertEquals("Total Point: 100\nBuying Price: 50 \u09f3", ((TextView) payment.findViewById(R.id.paymentPlan)).getText().toString());
        payment.findViewById(R.id.payButton).performClick();
        return payment;
    }

    @Test
    public void paidPlanAddsPointsAndGoesBack() {
        PaymentGateway.setPaid(true);
        Payment payment = payForFirstPlan();
        Net.await(() -> "Wait Redairecting...".equals(ShadowToast.getTextOfLatestToast()));
        // The return to MainActivity is posted with a delay, so two seconds of main-looper time
        // are run before checking.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Net.nextScreen(payment));
        assertTrue(payment.isFinishing());
        // 110 = 10 seed points plus the 100 bought.
        Net.assertPointsOnServer("110");
    }

    @Test
    public void refusedUpgradeShowsTheServersMessageAndStays() {
        // User 9 does not exist on the server, which answers the upgrade with "User not found".
        Net.signIn("9", "01711000009");
        PaymentGateway.setPaid(true);
        Payment payment = payForFirstPlan();
        Net.await(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void unpaidPlanSendsNothing() {
        Payment payment = payForFirstPlan();
        // The gateway reports unpaid by default, so the toast appears synchronously, with no wait.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(payment).getNextStartedActivity());
        Net.assertPointsOnServer("10");
    }
}
