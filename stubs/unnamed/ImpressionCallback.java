// Stand-in for the Google Mobile Ads SDK's internal impression listener (not served).
package unnamed;

public interface ImpressionCallback {
    void onImpression();
}
