/*
 * Checks how coroutine context elements combine. A marker element acts as a context holding only
 * itself, and adding an element replaces any other under the same key while keeping the
 * interceptor at the end. elements flattens a context in fold order, so each asserted list shows
 * both membership and order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class CoroutineContextTest {
    /**
     * Anonymous subclasses make these two distinct keys, told apart by identity.
     */
    static final CoroutineContext.Key<Elem> FIRST = new CoroutineContext.Key<Elem>() {};
    static final CoroutineContext.Key<Elem> SECOND = new CoroutineContext.Key<Elem>() {};

    /** An element under any key; under ContinuationInterceptor.Key.l it is the interceptor. */
    static final class Elem implements ContinuationInterceptor {
        final CoroutineContext.Key key;

        Elem(CoroutineContext.Key key) {
            this.key = key;
        }

        /**
         * get, minusKey and plus come from the library's default methods, and fold visits only
         * this element.
         */
        @Override public CoroutineContext.Key<?> getKey() { return key; }
        @Override public <E extends Element> E get(CoroutineContext.Key<E> k) { return Element.DefaultImpls.get(this, k); }
        @Override public CoroutineContext minusKey(CoroutineContext.Key<?> k) { return Element.DefaultImpls.minusKey(this, k); }
        @Override public CoroutineContext plus(CoroutineContext c) { return CoroutineContext.DefaultImpls.plus(this, c); }
        @Override public <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> f) { return f.invoke(r, this); }
    }

    /**
     * Collects the elements into a list in the order fold visits them.
     */
    static List<Object> elements(CoroutineContext context) {
        return context.fold(new ArrayList<>(), (list, element) -> {
            list.add(element);
            return list;
        });
    }

    @Test
    public void markerElementIsAOneElementContextUnderItsSharedKey() {
        MarkerElement empty = new MarkerElement();
        assertSame(MarkerElement.key, empty.getKey());
        assertSame(empty, empty.get(MarkerElement.key));
        assertNull(empty.get(FIRST));
        // Removing its own key leaves the empty context. Removing another key, or adding the empty
        // context, returns the same object.
        assertSame(EmptyCoroutineContext.INSTANCE, empty.minusKey(MarkerElement.key));
        assertSame(empty, empty.minusKey(FIRST));
        assertEquals(Arrays.asList(empty), elements(empty));
        assertSame(empty, empty.plus(EmptyCoroutineContext.INSTANCE));
        Elem a = new Elem(FIRST);
        // Adding to the marker places the new element after it.
        assertEquals(Arrays.asList(empty, a), elements(empty.plus(a)));
    }

    @Test
    public void addingReplacesSameKeyElementsAndKeepsTheInterceptorLast() {
        Elem a = new Elem(FIRST);
        Elem a2 = new Elem(FIRST);
        Elem b = new Elem(SECOND);
        Elem interceptor = new Elem(ContinuationInterceptor.Key.l);
        // An element with the same key replaces the old one outright.
        assertSame(a2, a.plus(a2));
        // The interceptor ends up last whichever side it is added from.
        assertEquals(Arrays.asList(a, interceptor), elements(interceptor.plus(a)));
        assertEquals(Arrays.asList(a, interceptor), elements(a.plus(interceptor)));
        CoroutineContext context = a.plus(interceptor).plus(b).plus(a2);
        // a2 replaces a and lands after b, and the interceptor moves behind both, giving b, a2,
        // interceptor.
        assertEquals(Arrays.asList(b, a2, interceptor), elements(context));
        assertSame(a2, context.get(FIRST));
        assertSame(interceptor, context.get(ContinuationInterceptor.Key.l));
        assertEquals(Arrays.asList(b, interceptor), elements(context.minusKey(FIRST)));
    }
}
