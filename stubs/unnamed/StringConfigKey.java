// Stand-in for the Google Mobile Ads SDK's internal string flag definition (not served): a flag of
// the flag store whose value is a String.
package unnamed;

public final class StringConfigKey extends ConfigFlag {
    public StringConfigKey(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
