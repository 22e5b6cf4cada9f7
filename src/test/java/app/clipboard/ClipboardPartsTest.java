/*
 * Checks, one kind at a time, that a MultiDelegate built from given constructor arguments behaves
 * as the library object its delegate holds: version text, header lists and their checks, a thread
 * pool, container types, paste content, a drawer dismiss command and emoji helpers. Tests that
 * need views build them on a Robolectric Activity.
 */
package app.clipboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.concurrent.*;

import http.*;
import inputcontent.PlatformInputContent;
import pool.TimedPool;
import tasks.Scheduler;
import viewcompat.ContentSource;

/** Versions; MultiDelegate's kinds but the drawer items (MainActivityTest has those). */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPartsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh Activity.
     */
    Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void versionsJoinedThenTheRegisteredOnes() {
        LibraryVersionRegistry registry = new LibraryVersionRegistry();
        VersionInfo info = new VersionInfo(new LinkedHashSet<>(Arrays.asList(
                new LibraryVersion("core", "20.0"), new LibraryVersion("kt", "2.1"))), registry);
        // The versions are joined with single spaces in insertion order, which the LinkedHashSet
        // keeps.
        assertEquals("core/20.0 kt/2.1", info.describe());
        // info was built before this add, yet describe shows the new version, so describe reads
        // the registry on each call.
        registry.libraryVersions.add(new LibraryVersion("app", "1.0"));
        registry.libraryVersions.add(new LibraryVersion("app", "1.0")); // the same version registers once
        assertEquals("core/20.0 kt/2.1 app/1.0", info.describe());
        // A null version is refused when it is built, not later when it is described.
        assertThrows(NullPointerException.class, () -> new LibraryVersion("app", null));
    }

    @Test
    public void headerListKeepsPairsAndFindsTheLastValueInAnyCase() {
        MultiDelegate headers = new MultiDelegate(18);
        headers.add("X-Id", "1");
        // The lookup ignores case and returns the last match with its spaces trimmed, so " 2 " is
        // read as "2".
        headers.add("x-id", " 2 ");
        // addLine splits at the colon and drops the space before the value.
        headers.addLine("Content-Type: text/plain");
        assertEquals("2", headers.getValue("X-ID"));
        headers.addLine(":path:/a"); // a leading colon stays in the name
        // ":bare" and "bare" both end up with an empty name and the value "bare".
        headers.addLine(":bare");
        headers.addLine("bare");
        // removeAll ignores case, so it drops both the X-Id pair and the x-id pair.
        headers.removeAll("X-ID");
        assertNull(headers.getValue("x-id"));
        HeaderList list = headers.toHeaders();
        String all = "";
        for (int i = 0; i < list.size(); i++) {
            all += list.name(i) + "=" + list.value(i) + ";";
        }
        // After the removal, four pairs remain in the order they were added: Content-Type, :path,
        // and the two empty names.
        assertEquals("Content-Type=text/plain;:path=/a;=bare;=bare;", all);
    }

    @Test
    public void headerNamesAndValuesAreCheckedOnAdd() {
        // Each row holds a name, a value and the expected message; a space at index 1 prints as
        // 0x20 through the %#04x format, and a newline prints as 0x0a.
        String[][] bad = {{"", "v", "name is empty"}, {"a b", "v", "Unexpected char 0x20 at 1 in header name: a b"},
                {"a", "v\n", "Unexpected char 0x0a at 1 in a value: v\n"}};
        for (String[] b : bad) {
            assertEquals(b[2], assertThrows(IllegalArgumentException.class,
                    () -> new MultiDelegate(18).add(b[0], b[1])).getMessage());
        }
        // A tab is the only control character a value may hold, so this add must not throw.
        new MultiDelegate(18).add("a", "tab\tok");
        assertThrows(NullPointerException.class, () -> util.Validation.checkValue(null, "a"));
    }

    @Test
    public void threadPoolStartsAFactoryThreadPerBusyTask() throws Exception {
        // Given a ThreadFactory, the delegate is a ThreadPoolExecutor whose threads come from that
        // factory, each named "w".
        ThreadPoolExecutor pool = (ThreadPoolExecutor) new MultiDelegate((ThreadFactory) r -> new Thread(r, "w")).delegate;
        // Each task counts down and then waits for the other, so a single worker would time out
        // and return "wfalse".
        CountDownLatch both = new CountDownLatch(2); // both tasks must run at once
        Callable<String> task = () -> {
            both.countDown();
            return Thread.currentThread().getName() + both.await(5, TimeUnit.SECONDS);
        };
        for (Future<String> done : pool.invokeAll(Arrays.asList(task, task))) {
            // The thread name "w" followed by true shows that the task ran on a factory thread
            // while the other task was running too.
            assertEquals("wtrue", done.get());
        }
        // Shutting down lets the worker threads end after the test.
        pool.shutdown();
    }

    @Test
    public void containerKinds() {
        assertTrue(new MultiDelegate(8).delegate instanceof CopyOnWriteArrayList);
        // Kind 17 builds a TimedPool on the shared default Scheduler, not on a new one.
        assertSame(Scheduler.DEFAULT, ((TimedPool) new MultiDelegate(17).delegate).scheduler);
        assertSame(DefaultHandler.INSTANCE, new MultiDelegate(19).delegate);
        assertTrue(new MultiDelegate(24).delegate instanceof LinkedHashSet);
    }

    @Test
    public void contentFromAClipAndFromAnInputMethod() {
        ClipData clip = ClipData.newPlainText("label", "text");
        Uri link = Uri.parse("https://a.example/"), content = Uri.parse("content://a/1");
        // This builder starts from a clip and a source; the flags and the link are set afterwards.
        MultiDelegate builder = new MultiDelegate(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(link);
        ContentSource built = builder.build().source;
        assertSame(clip, built.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, built.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, built.getFlags());
        // The link reaches the platform ContentInfo, which is read through the built source.
        assertSame(link, built.getContentInfo().getLinkUri());
        // With a content URI, a description and a link, the delegate is a PlatformInputContent
        // that holds an InputContentInfo.
        InputContentInfo info = ((PlatformInputContent) new MultiDelegate(content,
                new ClipDescription("image", new String[] {"image/png"}), link).delegate).info;
        assertEquals(content, info.getContentUri());
        assertEquals(link, info.getLinkUri());
    }

    @Test
    public void dismissCommandClosesOnlyAnOpenUnlockedDrawer() {
        DrawerLayout layout = new DrawerLayout(activity);
        View drawer = new View(activity);
        layout.addView(new View(activity));
        layout.addView(drawer, new DrawerLayout.LayoutParams(100, -1, Gravity.START));
        activity.setContentView(layout);
        // Idling the main looper lets the layout pass run before the drawer is used.
        ShadowLooper.idleMainLooper();
        MultiDelegate dismiss = new MultiDelegate(2, layout);
        // A closed drawer is left alone and the command reports false.
        assertFalse(dismiss.perform(drawer, null));
        layout.openDrawer(drawer, false);
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawer);
        // A drawer locked open is not closed either, so it stays open.
        assertFalse(dismiss.perform(drawer, null));
        assertTrue(layout.isDrawerOpen(drawer));
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, drawer);
        // Only an open, unlocked drawer makes the command return true.
        assertTrue(dismiss.perform(drawer, null));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric draws no frames, so the slide needs one computeScroll after its time is over
        // before the drawer reports closed.
        layout.computeScroll(); // a frame, after the slide's time
        ShadowLooper.idleMainLooper();
        assertFalse(layout.isDrawerOpen(drawer));
    }

    @Test
    public void emojiKindsHelpTheirViews() {
        // EmojiCompat must be initialised before the helpers are used; this config reports failure
        // at once, so no font is loaded.
        EmojiCompat.init(new EmojiCompat.Config(callback -> callback.onFailed(new Throwable("no font"))) {});
        TextView text = new TextView(activity);
        ((EmojiTextViewHelper) new MultiDelegate(text).delegate).updateTransformationMethod();
        // The helper call above sets a transformation method on the text view.
        assertNotNull(text.getTransformationMethod());
        EditText edit = new EditText(activity);
        // The edit helper wraps the view's key listener in a different one.
        assertNotSame(edit.getKeyListener(),
                ((EmojiEditTextHelper) new MultiDelegate(edit).delegate).getKeyListener(edit.getKeyListener()));
    }
}
