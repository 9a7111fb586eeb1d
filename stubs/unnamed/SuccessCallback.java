// Stand-in for the Google Mobile Ads SDK's internal success callback (not served).
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object value);
}
