/*
 * Checks that running a deliver task passes the stored pair's code and result, together with the
 * request and callback, to its service's handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DeliverTaskTest {
    @Test
    public void handsTheStoredResultToTheServiceHandler() {
        List<Object> delivered = new ArrayList<>();
        TaskDispatcher owner = new TaskDispatcher(new TaskService(
                (code, result, request, callback) -> delivered.addAll(Arrays.asList(code, result, request, callback))));
        TaskResult result = new TaskResult() {};
        TaskRequest request = new TaskRequest() {};
        TaskCallback callback = new TaskCallback() {};

        new DeliverTask(owner, new Pair<>(7, result), request, callback).run();
        assertEquals(Arrays.asList(7, result, request, callback), delivered);

        // A null code fails with NullPointerException, and a second value that is not a result
        // fails with ClassCastException.
        assertThrows(NullPointerException.class, () -> new DeliverTask(owner, new Pair<>(null, result), request, callback).run());
        assertThrows(ClassCastException.class, () -> new DeliverTask(owner, new Pair<>(7, "no result"), request, callback).run());
    }
}
