/*
 * Checks that LegacyFlowMapper turns a RequestFailure into a LegacyFlow built from the owner's
 * flow, with no cache key, and stores that LegacyFlow on the owner.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyFlowMapperTest {
    @Test
    public void aCacheKeyFailureFallsBackToALegacyFlowKeptByTheOwner() {
        Object flow = new Object();
        FlowOwner owner = new FlowOwner() {
            @Override
            public Object buildFlow() {
                return flow;
            }
        };
        // The mapper gets the flow by calling buildFlow on the owner.
        LegacyFlow legacy = (LegacyFlow) new LegacyFlowMapper(owner).apply(new RequestFailure());
        assertSame(legacy, owner.legacyFlow);
        assertSame(flow, legacy.flow);
        assertNull(legacy.cacheKey);
        // Any other exception type ends in ClassCastException rather than a fallback.
        assertThrows(ClassCastException.class, () -> new LegacyFlowMapper(owner).apply(new Exception()));
    }
}
