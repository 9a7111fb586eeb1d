/*
 * Checks that the dismiss listener, for either button value, notifies the presenter and tracks a
 * dismiss event for its unit. It then runs the callback only if one was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DismissClickListenerTest {
    @Test
    public void anyButtonTellsThePresenterReportsTheDismissAndCallsTheOptionalCallback() {
        List<Object> calls = new ArrayList<>();
        OfflineNotificationPresenter presenter = unit -> calls.add("presenter " + unit);
        EventTracker tracker = (unit, event, params) -> calls.add(unit + " " + event + " " + params);
        new DismissClickListener(presenter, "unit-1", null, new OfflineNotificationCallback() {}, tracker, () -> calls.add("dismissed")).onClick(null, -2);
        // With a null callback, only the presenter and tracker entries appear for unit-2.
        new DismissClickListener(presenter, "unit-2", null, new OfflineNotificationCallback() {}, tracker, null).onClick(null, -1);
        assertEquals(Arrays.asList("presenter unit-1", "unit-1 rtsdc {dialog_action=dismiss}", "dismissed",
                "presenter unit-2", "unit-2 rtsdc {dialog_action=dismiss}"), calls);
    }
}
