// Stand-in for the Google Mobile Ads SDK's remote service AIDL interface (not served);
// ConnectionCallbacks names it only as a type.
package unnamed;

public interface RemoteService {
}
