// Stand-in for the Google Mobile Ads SDK's internal settable future (not served): a
// CompletableFuture that is also the SDK's listenable future.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class SettableResultFuture<V> extends CompletableFuture<V> implements ExecutorFutureResult<V> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
