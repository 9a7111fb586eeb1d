// Stand-in for the Google Mobile Ads SDK's internal configuration source; opaque to its callers
// (not served). It is one of the SDK's injected dependencies: CallbackAdapter provides it as one.
package unnamed;

public interface ConfigSource extends Dependency {

}
