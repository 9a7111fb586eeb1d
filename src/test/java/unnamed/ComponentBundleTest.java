/*
 * Checks that starting a bundle built from a builder runs the load tracker first and then gives
 * the bundle itself to the dispatcher. Also checks that the builder's config provider is carried
 * over to the bundle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ComponentBundleTest {
    @Test
    public void startsTheLoadTrackerBeforeDispatchingTheBundle() {
        List<Object> calls = new ArrayList<>();
        ComponentBundleBuilder builder = new ComponentBundleBuilder();
        builder.loadTracker = () -> calls.add("start");
        builder.dispatcher = calls::add;
        builder.configProvider = new ConfigProvider() { };
        ComponentBundle bundle = new ComponentBundle(builder);
        bundle.start();
        assertEquals(List.of("start", bundle), calls);
        assertSame(builder.configProvider, bundle.configProvider);
    }
}
