// Stand-in for the Google Mobile Ads SDK's remote flags AIDL interface (not served); BaseFlagsHolder
// names it only as a type.
package unnamed;

public interface RemoteFlags {
}
