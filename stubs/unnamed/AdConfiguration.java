// Stand-in for the Google Mobile Ads SDK's ad configuration (not served).
package unnamed;

public final class AdConfiguration {
    public boolean useCustomInterval;
}
