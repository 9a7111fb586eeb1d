package unnamed;

/**
 * This job runs after the service binder dies and calls onServiceStarted on the callback that was
 * captured at that time.
 */
@DebugMetadata(c = "io.nekohasekai.sagernet.bg.SagerConnection$binderDied$1$1", f = "SagerConnection.kt", l = {}, m = "invokeSuspend")
public final class SagerConnectionBinderDiedJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final SagerConnection.SagerConnectionCallback callback;

    public SagerConnectionBinderDiedJob(SagerConnection.SagerConnectionCallback callback, Continuation<? super SagerConnectionBinderDiedJob> continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        KotlinUtils.throwOnFailure(result);
        callback.onServiceStarted();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // create makes a fresh job holding the same callback, which is then run once with Unit.
        return ((SagerConnectionBinderDiedJob) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SagerConnectionBinderDiedJob(callback, (Continuation) continuation);
    }

}
