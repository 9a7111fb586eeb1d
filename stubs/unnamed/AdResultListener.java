// Stand-in for the Google Mobile Ads SDK's internal load-result listener (not served).
package unnamed;

public interface AdResultListener {
    void onFailure(AdFailure failure);

    void onResult(AdPayload payload);
}
