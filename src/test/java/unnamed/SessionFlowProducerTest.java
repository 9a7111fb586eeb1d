/*
 * Checks that start() passes the request's config to the factory's builder, sets a callback on the
 * builder, keeps the built session and returns a future that completes with the session's result.
 * The session is a nested lambda whose inner call returns a SettableFuture that the test completes
 * by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class SessionFlowProducerTest {
    @Test
    public void buildsASessionAndChainsItsResult() throws Exception {
        SettableFuture<Object> result = SettableFuture.create();
        FlowSession session = () -> () -> result;
        FlowSessionConfig config = new FlowSessionConfig() {};
        Object[] seen = new Object[2];
        FlowSessionFactory factory = given -> new FlowSessionBuilder() {
            public void setCallback(FlowSessionCallback callback) {
                seen[1] = callback;
            }

            public Object build() {
                seen[0] = given;
                return session;
            }
        };

        SessionFlowProducer producer = new SessionFlowProducer();
        ListenableFuture flow = producer.start(new RequestEnvelope(config), factory);
        // build() records the config the factory was given, which shows start() passed the
        // envelope's config through.
        assertSame(config, seen[0]);
        assertEquals(FlowSessionCallback.class, seen[1].getClass());
        assertSame(session, producer.getSession());
        // The flow stays pending until the session's future is set, so start() chains onto it
        // instead of waiting.
        assertFalse(flow.isDone());
        result.set("ad");
        assertEquals("ad", flow.get());
    }
}
