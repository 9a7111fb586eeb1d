// Stand-in for the Google Mobile Ads SDK's component dispatcher (not served): the call that hands it
// a bundle.
package unnamed;

public interface ComponentDispatcher {
    void dispatch(ComponentBundle bundle);
}
