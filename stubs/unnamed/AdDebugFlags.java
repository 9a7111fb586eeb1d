// Stand-in for the Google Mobile Ads SDK's debug-logging flag definitions (not served).
package unnamed;

public final class AdDebugFlags {
    public static final BooleanFlag UPDATER_ENABLED = new BooleanFlag("gads:debug_logging_updater:enabled", false);
}
