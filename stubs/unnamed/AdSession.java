// Stand-in for the Google Mobile Ads SDK's internal ad session (not served): its id.
package unnamed;

public final class AdSession {
    public final String id;

    public AdSession(String id) {
        this.id = id;
    }
}
