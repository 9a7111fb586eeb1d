// Stand-in for Kotlin's EmptyCoroutineContext, for the renamed copy of CoroutineContext in this
// package (the stdlib one implements kotlin.coroutines.CoroutineContext instead): the context with
// no elements.
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Not Serializable here, unlike Kotlin's EmptyCoroutineContext.
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }
}
