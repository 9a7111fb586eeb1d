// Stand-in for the Google Mobile Ads SDK's flag definitions (not served).
package unnamed;

public final class Flags {
    public static final BooleanFlag visibilityIntervalEnabled = new BooleanFlag("gads:visibility_interval:enabled", false);
    public static final LongFlag visibilityIntervalMillis = new LongFlag("gads:visibility_interval:millis", 200L);
    public static final BooleanFlag scheduledTimeoutEnabled = new BooleanFlag("gads:scheduled_timeout:enabled", false);
    public static final IntFlag scheduledTimeout = new IntFlag("gads:scheduled_timeout:millis", 5000);
}
