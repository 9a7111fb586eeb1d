/*
 * A frame that hosts one AdMob banner and loads it with retries. The caller sets adUnitId and
 * placement, then calls startLoading. loadAd builds the AdView on first use, sized by placement,
 * and sends the request. The listener retries failures, records clicks toward the daily limit and
 * reports latency on load. pause, resume and destroy pass the host's lifecycle on to the banner.
 */
package io.nekohasekai.sagernet.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import unnamed.AdSupportKt;
import unnamed.u7;

public final class BannerAdView extends FrameLayout {
    /**
     * Padding in dp applied above and below the banner; 0 gives no padding.
     */
    public static final int DEFAULT_PADDING_DP = 0;
    public AdView adView;
    public String adUnitId;
    public int retryCount;
    public AdUtils.AdPlacement placement;
    /**
     * Attempts allowed per startLoading; the third failure sets the banner to failed.
     */
    public final int maxRetries = 3;
    /**
     * Delay in ms before a retry is posted after a failure.
     */
    public final long refreshDelayMillis = 2000L;
    // 1 idle, 2 loading, 3 loaded, 4 failed
    public int state = 1;
    // When the request in flight was sent, for its latency report.
    public long requestedAt;

    public BannerAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.adUnitId = "";
        float f = getResources().getDisplayMetrics().density;
        // Height is 250 dp in pixels; at density 2.75 that is (int) 687.5 = 687.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (250 * f)));
        int i = (int) (DEFAULT_PADDING_DP * f);
        setPadding(0, i, 0, i);
    }

    public final void startLoading() {
        // Only a load in flight is skipped; a loaded banner is requested again through the same
        // view.
        if (this.state == 2) {
            return;
        }
        // adUnitId starts empty, so it must be set before this call or the banner goes straight to
        // failed.
        if (!(this.adUnitId.length() == 0)) {
            this.state = 2;
            this.retryCount = 0;
            loadAd();
        } else {
            this.state = 4;
        }
    }

    public final void loadAd() {
        if (this.retryCount >= this.maxRetries) {
            this.state = 4;
            return;
        }
        try {
            Bundle bundle = new Bundle();
            // The AdView is built once, and its size, unit id and listener come from the first
            // load. Later loads reuse it, so only that first request carries the collapsible
            // extra.
            if (this.adView == null) {
                AdView newAdView = new AdView(getContext());
                // Default is the 300 by 250 medium rectangle, used for BANNER_MAIN and for every
                // placement other than the node list.
                AdSize adSize = AdSize.MEDIUM_RECTANGLE;
                AdUtils.AdPlacement placement = this.placement;
                // The node list banner is shown as a collapsible banner.
                if (placement != AdUtils.AdPlacement.BANNER_MAIN && placement == AdUtils.AdPlacement.BANNER_NODE_LIST) {
                    // Full screen width, with the height chosen by the SDK up to 100 dp.
                    adSize = AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, 100);
                    bundle.putString("collapsible", "top");
                }
                newAdView.setAdSize(adSize);
                newAdView.setAdUnitId(this.adUnitId);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                newAdView.setLayoutParams(layoutParams);
                newAdView.setAdListener(new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        BannerAdView bannerAdView = BannerAdView.this;
                        error.toString();
                        int attempts = bannerAdView.retryCount + 1;
                        bannerAdView.retryCount = attempts;
                        // Failures 1 and 2 post u7 with 2 and this view after refreshDelayMillis;
                        // the third failure sets the banner to failed.
                        if (attempts < bannerAdView.maxRetries) {
                            new Handler(Looper.getMainLooper()).postDelayed(new u7(2, bannerAdView), bannerAdView.refreshDelayMillis);
                        } else {
                            bannerAdView.state = 4;
                        }
                    }

                    @Override
                    public final void onAdLoaded() {
                        BannerAdView bannerAdView = BannerAdView.this;
                        bannerAdView.state = 3;
                        bannerAdView.retryCount = 0;
                        newAdView.setVisibility(View.VISIBLE);
                        AdUtils.AdPlacement loadedPlacement = bannerAdView.placement;
                        Objects.toString(loadedPlacement);
                        AdSupportKt.reportAdLatency(loadedPlacement, bannerAdView.requestedAt);
                    }

                    @Override
                    public final void onAdClicked() {
                        BannerAdView bannerAdView = BannerAdView.this;
                        // Each click adds to today's count, and the click that reaches the limit
                        // destroys the banner; with a limit of 5 that is the fifth click.
                        AdUtils.recordDailyImpression(bannerAdView.placement);
                        if (AdUtils.isDailyLimitReached()) {
                            BaseAdView view = bannerAdView.adView;
                            if (view != null) {
                                view.destroy();
                            }
                        }
                    }
                });
                this.adView = newAdView;
                addView(newAdView);
            }
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            AdRequest request = requestBuilder.build();
            BaseAdView view = this.adView;
            if (view != null) {
                // Stamped just before the request so that onAdLoaded can report its latency.
                this.requestedAt = SystemClock.elapsedRealtime();
                view.loadAd(request);
            }
        } catch (Exception e) {
            // Any exception while building the view or sending the request marks the banner
            // failed.
            this.state = 4;
            e.printStackTrace();
        }
    }

    /**
     * These three lifecycle methods do nothing until the first loadAd has created the view.
     */
    public final void pause() {
        if (this.adView != null) this.adView.pause();
    }

    public final void resume() {
        if (this.adView != null) this.adView.resume();
    }

    public final void destroy() {
        if (this.adView != null) this.adView.destroy();
    }
}
