// Stand-in for a helper that the build's optimizer outlined from Kotlin's generated hashCode: one
// step of the 31-based hash over a string.
package unnamed;

public final class HashHelper {
    private HashHelper() {
    }

    public static int mix(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
