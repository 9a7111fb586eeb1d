// Stand-in for the ads SDK's internal flow session factory (not served).
package unnamed;

public interface FlowSessionFactory {
    FlowSessionBuilder newBuilder(FlowSessionConfig config);
}
