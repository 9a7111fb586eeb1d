// Stand-in for the Google Mobile Ads SDK's boolean flag definition (not served).
package unnamed;

public class BooleanFlag extends ConfigFlag {
    public BooleanFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
