// Stand-in for the Google Mobile Ads SDK's future helpers (not served): logs the failure of a future
// under the name of the task.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class AsyncUtils {
    public static void logOnFailure(ListenableFuture<?> future, String name) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable t) {
                AdLog.error(name + " failed", t);
            }
        }, MoreExecutors.directExecutor());
    }
}
