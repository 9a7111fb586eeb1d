/*
 * Reacts to the app open ad's full-screen events for AppOpenAdManager. Clicks count toward the
 * daily limit. Both dismissal and a failed show drop the ad, clear the on-screen flag and call
 * maybeLoad for the next ad.
 */
package io.nekohasekai.sagernet.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public AppOpenCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        System.currentTimeMillis();
    }

    @Override
    public final void onAdClicked() {
        AdUtils.recordDailyImpression(AdUtils.AdPlacement.APP_OPEN_AD);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.manager.appOpenAd = null;
        this.manager.isLoading = false;
        this.manager.state = 4;
        error.toString();
        // With state 4 and no ad held, maybeLoad can start a new request at once.
        this.manager.maybeLoad();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.manager.dismissedAtMillis = System.currentTimeMillis();
        this.manager.appOpenAd = null;
        this.manager.isLoading = false;
        // Dismissal returns the manager to idle, not failed, before the reload.
        this.manager.state = 1;
        this.manager.maybeLoad();
    }
}
