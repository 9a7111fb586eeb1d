// Stand-in for the ads SDK's internal async filter step of a flow (not served): keeps the result in
// the filter and passes it on.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FilterStep implements AsyncFunction<Object, Object> {
    public final ResultFilter filter;
    public final FlowContext context;

    public FilterStep(ResultFilter filter, FlowContext context) {
        this.filter = filter;
        this.context = context;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        filter.value = input;
        return Futures.immediateFuture(input);
    }
}
