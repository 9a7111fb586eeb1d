// Stand-in for the ads SDK's internal provider bound to a context and an executor (not served).
package unnamed;

import android.content.Context;

public class ContextBoundProvider {
    public final Context context;
    public final CallerExecutor executor;

    public ContextBoundProvider(Context context, CallerExecutor executor) {
        this.context = context;
        this.executor = executor;
    }
}
