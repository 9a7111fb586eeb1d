// Stand-in for the Google Mobile Ads SDK's ad stage keys (not served).
package unnamed;

public enum AdStage {
    SIGNALS,
    RENDERER
}
