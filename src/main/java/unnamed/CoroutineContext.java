/*
 * Keyed collection of context elements in which each Element is itself a one-entry context keyed
 * by its own key. get and minusKey look up or drop by key. plus merges two contexts by folding the
 * right-hand side's elements into the left with ContextFoldFunction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {

    interface Key<E extends Element> {
    }

    <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> function2);

    <E extends Element> E get(Key<E> key);

    /**
     * Returns this context without the element stored under key.
     */
    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    final class DefaultImpls {
        public static CoroutineContext plus(CoroutineContext coroutineContext, CoroutineContext coroutineContext2) {
            // Adding the empty context returns the left side unchanged. Otherwise each element of
            // the right side is folded in, so on a key clash the right side's element wins.
            return coroutineContext2 == EmptyCoroutineContext.INSTANCE ? coroutineContext : coroutineContext2.fold(coroutineContext, ContextFoldFunction.INSTANCE);
        }
    }

    interface Element extends CoroutineContext {

        final class DefaultImpls {
            public static <E extends Element> E get(Element element, Key<E> key) {
                // An element answers get only for its own key, compared with areEqual, and returns
                // null for any other key.
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static CoroutineContext minusKey(Element element, Key<?> key) {
                // Removing its own key leaves the empty context; any other key leaves the element
                // as it is.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }
}
