/*
 * Runnable whose kind picks one of several jobs, with payload and arg holding that job's two
 * inputs. The jobs are: registering or dispatching a scoped request, running a task continuation
 * and chaining its result, queueing work on the worker executor, reporting a load failure,
 * recording a report event into a bounded batch, and dispatching an analytics event. Each branch
 * casts payload and arg to the types it expects, so the constructor's kind must match what is
 * passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run; kinds 1, 6 and any value without a case take the continuation
     * path.
     */
    public final int kind;
    public final Object payload;
    public final Object arg;

    /**
     * The argument order is payload, kind, arg, unlike the fields' order.
     */
    public RunnableTask(Object payload, int kind, Object arg) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 checks whether the service registry already has the context and both
                // names. If not, it registers them and returns without running the request;
                // otherwise the request runs as RequestRunnable kind 0 on the given executor.
                ScopedRequest request = (ScopedRequest) this.payload;
                Executor executor = (FutureExecutor) this.arg;
                // getClass() throws NullPointerException early if the request is null.
                request.getClass();
                AdsServices services = AdsServices.INSTANCE;
                if (!services.serviceRegistry.isAvailable(request.context, request.primaryName, request.secondaryName)) {
                    services.serviceRegistry.register(request.context, request.primaryName, request.secondaryName);
                    return;
                }
                executor.execute(new RequestRunnable(0, request));
                return;
            }
            case 1:
            case 6:
            // Unknown kinds fall through to the continuation path, so any kind other than 0, 2, 3,
            // 4 and 5 must carry a Task payload and a ContinuationRunner arg.
            default: {
                final ContinuationRunner runner = (ContinuationRunner) this.arg;
                Task next;
                try {
                    // The continuation receives the payload task and must return another Task, or
                    // the cast fails and is caught below.
                    next = (Task) runner.continuation.then((Task) this.payload);
                } catch (RuntimeExecutionException e) {
                    // When the cause is an Exception, the RuntimeExecutionException is unwrapped
                    // so the result fails with the original error; otherwise the wrapper itself is
                    // stored.
                    if (e.getCause() instanceof Exception) {
                        runner.result.setException((Exception) e.getCause());
                        return;
                    }
                    runner.result.setException(e);
                    return;
                } catch (Exception e) {
                    runner.result.setException(e);
                    return;
                }
                // A null next task is treated as a failure instead of leaving the result pending
                // forever.
                if (next == null) {
                    runner.fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The runner is registered for success, failure and cancellation on the direct
                // executor, so whichever outcome the next task reaches is forwarded on the thread
                // that completes it.
                final DirectExecutor directExecutor = TaskExecutorHolder.direct;
                next.addOnSuccessListener(directExecutor, runner);
                next.addOnFailureListener(directExecutor, runner);
                next.addOnCanceledListener(directExecutor, runner);
                return;
            }
            // Kind 2 wraps the arg runnable in DispatchRunnable kind 5 with the target and queues
            // it on the worker executor.
            case 2: {
                DispatchTarget target = (DispatchTarget) this.payload;
                AdExecutors.workerExecutor.execute(new DispatchRunnable(target, 5, (Runnable) this.arg));
                return;
            }
            case 3:
                ((LoadSession) this.payload).listeners.adListener.notifyFailure((AdError) this.arg);
                return;
            case 4: {
                // Kind 4 first performs a one-time start under startLock, then records the event
                // under reportLock.
                final ReportCollector collector = (ReportCollector) this.payload;
                ReportEvent event = (ReportEvent) this.arg;
                collector.getClass();
                synchronized (ReportCollector.startLock) {
                    // started is set even when reporting is disabled, so later calls never retry
                    // setup. When enabled, the interval from flags serves as both initial delay
                    // and period; for example, 60000 gives a first run after 60 s and then one
                    // every 60 s.
                    if (!collector.started) {
                        collector.started = true;
                        if (ReportCollector.isEnabled()) {
                            collector.deviceDescription = DeviceInfo.describe(collector.context);
                            ContextTimeReader timeReader = ContextTimeReader.INSTANCE;
                            Context context2 = collector.context;
                            timeReader.getClass();
                            collector.contextTimestamp = ContextTimeReader.read(context2);
                            long interval = (Integer) FlagRegistry.INSTANCE.values.get(AdFlags.reportIntervalMillis);
                            AdExecutors.scheduledExecutor.scheduleAtFixedRate(collector, interval, interval, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                // A disabled collector or a null event stops here, so a null event can be used
                // just to trigger the start step.
                if (!ReportCollector.isEnabled() || event == null) {
                    return;
                }
                synchronized (ReportCollector.reportLock) {
                    // Events are dropped once the batch holds at least maxPendingReports entries.
                    // For example, with a limit of 100 and 100 pending, this event is not added.
                    if (((com.google.android.gms.internal.ads.c1) collector.batchBuilder.message).x() >= (Integer) FlagRegistry.INSTANCE.values.get(AdFlags.maxPendingReports)) {
                        return;
                    }
                    final MessageBuilder builder = com.google.android.gms.internal.ads.a1.x();
                    // Every field write on a builder here is preceded by prepareWrite on that
                    // builder, and new fields should keep that pairing.
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.S((com.google.android.gms.internal.ads.a1) builder.message, event.eventType);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.B((com.google.android.gms.internal.ads.a1) builder.message, event.success);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.C((com.google.android.gms.internal.ads.a1) builder.message, event.startMillis);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.T((com.google.android.gms.internal.ads.a1) builder.message);
                    builder.prepareWrite();
                    // Identity, device description and context timestamp come from the collector
                    // and are the same for each event, while the other fields come from this
                    // event.
                    com.google.android.gms.internal.ads.a1.E((com.google.android.gms.internal.ads.a1) builder.message, collector.identity.name);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.F((com.google.android.gms.internal.ads.a1) builder.message, collector.deviceDescription);
                    builder.prepareWrite();
                    // Release string and SDK level of the device the code runs on.
                    com.google.android.gms.internal.ads.a1.G((com.google.android.gms.internal.ads.a1) builder.message, Build.VERSION.RELEASE);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.H((com.google.android.gms.internal.ads.a1) builder.message, Build.VERSION.SDK_INT);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.U((com.google.android.gms.internal.ads.a1) builder.message, event.networkType);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.J((com.google.android.gms.internal.ads.a1) builder.message, event.statusCode);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.K((com.google.android.gms.internal.ads.a1) builder.message, collector.contextTimestamp);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.V((com.google.android.gms.internal.ads.a1) builder.message, event.attemptCount);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.L((com.google.android.gms.internal.ads.a1) builder.message, event.adUnitId);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.M((com.google.android.gms.internal.ads.a1) builder.message, event.requestId);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.N((com.google.android.gms.internal.ads.a1) builder.message, event.adapterName);
                    // The adapter's version is looked up by adapter name and falls back to an
                    // empty string when there is no entry or the entry has no version.
                    AdapterEntry entry = collector.adapterRegistry.find(event.adapterName);
                    VersionInfo version;
                    String string;
                    if (entry != null && (version = entry.version) != null) {
                        string = version.toString();
                    } else {
                        string = "";
                    }
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.O((com.google.android.gms.internal.ads.a1) builder.message, string);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.P((com.google.android.gms.internal.ads.a1) builder.message, event.adFormat);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.A((com.google.android.gms.internal.ads.a1) builder.message, event.sessionId);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.Q((com.google.android.gms.internal.ads.a1) builder.message, event.placement);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.R((com.google.android.gms.internal.ads.a1) builder.message, event.errorMessage);
                    builder.prepareWrite();
                    com.google.android.gms.internal.ads.a1.D((com.google.android.gms.internal.ads.a1) builder.message, event.durationMillis);
                    // Collected items are attached only while this flag is on.
                    if (((Boolean) FlagRegistry.INSTANCE.values.get(AdFlags.attachCollectedItems)).booleanValue()) {
                        builder.prepareWrite();
                        com.google.android.gms.internal.ads.a1.I((com.google.android.gms.internal.ads.a1) builder.message, collector.collectedItems);
                    }
                    // The built event is wrapped in an entry message and appended to the batch
                    // while reportLock is still held. That keeps the size check above and this
                    // append together with respect to other callers.
                    final MessageBuilder batch = collector.batchBuilder;
                    final MessageBuilder entryBuilder = com.google.android.gms.internal.ads.b1.x();
                    entryBuilder.prepareWrite();
                    com.google.android.gms.internal.ads.b1.A((com.google.android.gms.internal.ads.b1) entryBuilder.message, (com.google.android.gms.internal.ads.a1) builder.build());
                    batch.prepareWrite();
                    com.google.android.gms.internal.ads.c1.C((com.google.android.gms.internal.ads.c1) batch.message, (com.google.android.gms.internal.ads.b1) entryBuilder.build());
                }
                return;
            }
            case 5: {
                // Kind 5 dispatches analytics event 1012 at the current event time through the
                // owning player's dispatcher.
                PlayerCallback callback = (PlayerCallback) this.payload;
                callback.getClass();
                final AnalyticsDispatcher analytics = ((PlayerHost) callback.owner).player.analytics;
                analytics.dispatch(analytics.currentEventTime(), 1012, new AnalyticsEventCall(0));
                return;
            }
        }
    }

    /**
     * Sets up the continuation path with kind 6, taking the runner and task in the opposite order
     * to the fields.
     */
    public RunnableTask(ContinuationRunner runner, Task task) {
        this.kind = 6;
        this.arg = runner;
        this.payload = task;
    }
}
