// Stand-in for the Google Mobile Ads SDK's internal callback of a future's outcome (not served).
package unnamed;

public interface OutcomeCallback {
    void onSuccess(Object value);

    void onFailure(Throwable failure);
}
