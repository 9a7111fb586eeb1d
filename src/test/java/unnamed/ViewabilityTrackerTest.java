/*
 * Checks ViewabilityTracker, which attaches a ViewVisibilityMonitor to each tracked view and
 * reports visibility changes to its listeners, and how the monitor's polling interval is chosen. A
 * custom interval applies only when both the AdConfiguration setting and the global flag are on.
 * The @After method restores both flags to their defaults because the registry is shared across
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewabilityTrackerTest {
    @After
    public void resetFlags() {
        FlagRegistry.INSTANCE.values.put(Flags.visibilityIntervalEnabled, Flags.visibilityIntervalEnabled.defaultValue);
        FlagRegistry.INSTANCE.values.put(Flags.visibilityIntervalMillis, Flags.visibilityIntervalMillis.defaultValue);
    }

    @Test
    public void reportsVisibilityChangesOfATrackedView() {
        // The activity is set up so the view is attached to a window and laid out visible.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        List<Boolean> events = new ArrayList<>();
        VisibilityListener listener = event -> events.add(event.visible);
        ViewabilityTracker tracker = new ViewabilityTracker(activity, Collections.singleton(listener), new AdConfiguration());

        tracker.trackView(view);
        // Idling the main looper runs the first check, which reports visible.
        shadowOf(Looper.getMainLooper()).idle();
        view.setVisibility(View.GONE);
        // Advancing by the default interval lets the next check see GONE and report false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewVisibilityMonitor.defaultIntervalMillis));
        assertEquals(Arrays.asList(true, false), events);
    }

    @Test
    public void usesACustomIntervalOnlyWithTheSettingAndTheFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        AdConfiguration settings = new AdConfiguration();
        ViewabilityTracker tracker = new ViewabilityTracker(activity, Collections.emptySet(), settings);
        FlagRegistry.INSTANCE.values.put(Flags.visibilityIntervalMillis, 50L);

        tracker.trackView(view);
        ViewVisibilityMonitor monitor = (ViewVisibilityMonitor) tracker.trackedViews.get(view);
        // The flag's value alone does not change the interval.
        assertEquals(ViewVisibilityMonitor.defaultIntervalMillis, monitor.intervalTimer.intervalMillis);
        settings.useCustomInterval = true;
        tracker.trackView(view);
        // The setting alone does not change it either.
        assertEquals(ViewVisibilityMonitor.defaultIntervalMillis, monitor.intervalTimer.intervalMillis);
        FlagRegistry.INSTANCE.values.put(Flags.visibilityIntervalEnabled, true);
        tracker.trackView(view);
        // Tracking the same view again reuses its monitor and only updates its interval.
        assertSame(monitor, tracker.trackedViews.get(view));
        assertEquals(50L, monitor.intervalTimer.intervalMillis);
    }
}
