package io.nekohasekai.sagernet.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import io.nekohasekai.sagernet.SagerNet;
import io.nekohasekai.sagernet.database.AdDataStore;

import java.util.Date;

import unnamed.aw4;
import unnamed.ax;
import unnamed.hb3;
import unnamed.hd2;
import unnamed.hs1;
import unnamed.ip1;
import unnamed.ir1;
import unnamed.iv4;
import unnamed.k2;
import unnamed.kt1;
import unnamed.lc0;
import unnamed.nd2;
import unnamed.q32;
import unnamed.qg1;
import unnamed.s6;
import unnamed.ss1;
import unnamed.w82;
import unnamed.wp1;
import unnamed.x20;
import unnamed.xu1;

public final class AppOpenAdManager {
    public static volatile AppOpenAdManager instance;
    public static final Lock LOCK = new Lock();
    public s6 appOpenAd;
    public boolean isLoading;
    public int retryCount;
    public long loadedAtMillis;
    /**
     * Stays zero unless assigned elsewhere.
     */
    public long timestampMillis;
    public long dismissedAtMillis;
    // 1 idle, 2 loading, 3 loaded, 4 failed
    public int state = 1;

    public static final class Lock {
    }

    // A loaded ad counts as fresh for four hours.
    public final boolean isAdFresh() {
        return this.appOpenAd != null && new Date().getTime() - this.loadedAtMillis < 4 * 3600000L;
    }

    public final void maybeLoad() {
        // Nothing loads before the SDK is up, while a load is running, or while a fresh ad is
        // held.
        if (!AdUtils.sdkInitialized || this.state == 2 || isAdFresh()) {
            return;
        }
        AdDataStore.INSTANCE.getClass();
        String adUnitId = AdDataStore.getAdConfig().appOpenUnitId;
        if ((adUnitId.length() == 0) == true) {
            this.state = 4;
        } else {
            this.state = 2;
            this.retryCount = 0;
            loadAd(adUnitId);
        }
    }

    public final void loadAd(final String adUnitId) {
        // At most three attempts; then the state stays failed until maybeLoad starts a new cycle.
        if (this.retryCount >= 3) {
            this.state = 4;
            return;
        }
        Bundle bundle = new Bundle();
        SagerNet sagerNet = SagerNet.application;
        bundle.putString("app_name", SagerNet.Companion.getApplication().getString(2131951714));
        k2.a requestBuilder = new k2.a();
        requestBuilder.a(bundle);
        k2 request = new k2(requestBuilder);
        SagerNet context = SagerNet.Companion.getApplication();
        final s6.a loadCallback = new s6.a() {
            @Override
            public final void r(x20 error) {
                int i = AppOpenAdManager.this.retryCount;
                error.toString();
                int attempts = AppOpenAdManager.this.retryCount + 1;
                AppOpenAdManager.this.retryCount = attempts;
                if (attempts < 3) {
                    // Failed loads retry on the main thread after six seconds.
                    new Handler(Looper.getMainLooper()).postDelayed(new lc0(AppOpenAdManager.this, 0, adUnitId), 6000L);
                } else {
                    AppOpenAdManager.this.state = 4;
                }
            }

            @Override
            public final void t(Object obj) {
                s6 loadedAd = (s6) obj;
                AppOpenAdManager.this.state = 3;
                AppOpenAdManager.this.appOpenAd = loadedAd;
                // Load time drives the four-hour freshness check.
                AppOpenAdManager.this.loadedAtMillis = new Date().getTime();
                AppOpenAdManager.this.retryCount = 0;
            }
        };
        ax.j(context, "Context cannot be null.");
        if (adUnitId == null) {
            throw new NullPointerException("adUnitId cannot be null.");
        }
        // The load must be started from the main thread.
        ax.g("#008 Must be called on the main UI thread.");
        kt1.a(context);
        if (((Boolean) xu1.d.d()).booleanValue()) {
            if (((Boolean) ss1.d.c.a(kt1.O8)).booleanValue()) {
                // When both flags are on, the load runs on a background executor and this method
                // returns early.
                hd2.b.execute(new hs1(context, adUnitId, request, loadCallback, 0));
                return;
            }
        }
        hb3 adRequestInfo = request.a;
        q32 callback = new q32();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            aw4 config = aw4.c();
            wp1 service = ir1.f.b;
            service.getClass();
            w82 adManager = (w82) new qg1(service, context, config, adUnitId, callback).d(context, false);
            if (adManager != null) {
                // The callback is registered before the request is sent so no result is missed.
                adManager.W2(new ip1(loadCallback, adUnitId));
                adManager.A1(iv4.a(context, adRequestInfo));
            }
        } catch (RemoteException e) {
            nd2.i("#007 Could not call remote method.", e);
        }
    }
}
