// Stand-in for the ads SDK's internal flag definitions (not served): the flags that callers read
// from FlagRegistry.values.
package unnamed;

public final class Flags {
    public static final BooleanFlag scheduledTimeoutEnabled = new BooleanFlag();
    public static final IntFlag scheduledTimeout = new IntFlag();
}
