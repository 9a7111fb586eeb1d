/*
 * Builds one of several objects from one or two providers, chosen by a variant number fixed at
 * construction. Variants 0, 2 and 4 wrap the main provider's object with the shared caller
 * executor; 1 takes its executor from the second provider; 3 combines a store with a time source;
 * 5 binds a context to the shared executor. Any other variant yields a future that is tied to a
 * timeout when a flag enables it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchProviderFactory implements InstanceFactory {
    public final int variant;
    public final ProviderRef mainProvider;
    public final ProviderRef auxProvider;

    public SwitchProviderFactory(ProviderRef mainProvider, ProviderRef auxProvider, int variant) {
        this.variant = variant;
        this.mainProvider = mainProvider;
        this.auxProvider = auxProvider;
    }

    @Override
    public final Object create() {
        // The providers are called again on every create(); nothing is cached here.
        int variant = this.variant;
        ProviderRef auxProvider = this.auxProvider;
        ProviderRef mainProvider = this.mainProvider;
        switch (variant) {
            case 0: {
                RequestProcessor processor = (RequestProcessor) mainProvider.create();
                CallerExecutor executor = CallerExecutors.shared;
                // checkNotNull throws NullPointerException if the shared executor is unset, before
                // anything is built.
                Preconditions.checkNotNull(executor);
                return new ProviderWrapper(processor, executor);
            }
            case 1: {
                ConfigProvider config = (ConfigProvider) mainProvider.create();
                // Only this variant takes its executor from the second provider rather than the
                // shared one.
                Executor executor = (Executor) auxProvider.create();
                return new ProviderWrapper(config, executor);
            }
            case 2: {
                ContentSource source = (ContentSource) mainProvider.create();
                CallerExecutor executor = CallerExecutors.shared;
                Preconditions.checkNotNull(executor);
                return new ProviderWrapper(source, executor);
            }
            case 3: {
                Store store = (Store) mainProvider.create();
                TimeSource timeSource = (TimeSource) auxProvider.create();
                return new CombinedStore(store, timeSource);
            }
            case 4: {
                Cache cache = (Cache) mainProvider.create();
                CallerExecutor executor = CallerExecutors.shared;
                Preconditions.checkNotNull(executor);
                return new ProviderWrapper(cache, executor);
            }
            case 5: {
                CallerExecutor executor = CallerExecutors.shared;
                Preconditions.checkNotNull(executor);
                // The second provider is not asked to create here; it must implement
                // ContextSupplier, or the cast throws ClassCastException.
                Context context = ((ContextSupplier) auxProvider).getContext();
                return new ContextBoundProvider(context, executor);
            }
            default: {
                CallerExecutor executor = CallerExecutors.shared;
                Preconditions.checkNotNull(executor);
                ScheduledSource scheduled = new ScheduledSource(executor);
                ScheduledExecutorService service = (ScheduledExecutorService) auxProvider.create();
                FlagRegistry store = FlagRegistry.INSTANCE;
                ListenableFuture future;
                // When the flag is on, the timeout is read from a second flag as an Integer
                // widened to long, and the future defers to a TimeoutHelper running on the second
                // provider's scheduled service. Otherwise an already-completed future with a null
                // value is returned.
                if ((Boolean) store.values.get(Flags.scheduledTimeoutEnabled)) {
                    long timeout = ((Integer) store.values.get(Flags.scheduledTimeout)).intValue();
                    TimeoutHelper helper = new TimeoutHelper(scheduled, timeout, service);
                    future = new DeferredFuture(helper);
                } else {
                    future = Futures.immediateFuture(null);
                }
                Preconditions.checkNotNull(future);
                return future;
            }
        }
    }
}
