// Stand-in for the ads SDK's internal pair of a listener and the executor it is called on (not
// served).
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderWrapper {
    public final Object listener;
    public final Executor executor;

    public ProviderWrapper(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
