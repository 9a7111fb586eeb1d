// Stand-in for the Google Mobile Ads SDK's flag definitions (not served).
package unnamed;

public final class Flags {
    public static final BooleanFlag visibilityIntervalEnabled = new BooleanFlag("gads:visibility_interval:enabled", false);
    public static final LongFlag visibilityIntervalMillis = new LongFlag("gads:visibility_interval:millis", 200L);
}
