// Stand-in for Kotlin's ContinuationInterceptor, for the renamed copy of CoroutineContext in this
// package: the element kind that plus keeps outermost, found through the shared key Key.l.
package unnamed;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key l = new Key();
    }
}
