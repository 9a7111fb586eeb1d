/*
 * Coroutine body that makes sure the shared AppOpenAdManager exists and asks it to load an app
 * open ad. The manager is created lazily with double-checked locking on AppOpenAdManager.LOCK.
 */
package io.nekohasekai.sagernet.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.nekohasekai.sagernet.ads.AdComm$initAdmobSdk$1$1", f = "AdComm.kt", l = {}, m = "invokeSuspend")
public final class AdmobInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public AdmobInitContinuation(Continuation<? super AdmobInitContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    // Starts loading the app open ad through the shared manager.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume value before doing any work.
        ResultKt.throwOnFailure(result);
        AppOpenAdManager.Lock lock = AppOpenAdManager.LOCK;
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
        // The locked re-read keeps two coroutines from each creating a manager.
        if (appOpenAdManager == null) {
            synchronized (lock) {
                appOpenAdManager = AppOpenAdManager.instance;
                if (appOpenAdManager == null) {
                    appOpenAdManager = new AppOpenAdManager();
                    AppOpenAdManager.instance = appOpenAdManager;
                }
            }
        }
        // maybeLoad returns early unless sdkInitialized is true, so nothing loads if this runs
        // before that flag is set.
        appOpenAdManager.maybeLoad();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AdmobInitContinuation admobInitContinuation = new AdmobInitContinuation((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body at once on the caller's thread instead of going through create and
        // resume.
        admobInitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdmobInitContinuation((Continuation) continuation);
    }
}
