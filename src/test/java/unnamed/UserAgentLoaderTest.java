/*
 * Checks the two kinds of UserAgentLoader work, chosen by its int argument. Kind 0 returns the
 * user agent stored in the "admob_user_agent" preferences. When none is stored it falls back to
 * WebSettings' default agent, saving it only when the app's own store is used. Kind 1 combines the
 * results of two futures into CombinedSignals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

import com.google.common.util.concurrent.Futures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgentLoaderTest {
    @Test
    public void readsTheCachedAgentElseWebSettingsAndPersistsOnlyLocally() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String agent = WebSettings.getDefaultUserAgent(app);
        SharedPreferences local = app.getSharedPreferences("admob_user_agent", 0);
        // With no other context given, the app's store is used, and the first call saves the
        // fallback there.
        assertEquals(agent, new UserAgentLoader(null, 0, app).call());
        assertEquals(agent, local.getString("user_agent", null));
        // commit writes synchronously, so the next loader sees the cached value.
        local.edit().putString("user_agent", "cached").commit();
        assertEquals("cached", new UserAgentLoader(null, 0, app).call());

        // Another context's store is read, and a fallback there is not saved.
        Context services = new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return app.getSharedPreferences("services_" + name, mode);
            }
        };
        assertEquals(agent, new UserAgentLoader(services, 0, app).call());
        assertEquals(null, services.getSharedPreferences("admob_user_agent", 0).getString("user_agent", null));
    }

    @Test
    public void otherKindsCombineTheTwoFutures() throws Exception {
        PrimarySignals primary = new PrimarySignals();
        // Both futures are already complete, so call returns without blocking.
        CombinedSignals combined = (CombinedSignals) new UserAgentLoader(Futures.immediateFuture(primary), 1, Futures.immediateFuture(new ExtraSignals("data", "extras"))).call();
        assertSame(primary, combined.primary);
        assertEquals("data", combined.data);
        assertEquals("extras", combined.extras);
    }
}
