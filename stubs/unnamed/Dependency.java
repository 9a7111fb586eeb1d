// Stand-in for the Google Mobile Ads SDK's internal injected dependency; opaque to its callers (not
// served).
package unnamed;

public interface Dependency {

}
