/*
 * Checks that the click listener moves the bottom sheet to the state it was built with and reports
 * the action as handled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetClickListenerTest {
    @Test
    public void setsItsStateAndReportsTheActionHandled() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        BottomSheetClickListener listener = new BottomSheetClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED);
        // Both arguments are null, so the result comes only from the stored behavior and state.
        assertTrue(listener.perform(null, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
