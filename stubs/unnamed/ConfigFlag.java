// Stand-in for the Google Mobile Ads SDK's flag definition (not served): a key with its default
// value, read through the flag store.
package unnamed;

public class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static ConfigFlag ofBoolean(String key, boolean defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }

    public Object get() {
        return FlagRegistry.INSTANCE.values.get(this);
    }
}
