// Stand-in for the Google Mobile Ads SDK's internal future helpers (not served).
package unnamed;

public final class FutureUtils {
    /** A future that is already done with the given value. */
    public static <V> ExecutorFutureResult<V> immediate(V value) {
        SettableResultFuture<V> future = new SettableResultFuture<>();
        future.complete(value);
        return future;
    }
}
