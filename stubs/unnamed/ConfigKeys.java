// Stand-in for the Google Mobile Ads SDK's flag list read by the click-signal code (not served): the
// flags and their defaults.
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey signalBufferKey = new ConfigKey("gads:signal_buffer:enabled", false);
    public static final ConfigKey recycleKey = new ConfigKey("gads:signal_reset_on_simulated_touch:enabled", false);
    public static final ConfigKey logKey = new ConfigKey("gads:signal_latency_logging:enabled", false);
    public static final ConfigKey adRequestEnabled = new ConfigKey("gads:ad_request_signal:enabled", false);
    public static final StringConfigKey tokenKey = new StringConfigKey("gads:ad_request_signal:token", "");
}
