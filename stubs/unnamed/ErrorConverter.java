// Stand-in for the Google Mobile Ads SDK's internal converter of exceptions to ad errors (not
// served).
package unnamed;

public interface ErrorConverter {
    AdError convert(Throwable failure);
}
