// Stand-in for the Google Mobile Ads SDK's service registry under the name some callers use (not
// served): the same registry as AdsServices.INSTANCE.
package unnamed;

public final class Services {
    public static final AdsServices instance = AdsServices.INSTANCE;
}
