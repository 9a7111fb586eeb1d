package io.nekohasekai.sagernet.ads;

import unnamed.gx0;
import unnamed.ht;
import unnamed.mj;
import unnamed.nh;
import unnamed.wg;
import unnamed.yq0;

/**
 * Coroutine body that runs after the ad SDK is set up.
 */
@mj(c = "io.nekohasekai.sagernet.ads.AdComm$initAdmobSdk$1$1", f = "AdComm.kt", l = {}, m = "invokeSuspend")
public final class AdmobInitContinuation extends yq0 implements ht {

    public AdmobInitContinuation(nh<? super AdmobInitContinuation> continuation) {
        super(continuation);
    }

    // Starts loading the app open ad through the shared manager.
    @Override
    public final Object e(Object result) {
        wg.s(result);
        AppOpenAdManager.Lock lock = AppOpenAdManager.LOCK;
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
        // Double-checked creation under the shared lock, so concurrent callers get one manager.
        if (appOpenAdManager == null) {
            synchronized (lock) {
                appOpenAdManager = AppOpenAdManager.instance;
                if (appOpenAdManager == null) {
                    appOpenAdManager = new AppOpenAdManager();
                    AppOpenAdManager.instance = appOpenAdManager;
                }
            }
        }
        appOpenAdManager.maybeLoad();
        return gx0.a;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // Runs the body at once and returns Unit, since the body never suspends.
        AdmobInitContinuation admobInitContinuation = new AdmobInitContinuation((nh) continuation);
        gx0 unit = gx0.a;
        admobInitContinuation.e(unit);
        return unit;
    }

    @Override
    public final nh<gx0> a(Object value, nh<?> continuation) {
        return (nh<gx0>) (nh) new AdmobInitContinuation((nh) continuation);
    }
}
