/*
 * Checks that TrackerFactory asks its providers again on every create. Each Tracker therefore gets
 * a fresh id from the counting provider while sharing the same settings and logger. The token
 * source comes from getTokenSource of the tokens provider, not from its create result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TrackerFactoryTest {
    @Test
    public void eachCreateAsksTheProvidersAgain() {
        int[] ids = new int[1];
        TrackerSettings settings = new TrackerSettings() {};
        EventLogger logger = new EventLogger() {};
        TokenSourceProvider tokens = new TokenSourceProvider() {
            public Object create() {
                return "not the token source";
            }

            public Object getTokenSource() {
                return "token source";
            }
        };
        // The id provider pre-increments a shared counter, giving "id1" on the first create and
        // "id2" on the second.
        TrackerFactory factory = new TrackerFactory(() -> "id" + ++ids[0], () -> settings, () -> null, () -> null, () -> null, tokens, () -> logger, () -> null);
        Tracker first = (Tracker) factory.create();
        Tracker second = (Tracker) factory.create();
        assertNotSame(first, second);
        assertEquals("id1", first.id);
        assertEquals("id2", second.id);
        assertSame(settings, first.settings);
        assertSame(logger, first.logger);
        assertEquals("token source", first.tokenSource);
    }
}
