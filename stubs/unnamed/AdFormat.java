// Stand-in for the ads SDK's ad format enum (not served).
package unnamed;

public enum AdFormat {
    INTERSTITIAL
}
