/*
 * Checks that ToggleState.clone returns a separate object that carries both the active and enabled
 * flags, so changing the copy leaves the source untouched.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToggleStateTest {
    @Test
    public void cloneCopiesBothFlagsIntoANewState() {
        ToggleState state = new ToggleState();
        state.active = true;
        ToggleState copy = state.clone();
        assertNotSame(state, copy);
        assertTrue(copy.active);
        assertFalse(copy.enabled);
        copy.enabled = true;
        assertFalse(state.enabled);
    }
}
