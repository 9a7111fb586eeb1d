// Stand-in for the Google Mobile Ads SDK's version information (not served).
package unnamed;

public final class VersionInfo {
    public final int versionCode;
    public final boolean clientSdk;

    public VersionInfo(int versionCode, boolean clientSdk) {
        this.versionCode = versionCode;
        this.clientSdk = clientSdk;
    }
}
