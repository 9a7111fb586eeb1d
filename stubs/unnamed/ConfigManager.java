// Stand-in for the Google Mobile Ads SDK's flag registry under the name some callers use (not
// served): the same registry as FlagRegistry.INSTANCE.
package unnamed;

public final class ConfigManager {
    public static final FlagRegistry instance = FlagRegistry.INSTANCE;
}
