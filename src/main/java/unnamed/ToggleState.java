/*
 * Holds two boolean flags; clone makes a field-by-field copy through Object.clone, which fully
 * copies both primitive fields.
 */
package unnamed;

public final class ToggleState implements Cloneable {
    public boolean active;

    public boolean enabled;

    @Override
    public final ToggleState clone() {
        try {
            return (ToggleState) super.clone();
        } catch (CloneNotSupportedException e) {
            // Will never happen, since we are Cloneable
            throw new AssertionError();
        }
    }
}
