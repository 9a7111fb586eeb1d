// Stand-in for the ads SDK's internal flag definitions read by the click-signal code (not served).
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey signalBufferKey = new ConfigKey();
    public static final ConfigKey recycleKey = new ConfigKey();
    public static final ConfigKey logKey = new ConfigKey();
}
