// Stand-in for the Google Mobile Ads SDK's internal call on a listener (not served).
package unnamed;

public interface ListenerInvoker {
    void accept(Object listener);
}
