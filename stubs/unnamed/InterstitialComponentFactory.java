// Stand-in for the ads SDK's internal interstitial component factory (not served).
package unnamed;

public interface InterstitialComponentFactory {
    InterstitialComponent create(AdRequestInfo requestInfo, ComponentModule module);
}
