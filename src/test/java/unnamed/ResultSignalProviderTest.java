/*
 * Checks that the provider reports priority 15 and yields a signal only when its payload holds a
 * value with text. A missing payload, a null value and an empty value all give a null result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ResultSignalProviderTest {
    @Test
    public void signalsOnlyANonEmptyPayloadValue() throws Exception {
        Payload payload = new Payload();
        ResultSignalProvider provider = new ResultSignalProvider(payload);
        assertEquals(15, provider.getPriority());
        assertNull(provider.getSignal().get());
        payload.value = "";
        assertNull(provider.getSignal().get());
        assertNull(new ResultSignalProvider(null).getSignal().get());

        // getSignal reads the payload when called, so setting value on the same payload changes
        // the next result.
        payload.value = "signal";
        PayloadSignal signal = (PayloadSignal) provider.getSignal().get();
        // The signal refers back to the provider that produced it.
        assertSame(provider, signal.owner);
        assertEquals(0, signal.kind);
    }
}
