// Stand-in for the Google Mobile Ads SDK's long flag definition (not served).
package unnamed;

public class LongFlag extends ConfigFlag {
    public LongFlag(String key, long defaultValue) {
        super(key, defaultValue);
    }
}
