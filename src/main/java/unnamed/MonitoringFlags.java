/*
 * Declares flags by key, each with a default, read through the AdFlag wrapper: one double
 * defaulting to 0.0003 and four booleans defaulting to true.
 */
package unnamed;

public final class MonitoringFlags {
    public static final AdFlag SESSION_SAMPLE_RATE = AdFlag.ofDouble("gads:cui_monitoring_session_sample_rate", 0.0003d);
    public static final AdFlag MONITORING_ENABLED = AdFlag.ofBoolean("gads:cui_monitoring_enabled", true);
    public static final AdFlag MONITORING_V2_ENABLED = AdFlag.ofBoolean("gads:cui_monitoring_v2_enabled", true);
    public static final AdFlag MONITORING_V3_ENABLED = AdFlag.ofBoolean("gads:cui_monitoring_v3_enabled", true);
    public static final AdFlag MONITORING_V4_ENABLED = AdFlag.ofBoolean("gads:cui_monitoring_v4_enabled", true);
}
