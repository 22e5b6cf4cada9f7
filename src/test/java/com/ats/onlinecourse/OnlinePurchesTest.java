/*
 * Drives the course screen through its real network path: each test signs a user in, sets the
 * static course fields, builds the activity, waits for the class list and lays the list out so its
 * rows exist. The tests then cover row contents, buying, rebuying, too few points, an expired
 * purchase and what a tap on each row type opens. The expected points and countdowns depend on the
 * backend's seed state, which setUp restores before every test.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ats.onlinecourse.youtube.ViewPD;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.PicassoProvider;

import app.purchase.ButtonViewHolder;
import app.purchase.ClassListCallback;
import app.purchase.ImageViewHolder;
import app.purchase.PdfViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlinePurchesTest {
    /**
     * Tail of the countdown text. Minutes are not pinned, because they depend on how long the test
     * takes to run.
     */
    private static final String MINUTES = " MINUTE \\d\\d SECOND";

    @Before
    public void setUp() {
        // Restores the seed state each time, so that points spent in one test do not carry into
        // the next.
        Net.backend();
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void showsCourseAndItsClasses() {
        // User 1 opens course 101 at a cost of 50 points. The class list must hold two video rows,
        // one PDF row and one image row, in that order.
        OnlinePurches course = open("1", "Motion", 101, 50);
        assertEquals("Motion", course.titleText.getText().toString());
        assertTrue(course.pointsText.getText().toString().contains(" 50 "));
        assertEquals("Class: 1", ((ButtonViewHolder) course.recyclerView.findViewHolderForAdapterPosition(0)).button.getText().toString());
        assertEquals("Class: 2", ((ButtonViewHolder) course.recyclerView.findViewHolderForAdapterPosition(1)).button.getText().toString());
        assertEquals("PDF - 1", ((PdfViewHolder) course.recyclerView.findViewHolderForAdapterPosition(2)).titleView.getText().toString());
        assertTrue(course.recyclerView.findViewHolderForAdapterPosition(3) instanceof ImageViewHolder);
    }

    @Test
    public void reboundRowsKeepTheirNumbersAndABrokenReplyShowsTheRowsBeforeIt() {
        OnlinePurches course = open("1", "Motion", 101, 50);
        // Forcing a rebind and a fresh layout checks that row labels come from the item, not from
        // a running counter: after rebinding, the first row still reads "Class: 1".
        course.adapter.notifyDataSetChanged();
        layOut(course);
        assertEquals("Class: 1", ((ButtonViewHolder) course.recyclerView.findViewHolderForAdapterPosition(0)).button.getText().toString());
        // The reply's second element has no link or id. The first element, a type "2" PDF row,
        // must still show.
        new ClassListCallback(course).onResponse("[{\"Class_link\":\"notes.pdf\",\"Type\":\"2\",\"id\":\"9\"},{\"Type\":\"1\"}]");
        layOut(course);
        assertTrue(course.recyclerView.findViewHolderForAdapterPosition(0) instanceof PdfViewHolder);
        // Exactly one row remains, so the reply replaces the old list rather than appending to it,
        // and parsing stops at the broken element.
        assertEquals(1, course.recyclerView.getChildCount());
    }

    @Test
    public void buyingTakesThePointsAndStartsTheCountdown() {
        OnlinePurches course = open("1", "Motion", 101, 50);
        course.purchaseButton.performClick();
        // Buying takes two steps: the purchase button opens a confirm dialog, and its positive
        // button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> course.statusText.length() > 0);
        // A new purchase lasts 30 days. Depending on how fast the server answers, the text reads
        // either just under 30 days or exactly 30 days and zero hours.
        assertTrue(course.statusText.getText().toString().matches("(29 DAY 23|30 DAY 00) HOUR \\d\\d" + MINUTES));
        // 950 = 1000 seed points for user 1 minus the 50-point cost.
        Net.assertPointsOnServer("950");
    }

    @Test
    public void buyingAgainKeepsThePoints() {
        OnlinePurches course = open("1", "Force", 102, 80);
        // User 1 already owns course 102, so a countdown appears without buying. Clearing it lets
        // the next wait detect the reply to the new purchase.
        Net.await(() -> course.statusText.length() > 0);
        course.statusText.setText("");
        course.purchaseButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> course.statusText.length() > 0);
        // The remaining time is still under 10 days, so buying again does not extend the expiry.
        assertTrue(course.statusText.getText().toString().startsWith("9 DAY 23 HOUR"));
        // Points stay at 1000, so nothing is charged for a course that is already owned.
        Net.assertPointsOnServer("1000");
    }

    @Test
    public void tooFewPointsShowsTheNotEnoughPointsDialog() {
        // User 2 has 10 points in the seed state, as PaymentTest's unpaid case shows. That is
        // fewer than the 50 this course costs.
        OnlinePurches course = open("2", "Motion", 101, 50);
        course.purchaseButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String notEnough = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4 \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09b0\u09cd\u09af\u09be\u09aa\u09cd\u09a4 \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u09a8\u09c7\u0987 \u0964";
        Net.await(() -> notEnough.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        // No countdown starts after a refused purchase.
        assertEquals("", course.statusText.getText().toString());
    }

    @Test
    public void boughtClassOpensTheVideo() {
        OnlinePurches course = open("1", "Force", 102, 80);
        // Waiting for the full countdown makes sure the purchase state has arrived before the
        // click, so the click is judged as coming from a buyer.
        Net.await(() -> course.statusText.getText().toString().matches("9 DAY 23 HOUR 5\\d" + MINUTES));
        ((ButtonViewHolder) course.recyclerView.findViewHolderForAdapterPosition(0)).button.performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still returns it.
        Net.await(() -> shadowOf(course).peekNextStartedActivity() != null);
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(GoogleDrivePlayVideo.class.getName(), intent.getComponent().getClassName());
        String link = "https://lessons.example/media/force-class-1.mp4";
        // The video screen takes its link from a static field, not from the intent.
        assertEquals(link, GoogleDrivePlayVideo.videoUrl);
        GoogleDrivePlayVideo video = Robolectric.buildActivity(GoogleDrivePlayVideo.class, intent).setup().get();
        assertTrue(video.loadingDialog.isShowing());
        assertEquals(link, shadowOf(video.webView).getLastLoadedUrl());
    }

    @Test
    public void expiredPurchaseHasNoCountdownAndItsClassAsksToBuyFirst() {
        // User 3's purchase of course 101 has expired, so no countdown shows and a class tap is
        // refused with a toast.
        OnlinePurches course = open("3", "Motion", 101, 50);
        ((ButtonViewHolder) course.recyclerView.findViewHolderForAdapterPosition(0)).button.performClick();
        Net.await(() -> "Please buy this course first".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(course).getNextStartedActivity());
        assertEquals("", course.statusText.getText().toString());
    }

    @Test
    public void pdfCardOpensTheReader() {
        OnlinePurches course = open("1", "Motion", 101, 50);
        ((PdfViewHolder) course.recyclerView.findViewHolderForAdapterPosition(2)).cardView.performClick();
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(ViewPD.class.getName(), intent.getComponent().getClassName());
        String pdf = "https://lessons.example/media/motion-notes.pdf";
        assertEquals(pdf, ViewPD.pdfUrl);
        ViewPD reader = Robolectric.buildActivity(ViewPD.class, intent).setup().get();
        assertEquals(pdf, shadowOf((WebView) reader.findViewById(R.id.pdfWebView)).getLastLoadedUrl());
    }

    @Test
    public void imageOpensInAFullScreenZoomableDialog() {
        OnlinePurches course = open("1", "Motion", 101, 50);
        ((ImageViewHolder) course.recyclerView.findViewHolderForAdapterPosition(3)).imageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.zoomImageView) instanceof ZoomageView);
        // A width of -1 is MATCH_PARENT, so the dialog fills the screen horizontally.
        assertEquals(-1, dialog.getWindow().getAttributes().width);
    }

    /** Opens the course as a chapter click does, for a signed-in user, and lays out its rows. */
    private static OnlinePurches open(String user, String chapter, int bookId, int cost) {
        // The mobile number is built from the user id, so each user gets a different one.
        Net.signIn(user, "0171100000" + user);
        // These statics are what a chapter click sets. They must be in place before the activity
        // is built, because it reads them while starting.
        OnlinePurches.courseName = chapter;
        OnlinePurches.courseUrl = chapter;
        OnlinePurches.courseId = bookId;
        OnlinePurches.pointCost = cost;
        OnlinePurches course = Robolectric.buildActivity(OnlinePurches.class).setup().get();
        // The class list arrives on a network thread, so the rows only exist after items is
        // filled.
        Net.await(() -> !course.items.isEmpty());
        layOut(course);
        return course;
    }

    private static void layOut(OnlinePurches course) {
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. 1080 by 1920 is tall enough for all
        // four rows.
        course.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        course.recyclerView.layout(0, 0, 1080, 1920);
    }
}
