// Stand-in for the Google Mobile Ads SDK's internal callback on a value (not served).
package unnamed;

public interface ActionCallback {
    void accept(Object value);
}
