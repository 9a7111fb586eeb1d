/*
 * Checks that SwitchProviderFactory, given a main provider, an auxiliary provider and a variant
 * number, builds a different product per variant. The products include wrappers pairing a listener
 * with an executor, a store with a time source, and a context-bound provider. Variant 6 gives a
 * future whose kind depends on the scheduled-timeout flag. The flag registry is global, so the
 * @After method sets that flag back to false before the next test.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchProviderFactoryTest {
    /**
     * One object is both a provider and a context source, so it can serve as the auxiliary
     * provider for variant 5.
     */
    interface ContextRef extends ProviderRef, ContextSupplier {
    }

    /**
     * Wraps plain objects in provider lambdas so each test line names just the two values and the
     * variant.
     */
    static Object create(Object main, Object aux, int variant) {
        return new SwitchProviderFactory(() -> main, () -> aux, variant).create();
    }

    @After
    public void resetFlags() {
        FlagRegistry.INSTANCE.values.put(Flags.scheduledTimeoutEnabled, false);
    }

    @Test
    public void variantsPairTheirProductsWithExecutors() {
        RequestProcessor processor = new RequestProcessor() {};
        // With a null auxiliary value, variant 0 pairs the processor with the shared caller
        // executor.
        ProviderWrapper wrapper = (ProviderWrapper) create(processor, null, 0);
        assertSame(processor, wrapper.listener);
        assertSame(CallerExecutors.shared, wrapper.executor);

        Executor executor = Runnable::run;
        assertSame(executor, ((ProviderWrapper) create(new ConfigProvider() {}, executor, 1)).executor);

        TimeSource clock = () -> 1L;
        assertSame(clock, ((CombinedStore) create(new Store() {}, clock, 3)).timeSource);

        Context context = RuntimeEnvironment.getApplication();
        ContextRef contextRef = new ContextRef() {
            public Object create() {
                return null;
            }

            public Context getContext() {
                return context;
            }
        };
        // The product takes its context from getContext, not from the provider's create(), which
        // returns null here.
        assertSame(context, ((ContextBoundProvider) new SwitchProviderFactory(null, contextRef, 5).create()).context);
    }

    @Test
    public void timeoutFlagPicksADeferredOrCompletedFuture() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // With the flag off, variant 6 returns an already completed future whose value is null.
        ListenableFuture completed = (ListenableFuture) create(null, scheduler, 6);
        assertNull(completed.get());

        FlagRegistry.INSTANCE.values.put(Flags.scheduledTimeoutEnabled, true);
        // A timeout of 1 makes the deferred future fail soon after it is scheduled.
        FlagRegistry.INSTANCE.values.put(Flags.scheduledTimeout, 1);
        ListenableFuture deferred = (ListenableFuture) create(null, scheduler, 6);
        assertTrue(deferred instanceof DeferredFuture);
        // The timeout arrives as the cause of the ExecutionException thrown by get.
        assertTrue(assertThrows(ExecutionException.class, deferred::get).getCause() instanceof TimeoutException);
        scheduler.shutdown();
    }
}
