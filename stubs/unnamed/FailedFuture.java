// Stand-in for the Google Mobile Ads SDK's internal failed future (not served): done at once with
// the given failure.
package unnamed;

public final class FailedFuture<V> extends SettableResultFuture<V> {
    public FailedFuture(Throwable failure) {
        completeExceptionally(failure);
    }
}
