// Stand-in for the Google Mobile Ads SDK's internal background loader (not served): runs a load and
// gives its future result.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public interface BackgroundLoader {
    ListenableFuture loadAsync(Callable task);
}
