/*
 * Holds a boolean config flag for verbose logging, off by default.
 */
package unnamed;

public final class LogFlags
{

    public static final ConfigFlag verboseLogEnabled = ConfigFlag.ofBoolean("gads:log:verbose_enabled", false);

}
