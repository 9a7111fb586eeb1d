// Stand-in for the Google Mobile Ads SDK's listenable future under the name some callers use (not
// served): the same kind of future as ResultFuture.
package unnamed;

public interface ExecutorFutureResult<V> extends ResultFuture<V> {
}
