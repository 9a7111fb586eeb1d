// Stand-in for the Google Mobile Ads SDK's internal executor type (not served).
package unnamed;

import java.util.concurrent.Executor;

public interface FutureExecutor extends Executor {
}
