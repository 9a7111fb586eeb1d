// Stand-in for the ads SDK's shaded listening executor interface (not served; Guava's
// ListeningExecutorService narrows submit, which TaskExecutorService does not): submits that give
// listenable futures.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutor extends ExecutorService {
    ListenableFuture submitListenable(Callable task);

    ListenableFuture submitListenable(Runnable task);
}
