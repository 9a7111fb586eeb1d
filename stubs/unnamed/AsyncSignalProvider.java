// Stand-in for the Google Mobile Ads SDK's internal source of an ad request signal (not served):
// its priority and the future signal.
package unnamed;

public interface AsyncSignalProvider {
    int getPriority();

    ExecutorFutureResult getSignal();
}
