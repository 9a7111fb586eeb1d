/*
 * Stateless shared predicate that accepts a map entry only when its key is non-null; the argument
 * must be a Map.Entry.
 */
package unnamed;

import java.util.Map;

public final class NonNullKeyFilter implements KeyFilter {
    public static final NonNullKeyFilter INSTANCE = new NonNullKeyFilter();

    @Override
    public final boolean hasKey(Object key) {
        return ((Map.Entry) key).getKey() != null;
    }
}
