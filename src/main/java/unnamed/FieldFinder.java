/*
 * Looks up a field declared directly on a class by trying candidate names in order, and makes it
 * accessible.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldFinder {
    /**
     * Returns the first name that getDeclaredField resolves, so inherited fields are not found. A
     * failing name has its stack trace printed and the next is tried, and the method returns null
     * if none match or no names are given.
     */
    public static final Field findField(final Class<?> object, final String... array) {
        for (final String fieldName : array) {
            try {
                final Field declaredField = object.getDeclaredField(fieldName);
                declaredField.setAccessible(true);
                return declaredField;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
