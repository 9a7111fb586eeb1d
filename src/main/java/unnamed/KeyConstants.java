/*
 * Final class whose equals and hashCode both throw NullPointerException instead of returning.
 */
package unnamed;

public final class KeyConstants {
    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
