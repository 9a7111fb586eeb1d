/*
 * Exercises a task whose constructor mostly takes a target, a case number and an argument, and
 * whose run() does different work per case. The cases are a scoped request, a continuation chain,
 * a handed-off runnable, a load failure, a player analytics event and report collection. Each test
 * builds the collaborators for its cases and calls run() directly, checking the side effects those
 * collaborators record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.internal.ads.a1;
import com.google.android.gms.internal.ads.c1;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> calls = new ArrayList<>();

    @After
    public void reset() {
        // The static switch and the two flags outlive a single test, so they are put back to their
        // defaults after each one.
        ReportCollector.enabled = true;
        for (AdFlag flag : new AdFlag[] {AdFlags.maxPendingReports, AdFlags.attachCollectedItems}) {
            FlagRegistry.INSTANCE.values.put(flag, flag.defaultValue);
        }
    }

    @Test
    public void aRequestRunsOnlyOnceItsServiceIsRegistered() {
        ScopedRequest request = new ScopedRequest(app, "signals", "v1") {
            @Override public void run() { calls.add("request"); }
        };
        // The executor records what it is given instead of running it.
        FutureExecutor executor = calls::add;
        new RunnableTask(request, 0, executor).run();
        // The first case-0 run hands the executor nothing; only the second run on the same request
        // passes it a Runnable.
        assertTrue(calls.isEmpty());
        new RunnableTask(request, 0, executor).run();
        ((Runnable) calls.get(0)).run();
        assertEquals("request", calls.get(1));
    }

    /**
     * Uses the two-argument constructor to run a continuation against a source task, then returns
     * the task the runner completes.
     */
    static Task chain(Task source, Continuation continuation) {
        ContinuationRunner runner = new ContinuationRunner(continuation);
        new RunnableTask(runner, source).run();
        return runner.result.getTask();
    }

    @Test
    public void theContinuationPathChainsTheReturnedTaskOrFailsTheResult() {
        Task<Object> source = Tasks.forResult("a");
        // A task returned by the continuation is chained, so its result "a!" becomes the chained
        // result.
        assertEquals("a!", chain(source, task -> Tasks.forResult(task.getResult() + "!")).getResult());
        IOException io = new IOException("io");
        assertSame(io, chain(source, task -> Tasks.forException(io)).getException());
        Task canceled = chain(source, task -> Tasks.forCanceled());
        // The cancelled case settles only after the main looper runs, so the looper is idled
        // before the check; the other cases are checked at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(canceled.isCanceled());
        // A RuntimeExecutionException is unwrapped to its cause when that cause is an Exception;
        // one wrapping an Error is kept as it is.
        assertSame(io, chain(source, task -> { throw new RuntimeExecutionException(io); }).getException());
        RuntimeExecutionException wrapper = new RuntimeExecutionException(new Error());
        assertSame(wrapper, chain(source, task -> { throw wrapper; }).getException());
        assertSame(io, chain(source, task -> { throw io; }).getException());
        // A null from the continuation fails the result with a NullPointerException.
        Exception none = chain(source, task -> null).getException();
        assertEquals("Continuation returned null", none.getMessage());
        assertTrue(none instanceof NullPointerException);
    }

    @Test
    public void postsToTheWorkerNotifiesFailuresAndSendsAnalyticsEvent1012() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        new RunnableTask(new DispatchTarget() {}, 2, (Runnable) ran::countDown).run();
        // Case 2 runs the Runnable elsewhere, so the test waits up to 5 s on the latch instead of
        // checking at once.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        AdError error = new AdError(2);
        // Case 3 hands the AdError to the listener, which here adds it to calls.
        new RunnableTask(new LoadSession(new LoadListeners(calls::add)), 3, error).run();
        AnalyticsDispatcher analytics = new AnalyticsDispatcher() {
            // A fixed event time of 42 makes the dispatched entry predictable.
            @Override public long currentEventTime() { return 42L; }
            @Override public void dispatch(long time, int id, AnalyticsEventCall call) { calls.add(Arrays.asList(time, id, call.kind)); }
        };
        // Case 5 reaches the dispatcher through PlayerCallback, PlayerHost and AnalyticsOwner,
        // with a null argument.
        new RunnableTask(new PlayerCallback(new PlayerHost(new AnalyticsOwner(analytics))), 5, null).run();
        // calls holds exactly the error and then one event with time 42, id 1012 and kind 0, so
        // each case added one entry.
        assertEquals(Arrays.asList(error, Arrays.asList(42L, 1012, 0)), calls);
    }

    static ReportEvent event(String adapter) {
        ReportEvent event = new ReportEvent();
        event.eventType = 4;
        event.adapterName = adapter;
        return event;
    }

    /**
     * Reads the events queued in the collector's batch builder, in order.
     */
    static List<a1> batch(ReportCollector collector) {
        List<a1> events = new ArrayList<>();
        ((c1) collector.batchBuilder.message).entries.forEach(entry -> events.add(entry.event));
        return events;
    }

    @Test
    public void reportsStartTheCollectorOnceAndAppendEventsUpToTheCap() {
        AdapterRegistry adapters = new AdapterRegistry();
        adapters.entries.put("known", new AdapterEntry(new VersionInfo(1, 2, 3)));
        ReportCollector collector = new ReportCollector(app, new ReportIdentity("c"), adapters, new ArrayList<>(Arrays.asList("item")));
        // The first case-4 run starts the collector and fills deviceDescription from
        // DeviceInfo.describe.
        new RunnableTask(collector, 4, event("known")).run();
        assertEquals(DeviceInfo.describe(app), collector.deviceDescription);
        // Overwriting the description shows that later runs do not describe the device again,
        // since the second event carries "kept".
        collector.deviceDescription = "kept";
        FlagRegistry.INSTANCE.values.put(AdFlags.attachCollectedItems, true);
        // Reports are capped at 2 pending and the collected items are attached from here on.
        FlagRegistry.INSTANCE.values.put(AdFlags.maxPendingReports, 2);
        new RunnableTask(collector, 4, event("unknown")).run();
        new RunnableTask(collector, 4, event("known")).run();
        new RunnableTask(collector, 4, null).run();
        // Four runs, but the batch holds two events: the first and the unknown-adapter one.
        // Nothing more is added once the cap of 2 is reached.
        List<a1> events = batch(collector);
        assertEquals(2, events.size());
        a1 first = events.get(0);
        // The first event was made before the flags changed, so it carries no items; its version
        // 1.2.3 comes from the registry entry for known.
        assertEquals(Arrays.asList(4, "c", "Android", Build.VERSION.SDK_INT, "1.2.3", Arrays.asList()),
                Arrays.asList(first.eventType, first.name, first.os, first.sdkInt, first.adapterVersion, first.items));
        a1 second = events.get(1);
        // An adapter missing from the registry gets an empty version, and with the flag set the
        // collected items are attached.
        assertEquals(Arrays.asList("kept", "", Arrays.asList("item")), Arrays.asList(second.deviceDescription, second.adapterVersion, second.items));

        // With the static switch off, a run still marks the collector started but does not
        // describe the device or queue an event.
        ReportCollector.enabled = false;
        ReportCollector disabled = new ReportCollector(app, new ReportIdentity("off"), adapters, new ArrayList<>());
        new RunnableTask(disabled, 4, event("known")).run();
        assertTrue(disabled.started);
        assertNull(disabled.deviceDescription);
        assertTrue(batch(disabled).isEmpty());
    }
}
