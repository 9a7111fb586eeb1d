// Stand-in for the Google Mobile Ads SDK's lite-SDK version parcel (not served).
package unnamed;

public final class LiteSdkVersion {
    public final int versionCode;

    public LiteSdkVersion(int versionCode) {
        this.versionCode = versionCode;
    }
}
