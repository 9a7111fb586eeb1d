// Stand-in for the Google Mobile Ads SDK's internal asynchronous step of the preload flow (not
// served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface StepFunction {
    ListenableFuture transform(AdResponse response);
}
