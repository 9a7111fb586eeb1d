// Stand-in for the ads SDK's protocol-buffer "message or builder" marker (not served; also written
// AdsWrapperContract, SignalContract).
package unnamed;

public interface ProtoMessageView {
}
