// Stand-in for the Google Mobile Ads SDK's internal background loader (not served; not the app's
// settings store): runs a load and gives its future result.
package unnamed;

import java.util.concurrent.Callable;

public interface DataStore {
    ExecutorFutureResult loadAsync(Callable task);
}
