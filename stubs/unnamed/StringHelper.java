// Stand-in for a helper that the build's optimizer outlined from Kotlin's generated toString: the
// last field and the closing character.
package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** The Google Mobile Ads SDK's check for a missing or empty string. */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
