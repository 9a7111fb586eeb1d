// Stand-in for the Google Mobile Ads SDK's internal ad error (not served): its error code.
package unnamed;

public final class AdError {
    public final int code;

    public AdError(int code) {
        this.code = code;
    }
}
