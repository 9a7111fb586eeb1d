// Stand-in for the ads SDK's internal holder of an adapter listener (not served).
package unnamed;

public interface AdHolder {
    void setAdapterListener(Object listener);
}
