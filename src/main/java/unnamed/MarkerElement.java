/*
 * Coroutine context element that carries no data and is found through its single static key.
 * Context operations delegate to the library's default implementations. fold simply passes the
 * accumulator and this element to the given function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MarkerElement implements CoroutineContext.Element
{

    public static final Key key;

    @Override
    public final <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2)
    {
        return function2.invoke(obj, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key1)
    {
        return CoroutineContext.Element.DefaultImpls.get(this, key1);
    }

    @Override
    public final CoroutineContext.Key<MarkerElement> getKey()
    {
        return key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key1)
    {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key1);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutinecontext)
    {
        return CoroutineContext.DefaultImpls.plus(this, coroutinecontext);
    }

    static 
    {
        // One shared Key instance, so get and minusKey match this element by that key.
        key = new Key();
    }

    public static final class Key
        implements CoroutineContext.Key<MarkerElement>
    {
    }

}
