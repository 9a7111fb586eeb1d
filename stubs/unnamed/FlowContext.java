// Stand-in for the ads SDK's internal flow context (not served): the future of the flow's result.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FlowContext {
    ListenableFuture getResultFuture();
}
