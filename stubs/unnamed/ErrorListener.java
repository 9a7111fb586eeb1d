// Stand-in for the Google Mobile Ads SDK's internal load error listener (not served).
package unnamed;

public interface ErrorListener {
    void onAdFailedToLoad(AdError error);
}
