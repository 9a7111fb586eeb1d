// Stand-in for the ads SDK's internal flow session configuration (not served): only passed on.
package unnamed;

public interface FlowSessionConfig {
}
