// Stand-in for the Google Mobile Ads SDK's internal click listener (not served).
package unnamed;

public interface AdClickListener {
    void onAdClicked();
}
