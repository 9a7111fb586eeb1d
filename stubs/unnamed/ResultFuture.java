// Stand-in for the Google Mobile Ads SDK's internal listenable future (not served): a Future that
// runs listeners on an executor once it is done.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
