// Stand-in for the Google Mobile Ads SDK's asynchronous signal source (not served): its priority and
// the future of its signal.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncSignalProvider {
    int getPriority();

    ListenableFuture getSignal();
}
