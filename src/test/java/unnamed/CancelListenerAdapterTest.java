/*
 * Checks that the adapter, set as a cancellation signal's listener, passes a single cancel on to
 * its handler exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.core.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CancelListenerAdapterTest {
    @Test
    public void cancellingTheSignalCancelsTheHandler() {
        AtomicInteger cancels = new AtomicInteger();
        CancellationSignal signal = new CancellationSignal();
        signal.setOnCancelListener(new CancelListenerAdapter(cancels::incrementAndGet));
        signal.cancel();
        assertEquals(1, cancels.get());
    }
}
