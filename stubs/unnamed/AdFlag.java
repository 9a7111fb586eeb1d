// Stand-in for the Google Mobile Ads SDK's internal flag definition (not served): a key and the
// default that the flag store gives while no value is set for it.
package unnamed;

public class AdFlag extends ConfigFlag {
    protected AdFlag(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public static AdFlag ofBoolean(String key, boolean defaultValue) {
        return new AdFlag(key, defaultValue);
    }

    public static AdFlag ofInt(String key, int defaultValue) {
        return new AdFlag(key, defaultValue);
    }

    public static AdFlag ofLong(String key, long defaultValue) {
        return new AdFlag(key, defaultValue);
    }

    public static AdFlag ofDouble(String key, double defaultValue) {
        return new AdFlag(key, defaultValue);
    }
}
