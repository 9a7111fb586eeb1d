/*
 * Tests how AppOpenAdListener handles a result: it reports through the shared result handler with
 * the active session and then calls its completion callback, and two flags can turn these off.
 * Every call records into one list, either the report's arguments or the marker "complete", so the
 * list also shows their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdListenerTest {
    final List<Object> calls = new ArrayList<>();
    final ActiveSessionProvider sessions = new ActiveSessionProvider();
    /**
     * The handler lives on a shared singleton, so the original is kept here and restored after
     * each test.
     */
    final AdResultHandler original = AdsServices.INSTANCE.resultHandler;

    void result(String format) {
        AdsServices.INSTANCE.resultHandler = new AdResultHandler() {
            @Override
            public void report(Context c, AdLoader l, boolean forced, AdSession s, String planId, String unit, Object o, AdConfig a) {
                calls.add(Arrays.asList(forced, s, planId, unit, o));
            }
        };
        new AppOpenAdListener(null, RequestInfoTest.requestInfo("unit-1", null, null), new AdLoader(new Object[0]), sessions,
                () -> calls.add("complete"), new AdConfig(), format).onResult(new AdPayload());
    }

    @After
    public void reset() {
        AdsServices.INSTANCE.resultHandler = original;
        FlagRegistry.INSTANCE.values.put(AdFlags.REPORT_RESULT, true);
        FlagRegistry.INSTANCE.values.put(AdFlags.SKIP_APP_OPEN_COMPLETION, false);
    }

    @Test
    public void reportsTheResultWithTheActiveSessionThenCompletes() {
        AdSession session = new AdSession("plan-7");
        sessions.session = session;
        result("app_open_ad");
        sessions.session = null;
        result(null);
        // The report carries forced false, the session and its plan id, the unit and a null
        // object, and comes before completion; with no active session, both the session and the
        // plan id are null.
        assertEquals(Arrays.asList(Arrays.asList(false, session, "plan-7", "unit-1", null), "complete",
                Arrays.asList(false, null, null, "unit-1", null), "complete"), calls);
    }

    @Test
    public void flagsTurnOffTheReportAndTheCompletionOfAppOpenAdsOnly() {
        FlagRegistry.INSTANCE.values.put(AdFlags.REPORT_RESULT, false);
        FlagRegistry.INSTANCE.values.put(AdFlags.SKIP_APP_OPEN_COMPLETION, true);
        result("app_open_ad");
        result(null);
        result("interstitial");
        // Reporting is off for every format, but completion is skipped only for "app_open_ad", so
        // only the null and "interstitial" runs complete.
        assertEquals(Arrays.asList("complete", "complete"), calls);
    }
}
