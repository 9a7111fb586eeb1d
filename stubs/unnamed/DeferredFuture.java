// Stand-in for the ads SDK's internal deferred future (not served): a result still to come, which
// fails with a TimeoutException once its helper's timeout has passed.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeferredFuture extends AbstractFuture<Object> {
    public DeferredFuture(TimeoutHelper helper) {
        helper.scheduler.schedule(() -> setException(new TimeoutException()), helper.timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
