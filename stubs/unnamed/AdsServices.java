// Stand-in for the Google Mobile Ads SDK's registry of shared services (not served).
package unnamed;

public final class AdsServices {
    public static final AdsServices INSTANCE = new AdsServices();

    public final DeviceInfo deviceInfo = new DeviceInfo();
}
