/*
 * Counts ad clicks per calendar day and checks them against the configured limit.
 * recordDailyImpression stores a count plus its date as JSON in preferences and launches an IO
 * coroutine to report it. isDailyLimitReached compares that stored count with maxClicks. The
 * interstitial and banner code call it before requesting or keeping ads.
 */
package io.nekohasekai.sagernet.ads;

import io.nekohasekai.sagernet.database.AdDataStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.DailyAdCount;

public final class AdUtils {
    /**
     * Day key as year-month-day in the default time zone; the stored and current keys are compared
     * as strings.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Read by AppOpenAdManager.maybeLoad, which loads nothing while this is false.
     */
    public static volatile boolean sdkInitialized = false;

    public enum AdPlacement {
        INTERSTITIAL_MAIN(1),
        APP_OPEN_AD(4),
        BANNER_MAIN(5),
        INTERSTITIAL_STOP(9),
        BANNER_NODE_LIST(10);

        public final int id;

        AdPlacement(int i) {
            this.id = i;
        }
    }

    // True when today's stored count has reached the configured daily limit.
    public static final boolean isDailyLimitReached() {
        AdDataStore.INSTANCE.getClass();
        long limit = AdDataStore.getAdConfig().maxClicks;
        // A limit of zero or less turns the check off.
        if (limit <= 0) {
            return false;
        }
        DailyAdCount stored = AdDataStore.getDailyCount();
        String today = dateFormat.format(new Date());
        // A count from an earlier day never counts against today; with a limit of 5 the limit is
        // reached at the fifth impression.
        return Intrinsics.areEqual(stored.date, today) && stored.count >= limit;
    }

    public static final void recordDailyImpression(AdPlacement placement) {
        DailyAdCount stored;
        try {
            AdDataStore.INSTANCE.getClass();
            stored = AdDataStore.getDailyCount();
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        String storedDate = stored.date;
        try {
            String today = dateFormat.format(new Date());
            // count carries the new total into the report coroutine.
            Ref.IntRef count = new Ref.IntRef();
            count.element = 1;
            // The count starts over on a new day.
            if (!Intrinsics.areEqual(storedDate, today)) {
                DailyAdCount updated = new DailyAdCount(1, today);
                String json = AdDataStore.gson.toJson(updated);
                // Overwrites the whole record under the key cs.
                AdDataStore.preferences.putString("cs", json);
                placement.name();
            } else {
                // On the same day a stored count of 4 becomes 5 and keeps its date.
                int next = stored.count + 1;
                count.element = next;
                DailyAdCount updated = new DailyAdCount(next, storedDate);
                String json = AdDataStore.gson.toJson(updated);
                AdDataStore.preferences.putString("cs", json);
                placement.name();
            }
            // The report runs on the IO dispatcher in a new scope, so this method returns before
            // the report finishes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImpressionReportContinuation(placement, count, null));
        } catch (Exception e) {
            // Errors here are swallowed, and the caller is never told that the click went
            // unrecorded.
            e.getMessage();
        }
    }
}
