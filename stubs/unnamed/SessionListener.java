// Stand-in for the Google Mobile Ads SDK's internal listener that can hand its calls to a delegate (not served).
package unnamed;

public interface SessionListener {
    void setDelegate(SessionListener listener);
}
