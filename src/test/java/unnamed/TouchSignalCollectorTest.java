/*
 * Drives TouchSignalCollector, a touch-event counter that also builds encoded signal strings. It
 * uses an anonymous subclass whose stack, motion and signal builders return fixed values. Tests
 * feed it MotionEvents and then check the counters, the encoded signal, the error codes returned
 * as strings, the density-scaled simulated touch and the flag-gated stack buffer. The
 * signal-buffer flag is global and is reset after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.j;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchSignalCollectorTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Left non-final and read on every buildSignal, so a test can swap in an empty or throwing
     * message before asking for a signal.
     */
    Callable<Object> message = () -> new j(new byte[] {1, 2, 3});

    /**
     * Field initializers run in order, so context and message are already set when the collector
     * is built.
     */
    final TouchSignalCollector collector = newCollector();

    TouchSignalCollector newCollector() {
        return new TouchSignalCollector(context) {
            // The fixed 42 is what the test later expects in lastSignal.
            public long collectStackSignal(StackTraceElement[] stackTrace) {
                return 42;
            }

            public MotionSignal collectMotionSignal(MotionEvent motionEvent) {
                MotionSignal signal = new MotionSignal();
                // These values account for the expected accumulatedX of 3, which is 1 + 2, and
                // accumulatedY of 7, which is 3 + 4.
                signal.baseX = 1L;
                signal.offsetX = 2L;
                signal.baseY = 3L;
                signal.offsetY = 4L;
                return signal;
            }

            public SignalTask buildSignal(Context context) {
                // The task runs at once, so its result is ready when the collector reads it.
                SignalTask task = new SignalTask(message);
                task.run();
                return task;
            }

            public SignalTask buildSignalWithActivity(Context context, View view, Activity activity) {
                return buildSignal(context);
            }

            public SignalTask buildSignalWithView(Context context, View view, Activity activity) {
                return buildSignal(context);
            }
        };
    }

    static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /**
     * Runs the call on a fresh worker thread and waits for it, because getSignal refuses to run on
     * the main thread.
     */
    String offMain(Callable<String> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @After
    public void resetFlags() {
        FlagRegistry.INSTANCE.values.put(ConfigKeys.signalBufferKey, false);
    }

    @Test
    public void aTouchStreamGivesItsCountersAndSignal() throws Exception {
        collector.recordMotionEvent(event(MotionEvent.ACTION_DOWN, 0, 0));
        collector.recordMotionEvent(event(MotionEvent.ACTION_MOVE, 3, 4));
        collector.recordMotionEvent(event(MotionEvent.ACTION_UP, 3, 4));
        collector.recordMotionEvent(event(MotionEvent.ACTION_CANCEL, 3, 4));
        // The move from (0,0) to (3,4) covers sqrt(9 + 16) = 5. The later events at the same point
        // add nothing.
        assertEquals(5.0, collector.totalDistance, 1e-6);
        assertEquals(1, collector.downCount);
        assertEquals(1, collector.moveCount);
        assertEquals(1, collector.cancelCount);
        assertEquals(3, collector.accumulatedX);
        assertEquals(7, collector.accumulatedY);
        assertEquals(42, collector.lastSignal);
        assertEquals(1, collector.recentEvents.size());

        // The expected signal is the message's three bytes in URL-safe Base64, with no padding and
        // no line breaks.
        String encoded = Base64.encodeToString(new byte[] {1, 2, 3}, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        assertEquals(encoded, offMain(() -> collector.getSignal(context)));
        // The same call on the test's main thread throws instead.
        assertThrows(IllegalStateException.class, () -> collector.getSignal(context));

        // A named signal makes the next event reset the counters first.
        assertEquals(encoded, collector.getSignalWithName(context, "name", null));
        collector.recordMotionEvent(event(MotionEvent.ACTION_DOWN, 1, 1));
        // downCount is 1, not 2, and upCount is back to 0, which shows the counters were cleared
        // before this down event was counted.
        assertEquals(1, collector.downCount);
        assertEquals(0, collector.upCount);
        assertTrue(collector.recentEvents.isEmpty());
    }

    @Test
    public void emptyAndFailingSignalsGiveTheirCodes() {
        message = () -> new j(new byte[0]);
        // A message with no bytes yields the code "5", and a builder that throws SignalException
        // yields "7".
        assertEquals("5", collector.getSignalWithView(context, null, null));
        message = () -> {
            throw new SignalException();
        };
        assertEquals("7", collector.getSignalWithView(context, null, null));
    }

    @Test
    public void simulatedTouchIsScaledByDensity() {
        float density = context.getResources().getDisplayMetrics().density;
        // The x of 10 is scaled by the display density, and the last simulated event is an up.
        collector.simulateTouch(10, 20, 5);
        assertEquals(10 * density, collector.lastEvent.getX(), 1e-3);
        assertEquals(MotionEvent.ACTION_UP, collector.lastEvent.getAction());

        // A recorded up event is recycled once, by the next touch, not again by a reset.
        collector.recordMotionEvent(event(MotionEvent.ACTION_UP, 1, 1));
        // Clearing displayMetrics checks that a simulated touch still completes without it.
        collector.displayMetrics = null;
        collector.simulateTouch(1, 1, 6);
        collector.resetState();
        // After the reset, no recent events remain.
        assertTrue(collector.recentEvents.isEmpty());
    }

    @Test
    public void stackTraceIsKeptOnlyWithTheBufferFlag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // This collector was built with the flag off, so it has no buffer to fill.
        collector.updateStackTrace(stack);
        FlagRegistry.INSTANCE.values.put(ConfigKeys.signalBufferKey, true);
        // The buffer is set up at construction, so a new collector is needed after the flag turns
        // on.
        TouchSignalCollector buffered = newCollector();
        buffered.updateStackTrace(stack);
        // The buffer keeps one entry per stack frame.
        assertEquals(stack.length, buffered.signalBuffer.stack.size());
        assertEquals(null, collector.signalBuffer);
    }
}
