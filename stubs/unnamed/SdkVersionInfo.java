// Stand-in for the Google Mobile Ads SDK's own version information (not served): a version code and
// whether the SDK runs as a client SDK.
package unnamed;

public final class SdkVersionInfo {
    public final int versionCode;
    public final boolean clientSdk;

    public SdkVersionInfo(int versionCode, boolean clientSdk) {
        this.versionCode = versionCode;
        this.clientSdk = clientSdk;
    }
}
