// Stand-in for the ads SDK's internal collect step of a flow (not served): gives the value kept in
// the filter.
package unnamed;

import com.google.common.base.Function;

public final class CollectStep implements Function<Object, Object> {
    public final ResultFilter filter;

    public CollectStep(ResultFilter filter) {
        this.filter = filter;
    }

    @Override
    public Object apply(Object input) {
        return filter.value;
    }
}
