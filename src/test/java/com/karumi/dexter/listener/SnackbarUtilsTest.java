/*
 * Drives SnackbarUtils.show inside a Robolectric activity whose only content is a TextView anchor,
 * then reads the bar back from the content frame through Material's snackbar_text and
 * snackbar_action ids. The tests cover three cases: an action click, a second bar queued behind
 * the first, and a view with no frame parent. After each show the tests idle the main looper
 * before they read the screen.
 */
package com.karumi.dexter.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    Activity activity;
    TextView anchor;
    ViewGroup content;

    @Before
    public void openScreen() {
        // setup() takes the activity through create, start and resume, so views set as content are
        // attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new TextView(activity);
        // Setting the anchor as content makes the android.R.id.content frame its parent, and
        // shownMessage searches only under that frame.
        activity.setContentView(anchor);
        content = activity.findViewById(android.R.id.content);
    }

    /** Text of the bar on screen, null when none shows. */
    String shownMessage() {
        // A null lookup means no bar is in the content tree, which the tests read as nothing
        // showing.
        TextView message = content.findViewById(com.google.android.material.R.id.snackbar_text);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void actionClickRunsTheListenerAndDismisses() {
        // A one-element array lets the lambda record the click, because a local boolean captured
        // by a lambda cannot be assigned.
        boolean[] clicked = {false};
        SnackbarUtils.show(anchor, "Timer saved", 5000, "Undo", v -> clicked[0] = true, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("Timer saved", shownMessage());

        TextView action = content.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Undo", action.getText().toString());
        // The click must both run the listener and take the bar off screen; both are checked after
        // the looper idles.
        action.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(clicked[0]);
        assertNull(shownMessage());
    }

    @Test
    public void secondBarWaitsUntilTheFirstTimesOut() {
        SnackbarUtils.show(anchor, "First", 1000, null, null, null);
        // Both bars are requested at once with 1000 ms each, yet only the first appears at first.
        SnackbarUtils.show(anchor, "Second", 1000, null, null, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("First", shownMessage());

        // 1100 ms passes the first bar's 1000 ms, so the second bar replaces it; a further 1100 ms
        // times out the second and leaves none.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Second", shownMessage());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shownMessage());
    }

    @Test
    public void viewWithoutFrameParentIsRefused() {
        // A View that was never added to a layout has no parent, so show throws
        // IllegalArgumentException and no bar appears.
        View lone = new View(activity);
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(lone, "Nowhere", -1, null, null, null));
    }
}
