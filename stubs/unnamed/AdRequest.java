// Stand-in for the Google Mobile Ads SDK's internal ad request of a full-screen ad (not served; not
// the public AdRequest): the call it carries, if any.
package unnamed;

public final class AdRequest {
    public final PayloadAction action;

    public AdRequest(PayloadAction action) {
        this.action = action;
    }
}
