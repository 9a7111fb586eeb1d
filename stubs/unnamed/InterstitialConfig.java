// Stand-in for a Google Mobile Ads SDK interstitial type (not served); only the type is named.
package unnamed;

public interface InterstitialConfig {
}
