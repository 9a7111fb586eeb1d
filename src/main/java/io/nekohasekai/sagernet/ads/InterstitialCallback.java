/*
 * Handles an interstitial's full-screen events for its InterstitialLoader and the shared manager.
 * Clicks are recorded toward the daily limit under the trigger's placement. Dismissal stamps the
 * manager's lastShownMillis and returns the loader to idle, while a failed show marks it failed;
 * in both cases the loader no longer holds the ad.
 */
package io.nekohasekai.sagernet.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.NoWhenBranchMatchedException;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdInterstitialManager manager;
    public final AdInterstitialManager.InterstitialLoader loader;

    public InterstitialCallback(AdInterstitialManager adInterstitialManager, AdInterstitialManager.InterstitialLoader interstitialLoader) {
        this.manager = adInterstitialManager;
        this.loader = interstitialLoader;
    }

    @Override
    public final void onAdClicked() {
        // Ordinal 0 is MAIN and 1 is STOP; the enum has no third value, so the throw is
        // unreachable.
        int ordinal = this.loader.trigger.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            AdUtils.recordDailyImpression(AdUtils.AdPlacement.INTERSTITIAL_STOP);
        } else {
            AdUtils.recordDailyImpression(AdUtils.AdPlacement.INTERSTITIAL_MAIN);
        }
        this.loader.trigger.name();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Wall-clock time, stored on the manager rather than the loader, so it covers both
        // triggers.
        this.manager.lastShownMillis = System.currentTimeMillis();
        this.loader.ad = null;
        this.loader.state = 1;
        // Only the main interstitial is reloaded right away.
        if (this.loader.trigger == AdInterstitialManager.AdTrigger.MAIN) {
            // A STOP loader stays idle until load is called for it again.
            this.loader.startLoad();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.loader.ad = null;
        // No reload happens here; the next load call for this trigger restarts it, because
        // startLoad only skips a load in flight.
        this.loader.state = 4;
        this.loader.trigger.name();
        error.toString();
    }
}
