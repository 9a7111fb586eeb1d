// Stand-in for the Google Mobile Ads SDK's debug-logging state (not served): whether ad debug logging
// is on, guarded by its lock.
package unnamed;

public final class AdDebugLogging {
    public static final Object LOCK = new Object();
    public static boolean enabled;
}
