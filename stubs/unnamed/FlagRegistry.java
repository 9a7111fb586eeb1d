// Stand-in for the Google Mobile Ads SDK's flag registry (not served): the one store of flag values.
package unnamed;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final ConfigValues values = new ConfigValues();
    public final ConfigValues store = values;
}
