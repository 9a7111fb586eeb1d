// Stand-in for the ads SDK's internal flow session builder (not served).
package unnamed;

public interface FlowSessionBuilder {
    void setCallback(FlowSessionCallback callback);

    Object build();
}
