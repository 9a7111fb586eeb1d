// Stand-in for string helpers that the build's optimizer outlined from Kotlin code (the generated
// toString's last field, isNullOrEmpty, a concatenation).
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
