/*
 * Checks that FieldFinder tries the names in order and returns the first declared field, made
 * accessible, or null when no name matches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.junit.Test;

public class FieldFinderTest {
    static class Holder {
        private int second = 2;
    }

    @Test
    public void returnsTheFirstNameThatExistsMadeAccessibleElseNull() throws Exception {
        // "first" is not declared, so "second" is returned; getInt on a private field succeeds
        // only because it came back accessible.
        Field field = FieldFinder.findField(Holder.class, "first", "second");
        assertEquals("second", field.getName());
        assertEquals(2, field.getInt(new Holder()));
        assertNull(FieldFinder.findField(Holder.class, "first"));
    }
}
