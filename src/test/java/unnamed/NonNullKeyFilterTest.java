/*
 * Checks that the shared filter accepts an entry whose key is set, even when its value is null,
 * and rejects an entry whose key is null.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;

import org.junit.Test;

public class NonNullKeyFilterTest {
    @Test
    public void acceptsOnlyEntriesWithAKey() {
        assertTrue(NonNullKeyFilter.INSTANCE.hasKey(new SimpleEntry<>("key", null)));
        assertFalse(NonNullKeyFilter.INSTANCE.hasKey(new SimpleEntry<>(null, "value")));
    }
}
