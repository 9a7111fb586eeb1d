/*
 * Checks that TooltipHelper.setTooltip puts the given text on a plain View's tooltip, and that
 * passing null clears the tooltip again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TooltipHelperTest {
    @Test
    public void setsAndClearsTheViewsTooltip() {
        View view = new View(RuntimeEnvironment.getApplication());
        TooltipHelper.setTooltip(view, "Ping");
        assertEquals("Ping", view.getTooltipText());
        TooltipHelper.setTooltip(view, null);
        assertNull(view.getTooltipText());
    }
}
