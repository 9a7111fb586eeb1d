// Stand-in for the Google Mobile Ads SDK's hidden string table (not served). Its strings are not
// reproduced: an entry reads as a key that names its index, which no system property has.
package unnamed;

public final class StringUtils {
    public static String lookup(int index) {
        return "unnamed.string." + index;
    }
}
