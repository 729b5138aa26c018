package app.visit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each resumed page gets its own timer, which a pause or the next page's resume stops. */
@RunWith(RobolectricTestRunner.class)
public class VisitTrackerTest {

    @Test
    public void resumeStartsOneTimerAndPauseStopsIt() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        VisitTracker tracker = new VisitTracker();

        tracker.onResumed(first, false, null);
        PageTimer timer = tracker.currentTimer;
        assertFalse(timer.cancelled);
        // Resuming the page that is already resumed keeps the running timer instead of starting
        // another.
        tracker.onResumed(first, false, null);
        assertSame(timer, tracker.currentTimer);

        // Pause cancels the timer but leaves it as currentTimer.
        tracker.onPaused(first, false);
        assertTrue(timer.cancelled);
        assertSame(timer, tracker.currentTimer);

        // Resuming after a pause makes a fresh timer, because the old one was cancelled.
        tracker.onResumed(first, false, null);
        PageTimer again = tracker.currentTimer;
        assertNotSame(timer, again);
        // Another page's resume cancels the previous timer and starts a new one tied to that page.
        tracker.onResumed(second, false, null);
        assertTrue(again.cancelled);
        assertFalse(tracker.currentTimer.cancelled);
        assertSame(second, tracker.currentTimer.activity);
    }
}
