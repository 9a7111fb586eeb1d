/*
 * Holds at most one app open ad and shows it on request. maybeLoad checks the SDK flag, the load
 * state and the ad's freshness. loadAd then requests the configured unit with up to three
 * attempts, and its callback stores the ad and its load time. showAdIfAvailable displays a fresh
 * ad with an AppOpenCallback attached. That callback resets the fields on dismissal or failure and
 * calls maybeLoad again, so a new ad is fetched after each show.
 */
package io.nekohasekai.sagernet.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.nekohasekai.sagernet.R;
import io.nekohasekai.sagernet.SagerNet;
import io.nekohasekai.sagernet.database.AdDataStore;

import java.util.Date;

import unnamed.AdSupportKt;
import unnamed.lc0;

public final class AppOpenAdManager {
    /**
     * Built lazily by AdmobInitContinuation under LOCK.
     */
    public static volatile AppOpenAdManager instance;
    /**
     * Monitor object for that lazy creation.
     */
    public static final Lock LOCK = new Lock();
    public AppOpenAd appOpenAd;
    // True while the ad is on screen; the callback clears it on dismissal or a failed show.
    public boolean isLoading;
    /**
     * Failed attempts in the current load; reset by maybeLoad and on success.
     */
    public int retryCount;
    /**
     * Wall-clock load time, used by isAdFresh.
     */
    public long loadedAtMillis;
    public long timestampMillis;
    /**
     * Set by AppOpenCallback when the ad is dismissed.
     */
    public long dismissedAtMillis;
    // 1 idle, 2 loading, 3 loaded, 4 failed
    public int state = 1;

    public static final class Lock {
    }

    // A loaded ad counts as fresh for four hours.
    public final boolean isAdFresh() {
        // An ad loaded 14,399,999 ms ago is fresh; one loaded 14,400,000 ms ago is not.
        return this.appOpenAd != null && new Date().getTime() - this.loadedAtMillis < 4 * 3600000L;
    }

    public final void maybeLoad() {
        // Skips while the SDK is not initialized, a load is in flight, or a fresh ad is held; a
        // stale ad that is held gets replaced on success.
        if (!AdUtils.sdkInitialized || this.state == 2 || isAdFresh()) {
            return;
        }
        AdDataStore.INSTANCE.getClass();
        String adUnitId = AdDataStore.getAdConfig().appOpenAdId;
        // A missing unit id marks the manager failed, and the next maybeLoad checks again.
        if ((adUnitId.length() == 0) == true) {
            this.state = 4;
        } else {
            this.state = 2;
            this.retryCount = 0;
            loadAd(adUnitId);
        }
    }

    public final void loadAd(final String adUnitId) {
        // Three failed attempts end the load.
        if (this.retryCount >= 3) {
            this.state = 4;
            return;
        }
        Bundle bundle = new Bundle();
        // The app name is sent to the AdMob adapter as a network extras bundle.
        bundle.putString("app_name", SagerNet.Companion.getApplication().getString(R.string.app_name));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        AdRequest request = requestBuilder.build();
        SagerNet context = SagerNet.Companion.getApplication();
        // Monotonic start time for the latency report; freshness uses wall-clock time instead.
        final long requestedAt = SystemClock.elapsedRealtime();
        final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                error.toString();
                // Failures 1 and 2 post lc0 with this manager, 0 and the unit id after six
                // seconds; the third failure sets the manager to failed.
                int attempts = AppOpenAdManager.this.retryCount + 1;
                AppOpenAdManager.this.retryCount = attempts;
                if (attempts < 3) {
                    new Handler(Looper.getMainLooper()).postDelayed(new lc0(AppOpenAdManager.this, 0, adUnitId), 6000L);
                } else {
                    AppOpenAdManager.this.state = 4;
                }
            }

            @Override
            public final void onAdLoaded(AppOpenAd obj) {
                AppOpenAdManager.this.state = 3;
                AppOpenAdManager.this.appOpenAd = obj;
                AppOpenAdManager.this.loadedAtMillis = new Date().getTime();
                AppOpenAdManager.this.retryCount = 0;
                AdSupportKt.reportAdLatency(AdUtils.AdPlacement.APP_OPEN_AD, requestedAt);
            }
        };
        AppOpenAd.load(context, adUnitId, request, loadCallback);
    }

    /**
     * Shows the held ad when it is fresh and none is on screen, with AppOpenCallback attached;
     * without a fresh ad it starts the next load instead.
     */
    public final void showAdIfAvailable(Activity activity) {
        // While an ad is on screen, a second call does nothing.
        if (this.isLoading) {
            return;
        }
        if (!isAdFresh()) {
            maybeLoad();
            return;
        }
        // Attaching the callback before show lets a dismissal or failed show clear isLoading;
        // otherwise every later call would return at the first check.
        this.appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        this.isLoading = true;
        this.appOpenAd.show(activity);
    }
}
