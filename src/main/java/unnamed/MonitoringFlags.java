package unnamed;

public final class MonitoringFlags {
    public static final FeatureFlag SESSION_SAMPLE_RATE = new FeatureFlag(3, 0.0003d, "gads:cui_monitoring_session_sample_rate");
    public static final FeatureFlag MONITORING_ENABLED = FeatureFlag.ofBoolean("gads:cui_monitoring_enabled", true);
    public static final FeatureFlag MONITORING_V2_ENABLED = FeatureFlag.ofBoolean("gads:cui_monitoring_v2_enabled", true);
    public static final FeatureFlag MONITORING_V3_ENABLED = FeatureFlag.ofBoolean("gads:cui_monitoring_v3_enabled", true);
    public static final FeatureFlag MONITORING_V4_ENABLED = FeatureFlag.ofBoolean("gads:cui_monitoring_v4_enabled", true);
}
