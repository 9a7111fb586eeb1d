// Stand-in for the Google Mobile Ads SDK's internal completion callback (not served).
package unnamed;

public interface CompletionHandler {
    void complete();
}
