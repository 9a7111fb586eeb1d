// Stand-in for the Google Mobile Ads SDK's internal configuration source; opaque to its callers
// (not served).
package unnamed;

public interface ConfigSource {

}
