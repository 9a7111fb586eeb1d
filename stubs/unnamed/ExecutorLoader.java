// Stand-in for the Google Mobile Ads SDK's internal background loader (not served): runs each load
// on its executor; the future holds the load's result or its exception.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ExecutorLoader implements BackgroundLoader {
    private final Executor executor;

    public ExecutorLoader(Executor executor) {
        this.executor = executor;
    }

    @Override
    public ListenableFuture loadAsync(Callable task) {
        ListenableFutureTask future = ListenableFutureTask.create(task);
        executor.execute(future);
        return future;
    }
}
