// Stand-in for a helper that the build's optimizer outlined from Kotlin's generated toString: the
// last field and the closing character.
package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
