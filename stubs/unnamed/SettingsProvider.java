// Stand-in for the Google Mobile Ads SDK's internal settings of a signal (not served): whether the
// signal may be loaded.
package unnamed;

public final class SettingsProvider {
    public volatile boolean enabled;

    public SettingsProvider(boolean enabled) {
        this.enabled = enabled;
    }
}
