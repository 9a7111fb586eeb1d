// Stand-in for the ads SDK's internal flow session (not served).
package unnamed;

public interface FlowSession {
    FlowContext getContext();
}
