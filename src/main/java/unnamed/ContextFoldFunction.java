/*
 * Fold step used by CoroutineContext plus, merging one element into an accumulated context. Any
 * element with the same key is removed first, and the continuation interceptor, if present, is
 * moved to the outer position of the result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextFoldFunction extends Lambda implements Function2 {
    public static final ContextFoldFunction INSTANCE = new ContextFoldFunction();

    public ContextFoldFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineContext coroutineContext = (CoroutineContext) o;
        CoroutineContext.Element element = (CoroutineContext.Element) o1;
        ContinuationInterceptor interceptor;
        // Removing the element's own key first makes the new element replace an existing one
        // instead of adding a duplicate.
        CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // If nothing else is left, the element alone is the whole result.
        if (minusKey == empty) {
            return element;
        }
        // With no interceptor left, the result is simply CombinedContext(element, minusKey).
        interceptor = minusKey.get(ContinuationInterceptor.Key.l);
        if (interceptor == null) {
            return new CombinedContext(element, minusKey);
        } else {
            CoroutineContext minusKey2 = minusKey.minusKey(ContinuationInterceptor.Key.l);
            // If the interceptor was the only other entry, the result pairs just the interceptor
            // and the element. Otherwise the element and the rest are nested inside a context
            // headed by the interceptor.
            return minusKey2 == empty ? new CombinedContext(interceptor, element) : new CombinedContext(interceptor, new CombinedContext(element, minusKey2));
        }
    }
}
