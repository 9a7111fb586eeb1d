// Stand-in for the Google Mobile Ads SDK's flag definition under the name some callers use (not
// served): a flag of the flag store.
package unnamed;

public class ConfigKey extends ConfigFlag {
    public ConfigKey(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
