// Stand-in for the Google Mobile Ads SDK's internal flag registry (not served): holds the one flag
// store, which callers reach as store or values.
package unnamed;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final ConfigValues store = new ConfigValues();
    public final ConfigValues values = store;
}
