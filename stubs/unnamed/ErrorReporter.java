// Stand-in for the Google Mobile Ads SDK's internal exception reporter (not served): logs the
// exception with the place it came from.
package unnamed;

public final class ErrorReporter {
    public void report(String where, Throwable t) {
        AdLog.error(where, t);
    }
}
