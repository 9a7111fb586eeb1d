// Stand-in for the ads SDK's internal flow session callback (not served): only handed to the
// session builder.
package unnamed;

public class FlowSessionCallback {
}
