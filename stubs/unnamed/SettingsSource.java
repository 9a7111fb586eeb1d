// Stand-in for the Google Mobile Ads SDK's internal settings source (not served); opaque to its
// callers.
package unnamed;

public interface SettingsSource {
}
