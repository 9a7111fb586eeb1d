// Stand-in for the Google Mobile Ads SDK's int flag definition (not served).
package unnamed;

public class IntFlag extends ConfigFlag {
    public IntFlag(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
