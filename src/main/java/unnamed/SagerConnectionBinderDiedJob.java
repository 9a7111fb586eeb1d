/*
 * Suspend lambda that calls onServiceStarted on the stored SagerConnectionCallback.
 * SagerConnection hands it to AppsKt.onBinderDied when the service binder dies. create makes a
 * fresh instance sharing the callback, and invoke runs it at once with Unit. It completes in that
 * one call, since the body calls nothing that suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.nekohasekai.sagernet.bg.SagerConnection$binderDied$1$1", f = "SagerConnection.kt", l = {}, m = "invokeSuspend")
public final class SagerConnectionBinderDiedJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final SagerConnection.SagerConnectionCallback callback;

    public SagerConnectionBinderDiedJob(SagerConnection.SagerConnectionCallback callback, Continuation<? super SagerConnectionBinderDiedJob> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here, so the callback is not called after a failure.
        ResultKt.throwOnFailure(result);
        callback.onServiceStarted();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope o, Continuation<? super Unit> o2) {
        return ((SagerConnectionBinderDiedJob) (Continuation) create(o, o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SagerConnectionBinderDiedJob(callback, (Continuation) continuation);
    }

}
