// Stand-in for the Google Mobile Ads SDK's internal background loader (not served): runs each load
// on its executor; the future holds the load's result or its exception.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class DataStoreSource implements DataStore {
    private final Executor executor;

    public DataStoreSource(Executor executor) {
        this.executor = executor;
    }

    @Override
    public ExecutorFutureResult loadAsync(Callable task) {
        SettableResultFuture<Object> future = new SettableResultFuture<>();
        executor.execute(() -> {
            try {
                future.complete(task.call());
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}
