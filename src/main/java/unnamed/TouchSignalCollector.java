/*
 * Gathers touch statistics from motion events and turns them into a signal string through tasks
 * built by subclasses. recordMotionEvent, under the instance lock, keeps per-action counters, path
 * length, copies of recent up events and sums from collectMotionSignal. simulateTouch swaps
 * lastEvent for a synthetic up event. The public signal methods all route through generateSignal,
 * which picks one of three abstract builders by mode and formats the built task's message. A
 * mode-3 request sets hasPendingReset, so the next recorded event first clears the counters and
 * the stored events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class TouchSignalCollector implements SignalSource {

    /**
     * Static and volatile, so every instance sees the latest manager. generateSignal takes its
     * logger from it and logs nothing while it is null.
     */
    public static volatile SignalManager sInstance;
    public DisplayMetrics displayMetrics;
    /**
     * Holds copies of up events, at most six. Entries are recycled when dropped or cleared.
     */
    public final LinkedList recentEvents = new LinkedList();
    public double lastRawX;
    public float downX;
    public float downY;
    public float downRawY;
    public double lastRawY;
    public long downCount = 0;
    public long moveCount = 0;
    public long upCount = 0;
    public long cancelCount = 0;
    public long lastSignal = 0L;
    public long accumulatedX = 0;
    public long accumulatedY = 0;
    public double totalDistance;
    public float downRawX;
    public MotionEvent lastEvent;
    /**
     * Set by a mode-3 request. The next recordMotionEvent calls resetState before handling its own
     * event.
     */
    public boolean hasPendingReset = false;
    public SignalBuffer signalBuffer;
    /**
     * Set after each recorded event and cleared by simulateTouch.
     */
    public boolean stateChanged = false;

    public TouchSignalCollector(Context context) {
        // Any failure here is swallowed and can leave displayMetrics null. simulateTouch then
        // stores no event, and move handling skips the y sum.
        try {
            AdUtil.init();
            displayMetrics = context.getResources().getDisplayMetrics();

            if (((Boolean) FlagRegistry.INSTANCE.values.get(ConfigKeys.signalBufferKey)).booleanValue()) {
                signalBuffer = new SignalBuffer();
            }
        } catch (Throwable t) {}
    }

    @Override // unnamed.SignalSource
    public final synchronized void recordMotionEvent(MotionEvent motionEvent) {
        if (hasPendingReset) {
            resetState();
            hasPendingReset = false;
        } 

        // This switch only tracks path length. ACTION_UP shares the move branch, so the last
        // segment up to the lift point is counted too.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDistance = 0.0;
                lastRawX = motionEvent.getRawX();
                lastRawY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                double currentX = motionEvent.getRawX();
                double currentY = motionEvent.getRawY();
                // Euclidean step length: moving from (0, 0) to (3, 4) adds 5.0.
                totalDistance += Math.sqrt(Math.pow(currentX - lastRawX, 2.0) + Math.pow(currentY - lastRawY, 2.0));
                lastRawX = currentX;
                lastRawY = currentY;
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                downCount++;
                break;
            case MotionEvent.ACTION_UP:
                // The incoming event may be reused by the framework after dispatch, so a copy is
                // kept, and the list then owns it.
                lastEvent = MotionEvent.obtain(motionEvent);
                recentEvents.add(lastEvent);
                // When a seventh copy is added, the oldest is removed and recycled, which keeps
                // six.
                if (recentEvents.size() > 6) {
                    ((MotionEvent) recentEvents.remove()).recycle();
                }

                upCount++;
                try {
                    // The trace of this call goes to the subclass. A SignalException keeps the
                    // previous lastSignal.
                    lastSignal = collectStackSignal(new Throwable().getStackTrace());
                } catch (SignalException ignore) {}
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched moves carry historical samples, so an event with 3 history entries
                // counts as 4 moves.
                moveCount += motionEvent.getHistorySize() + 1;
                try {
                    MotionSignal motionSignal = collectMotionSignal(motionEvent);
                    // A sum grows only when both of its parts are present. The y sum also needs
                    // displayMetrics.
                    if (motionSignal.baseX != null && motionSignal.offsetX != null) {
                        accumulatedX += motionSignal.baseX.longValue() + motionSignal.offsetX.longValue();
                    }
                    if (displayMetrics != null && motionSignal.baseY != null && motionSignal.offsetY != null) {
                        accumulatedY += motionSignal.baseY.longValue() + motionSignal.offsetY.longValue();
                    }
                } catch (SignalException ignore) {}
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelCount++;
                break;
        }
        stateChanged = true;
    }

    @Override // unnamed.SignalSource
    public final void updateStackTrace(StackTraceElement[] stackTrace) {
        // With the flag off, or with no buffer made in the constructor, the trace is dropped.
        if (((Boolean) FlagRegistry.INSTANCE.values.get(ConfigKeys.signalBufferKey)).booleanValue()) {
            SignalBuffer signalBuffer2 = signalBuffer;
            if (signalBuffer2 != null) {
                signalBuffer2.stack = new ArrayList(Arrays.asList(stackTrace));
            }
        }
    }

    @Override // unnamed.SignalSource
    public final String getSignal(Context context) {
        // Only allowed off the main thread. It runs mode 1 and reads the built task's result.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return generateSignal(context, null, 1, null, null);
        }
        throw new IllegalStateException("The caller must not be called from the UI thread.");
    }

    @Override // unnamed.SignalSource
    public final synchronized void simulateTouch(int x, int y, int eventTime) {
        // The previous event is released before it is replaced. With the flag on, resetState
        // releases it along with every stored copy and clears the counters.
        if (lastEvent != null) {
            if (((Boolean) FlagRegistry.INSTANCE.values.get(ConfigKeys.recycleKey)).booleanValue()) {
                resetState();
            } else {
                // An up event's copy also sits in the list, which must not recycle it again.
                recentEvents.remove(lastEvent);
                lastEvent.recycle();
            }
        }

        if (displayMetrics != null) {
            // Coordinates are scaled by display density: x = 10 at density 2.0 gives 20.0. The new
            // event is not added to recentEvents.
            lastEvent = MotionEvent.obtain(
                0, eventTime,
                MotionEvent.ACTION_UP, x * displayMetrics.density, y * displayMetrics.density,
                0.0f, 0.0f,
                0, 0.0f, 0.0f, 0,
                0
            );
        } else {
            lastEvent = null;
        }

        stateChanged = false;
    }

    public abstract long collectStackSignal(StackTraceElement[] stackTrace) throws SignalException;

    public abstract MotionSignal collectMotionSignal(MotionEvent motionEvent) throws SignalException;

    public abstract SignalTask buildSignal(Context context);

    public abstract SignalTask buildSignalWithActivity(Context context, View view, Activity activity);

    public abstract SignalTask buildSignalWithView(Context context, View view, Activity activity);

    /**
     * Zeroes the counters and sums. totalDistance and the down positions keep their values.
     */
    public final void resetState() {
        lastSignal = 0;
        downCount = 0;
        moveCount = 0;
        upCount = 0;
        cancelCount = 0;
        accumulatedX = 0;
        accumulatedY = 0;

        // Events in the list are recycled there. lastEvent is recycled on its own only when the
        // list is empty, so an up copy held in both places is not recycled twice.
        if (recentEvents.size() > 0) {
            Iterator it = recentEvents.iterator();
            while (it.hasNext()) {
                ((MotionEvent) it.next()).recycle();
            }
            recentEvents.clear();
        } else if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = null;
    }

    /**
     * Mode i picks the builder: 3 uses buildSignalWithView and schedules a reset, 2 uses
     * buildSignalWithActivity, and any other value uses buildSignal. Building and reading are
     * timed apart. Each is logged with a code chosen by mode and outcome, but only when the log
     * flag is on and a logger exists.
     */
    public final String generateSignal(Context context, String name, int i, View view, Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        SignalTask signalTask = null;
        boolean loggingEnabled = ((Boolean) FlagRegistry.INSTANCE.values.get(ConfigKeys.logKey)).booleanValue();
        SignalLogger logger = null;
        String logTag = null;
        if (loggingEnabled) {
            logger = sInstance != null ? sInstance.logger : null;
            logTag = "be";
        }
        try {
            if (i == 3) {
                signalTask = buildSignalWithView(context, view, activity);
                hasPendingReset = true;
            } else {
                if (i == 2) {
                    signalTask = buildSignalWithActivity(context, view, activity);
                } else {
                    signalTask = buildSignal(context);
                }
            }
            if (loggingEnabled && logger != null) {
                logger.log(
                        i == 3 ? 1002
                                : i == 2 ? 1008
                                        : 1000,
                        -1, System.currentTimeMillis() - currentTimeMillis, logTag, null);
            }
        } catch (Exception e) {
            // A build failure is only logged. signalTask stays null, so the read step returns "5".
            if (loggingEnabled) {
                if (logger != null) {
                    logger.log(
                            i == 3 ? 1003
                                    : i == 2 ? 1009
                                            : 1001,
                            -1, System.currentTimeMillis() - currentTimeMillis, logTag, e);
                }
            }
        }

        String signal;
        long readStartMillis = System.currentTimeMillis();
        try {
            // A missing task, or a message whose y() is 0, gives the string "5". An exception
            // while reading gives "7".
            if (signalTask != null && ((com.google.android.gms.internal.ads.j) signalTask.get()).y() != 0) {
                com.google.android.gms.internal.ads.n2 message = (com.google.android.gms.internal.ads.j) signalTask.get();
                // name is null for modes 1 and 2.
                signal = AdUtil.format(name, message.v());
                if (loggingEnabled && logger != null) {
                    int successCode = i == 3 ? 1006
                            : i == 2 ? 1010
                                    : 1004;
                    logger.log(successCode, -1, System.currentTimeMillis() - readStartMillis, logTag, null);
                }
            } else {
                signal = Integer.toString(5);
            }
        } catch (Exception e) {
            signal = Integer.toString(7);
            if (loggingEnabled && logger != null) {
                int failureCode = i == 3 ? 1007
                        : i == 2 ? 1011
                                : 1005;
                logger.log(failureCode, -1, System.currentTimeMillis() - readStartMillis, logTag, e);
            }
        }
        return signal;
    }

    @Override // unnamed.SignalSource
    public final String getSignalWithView(Context context, View view, Activity activity) {
        return generateSignal(context, null, 2, view, activity);
    }

    @Override // unnamed.SignalSource
    public final String getSignalWithName(Context context, String str, View view) {
        return generateSignal(context, str, 3, view, null);
    }

    @Override // unnamed.SignalSource
    public final String getSignalWithNameAndActivity(Context context, String str, View view, Activity activity) {
        return generateSignal(context, str, 3, view, activity);
    }

}
