// Stand-in for the Google Mobile Ads SDK's internal flag list read by the signal providers (not
// served): the flags and their defaults.
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey adRequestEnabled = new ConfigKey("gads:ad_request_signal_enabled", false);
    public static final StringConfigKey tokenKey = new StringConfigKey("gads:ad_request_signal_token", "");
}
