/*
 * Keeps one interstitial ad per trigger (main or stop) in a single shared manager. load finds or
 * creates the InterstitialLoader for a trigger and calls startLoad. startLoad picks the trigger's
 * ad unit from the stored ad config and sends the request through requestAd. The load callback
 * moves the loader through its idle, loading, loaded and failed states. On success it attaches an
 * InterstitialCallback, which clears the ad and stamps lastShownMillis when the ad is dismissed.
 */
package io.nekohasekai.sagernet.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.nekohasekai.sagernet.SagerNet;
import io.nekohasekai.sagernet.database.AdDataStore;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AdSupportKt;
import unnamed.sr;

public final class AdInterstitialManager {
    /**
     * Set only by InstanceHolder; volatile so the unlocked first read in getInstance sees a fully
     * built manager.
     */
    public static volatile AdInterstitialManager instance;
    public static final InstanceHolder companion = new InstanceHolder();
    /**
     * Wall-clock time of the last dismissed interstitial, written by InterstitialCallback for
     * either trigger.
     */
    public long lastShownMillis;
    /**
     * One loader per trigger, created lazily by load and reused afterwards, so the map holds at
     * most two entries.
     */
    public final LinkedHashMap<AdTrigger, InterstitialLoader> loaders = new LinkedHashMap<>();

    public final class InterstitialLoader {
        public InterstitialAd ad;
        /**
         * Failed requests since the last startLoad or success; the third failure ends the
         * attempts.
         */
        public int failCount;
        public final AdTrigger trigger;
        // 1 idle, 2 loading, 3 loaded, 4 failed
        public int state;

        public InterstitialLoader(AdTrigger adTrigger) {
            this.trigger = adTrigger;
            this.state = 1;
        }

        public final void startLoad() {
            String adUnitId;
            // Only a load in flight is skipped; a loaded or failed loader requests again and
            // replaces the held ad on success.
            if (this.state == 2) {
                return;
            }
            int ordinal = this.trigger.ordinal();
            if (ordinal == 0) {
                // A reached daily limit yields an empty unit id, which takes the failed branch
                // below, so no request goes out while the limit holds.
                adUnitId = !AdUtils.isDailyLimitReached() ? AdDataStore.getAdConfig().fullMainId : "";
            } else {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                adUnitId = !AdUtils.isDailyLimitReached() ? AdDataStore.getAdConfig().fullStopId : "";
            }
            if ((adUnitId.length() == 0) == true) {
                this.trigger.name();
                this.state = 4;
            } else {
                this.state = 2;
                // Each startLoad gets a fresh retry budget.
                this.failCount = 0;
                requestAd(adUnitId);
            }
        }

        public final void requestAd(final String adUnitId) {
            // With three or more failures the loader is marked failed without sending a request.
            if (this.failCount >= 3) {
                this.state = 4;
                this.trigger.name();
                return;
            }
            // Monotonic time of the request, used for the latency report when the ad loads.
            final long requestedAt = SystemClock.elapsedRealtime();
            InterstitialAd.load(SagerNet.Companion.getApplication(), adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    AdInterstitialManager.InterstitialLoader interstitialLoader = AdInterstitialManager.InterstitialLoader.this;
                    interstitialLoader.trigger.name();
                    error.toString();
                    // Failures 1 and 2 post sr with this loader and the unit id after two seconds;
                    // the third failure sets the loader to failed.
                    int attempts = interstitialLoader.failCount + 1;
                    interstitialLoader.failCount = attempts;
                    if (attempts < 3) {
                        interstitialLoader.trigger.name();
                        new Handler(Looper.getMainLooper()).postDelayed(new sr(interstitialLoader, adUnitId), 2000L);
                    } else {
                        interstitialLoader.state = 4;
                    }
                }

                @Override
                public final void onAdLoaded(InterstitialAd obj) {
                    AdInterstitialManager.InterstitialLoader interstitialLoader = AdInterstitialManager.InterstitialLoader.this;
                    interstitialLoader.state = 3;
                    interstitialLoader.ad = obj;
                    interstitialLoader.failCount = 0;
                    interstitialLoader.trigger.name();
                    // MAIN reports as INTERSTITIAL_MAIN, and any other trigger reports as
                    // INTERSTITIAL_STOP.
                    AdSupportKt.reportAdLatency(interstitialLoader.trigger == AdTrigger.MAIN ? AdUtils.AdPlacement.INTERSTITIAL_MAIN : AdUtils.AdPlacement.INTERSTITIAL_STOP, requestedAt);
                    InterstitialAd currentAd = interstitialLoader.ad;
                    if (currentAd != null) {
                        // The callback gets the outer manager so that dismissal can stamp
                        // lastShownMillis.
                        currentAd.setFullScreenContentCallback(new InterstitialCallback(interstitialLoader.getOuter(), interstitialLoader));
                    }
                }
            });
        }

        final AdInterstitialManager getOuter() {
            return AdInterstitialManager.this;
        }
    }

    public static final class InstanceHolder {
        /**
         * Double-checked locking: the locked re-read stops two threads from each building a
         * manager.
         */
        public final AdInterstitialManager getInstance() {
            AdInterstitialManager adInterstitialManager = AdInterstitialManager.instance;
            if (adInterstitialManager == null) {
                synchronized (this) {
                    adInterstitialManager = AdInterstitialManager.instance;
                    if (adInterstitialManager == null) {
                        adInterstitialManager = new AdInterstitialManager();
                        AdInterstitialManager.instance = adInterstitialManager;
                    }
                }
            }
            return adInterstitialManager;
        }
    }

    public static AdInterstitialManager getInstance() {
        return companion.getInstance();
    }

    public enum AdTrigger {
        MAIN,
        STOP
    }

    /**
     * Creates the trigger's loader on first use, then starts or restarts its load.
     */
    public final void load(AdTrigger adTrigger) {
        LinkedHashMap map = this.loaders;
        Object loader = map.get(adTrigger);
        if (loader == null) {
            loader = new InterstitialLoader(adTrigger);
            map.put(adTrigger, loader);
        }
        ((InterstitialLoader) loader).startLoad();
    }
}
