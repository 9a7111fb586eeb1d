/*
 * Checks LogSessionHolder from API 31: a given LogSessionId is kept inside its sessionId, and the
 * no-argument constructor throws IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.media.metrics.LogSessionId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogSessionHolderTest {
    @Test
    public void fromApi31ItWrapsALogSessionIdAndRefusesToBeMadeWithout() {
        LogSessionId id = new LogSessionId("session");
        // The wrapped id is the very instance that was passed in.
        assertSame(id, new LogSessionHolder(id).sessionId.logSessionId);
        assertThrows(IllegalStateException.class, LogSessionHolder::new);
    }
}
