/*
 * Tests a provider that yields an ad-request signal that is empty, taken from a cache, or produced
 * by queuing a load on an executor. The executor only collects tasks in a list, so each test
 * decides when a load runs and can check that none was queued. The cache's loading mark, its
 * cached result and the settings switch are shared with the provider, and the tests set them
 * directly to steer it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestSignalProviderTest {
    final List<Runnable> pending = new ArrayList<>();
    final SignalCache cache = new SignalCache();
    final SettingsProvider settings = new SettingsProvider(true);
    /**
     * ExecutorLoader wraps pending::add, so any work getSignal schedules stays queued until the
     * test runs it by hand.
     */
    final AdRequestSignalProvider provider = new AdRequestSignalProvider(new ExecutorLoader(pending::add), new DeviceInfo(), settings, cache);

    static SignalResult signal(ListenableFuture future) throws Exception {
        return (SignalResult) future.get();
    }

    /**
     * FlagRegistry.INSTANCE is a process-wide singleton, so both flags go back to off and empty
     * after every test.
     */
    @After
    public void reset() {
        FlagRegistry.INSTANCE.values.put(ConfigKeys.adRequestEnabled, false);
        FlagRegistry.INSTANCE.values.put(ConfigKeys.tokenKey, "");
    }

    @Test
    public void withoutATokenOrWhileLoadingOrDisabledGivesAnEmptySignalWithoutLoading() throws Exception {
        assertEquals(1, provider.getPriority());
        SignalResult empty = signal(provider.getSignal());
        assertEquals(0, empty.code);
        assertTrue(empty.values.isEmpty());
        FlagRegistry.INSTANCE.values.put(ConfigKeys.tokenKey, "tok");
        settings.enabled = false;
        assertEquals(0, signal(provider.getSignal()).code);
        settings.enabled = true;
        cache.loading.set(true);
        assertEquals(0, signal(provider.getSignal()).code);
        // None of the three empty cases (no token, disabled, already loading) queued a load.
        assertTrue(pending.isEmpty());
    }

    @Test
    public void loadsMarkingTheLoadFirstAndTheFlagForcesALoadOrGivesTheCachedSignal() throws Exception {
        FlagRegistry.INSTANCE.values.put(ConfigKeys.tokenKey, "tok");
        ListenableFuture future = provider.getSignal();
        // The loading mark is set when the load is queued, before the task has run.
        assertTrue(cache.loading.get());
        assertFalse(future.isDone());
        // Running the queued task completes the future with code 1 and the token under its key,
        // stores that result in the cache and clears the loading mark.
        pending.remove(0).run();
        SignalResult loaded = signal(future);
        assertEquals(1, loaded.code);
        assertEquals("tok", loaded.values.getString(ConfigKeys.tokenKey.key));
        assertSame(loaded, cache.cached);
        assertFalse(cache.loading.get());

        // With the flag on, a cached signal comes back as the same instance; with no cache, a load
        // is still queued even though loading is marked and settings are off.
        FlagRegistry.INSTANCE.values.put(ConfigKeys.adRequestEnabled, true);
        assertSame(loaded, signal(provider.getSignal()));
        cache.cached = null;
        cache.loading.set(true);
        settings.enabled = false;
        future = provider.getSignal();
        assertEquals(1, pending.size());
        pending.remove(0).run();
        assertEquals(1, signal(future).code);
    }
}
