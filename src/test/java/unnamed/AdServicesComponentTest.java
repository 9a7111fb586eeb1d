/*
 * Checks that AdServicesComponent wires its dependency graph fully. The test fills every public
 * field of a CoreComponent through reflection and builds the component. It then walks each
 * instance field recursively through caching wrappers, factory inputs, sets and maps, failing on
 * any null node. Finally it checks selected edges: adLoader returns one shared loader built from
 * specific component fields, eventBus gets the context holder plus an ordered source set, and each
 * createSession call makes a new session that shares the core, component and module.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;

public class AdServicesComponentTest {
    /**
     * Uses identity rather than equals, so two distinct but equal nodes are each checked, while a
     * node reached by several paths or through a cycle is walked once.
     */
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void graphHandsEachFactoryTheSourcesAssignedAboveIt() throws Exception {
        CoreComponent core = new CoreComponent();
        for (Field field : CoreComponent.class.getFields()) {
            Class<?> type = field.getType();
            // Picks a value by field type: a plain SourceFactory for DependencySource, a
            // FixedSource holding the field name, the system clock for TimeSource, a Factory
            // subclass built through its Object[] constructor with an empty array, and the
            // no-argument constructor for anything else.
            Object value = type == DependencySource.class ? new SourceFactory()
                    : type == FixedSource.class ? FixedSource.of(field.getName())
                    : type == TimeSource.class ? (TimeSource) System::currentTimeMillis
                    : type.getSuperclass() == SourceFactory.class && type.getName().endsWith("Factory")
                    ? type.getDeclaredConstructor(Object[].class).newInstance((Object) new Object[0])
                    : type.getDeclaredConstructor().newInstance();
            field.set(core, value);
        }
        ContextHolder contextHolder = new ContextHolder();
        AdServicesComponent component = new AdServicesComponent(core, new AdServicesModule(), new PostsConfig(),
                new ModuleConfig(), new ModuleConfig(), contextHolder, new MobileModule(), new JsFeatureModule(),
                new ThirdPartyRendererModule(), null, null);

        // No factory anywhere in the graph was handed a source before it was made.
        for (Field field : AdServicesComponent.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertAllSourcesSet(field.get(component), field.getName());
            }
        }

        AdLoader loader = component.adLoader();
        assertSame(loader, component.adLoader());
        // Input 6 of the request factory is the request config provider, and source 2 of the
        // loader is the listener registry.
        assertSame(component.adRequestFactory, loader.sources[0]);
        assertSame(component.requestConfigProvider, ((SourceFactory) component.adRequestFactory).inputs[6]);
        assertSame(component.listenerRegistryProvider, loader.sources[2]);

        EventBus bus = component.eventBus();
        assertSame(contextHolder, bus.sources[0]);
        SourceSet listeners = (SourceSet) bus.sources[1];
        // Order matters: five single sources and two collection sources are compared as lists.
        assertEquals(Arrays.asList(component.sessionFactory, component.sessionProvider, component.signalEventProvider,
                component.jsListenerFactory, component.adResponseListenerProvider), listeners.individuals);
        assertEquals(Arrays.asList(component.eventListenerFactory, component.contextListenerFactory),
                listeners.collections);

        SessionModule module = new SessionModule();
        SessionComponent session = component.createSession(module, null);
        assertSame(core, session.core);
        assertSame(component, session.services);
        assertSame(module, session.module);
        assertNotSame(session, component.createSession(module, null));
    }

    /**
     * The path grows at each step, for example "adLoader/SourceFactory[0]", so a failing
     * assertNotNull names where the null sits; a node already seen returns at once.
     */
    private void assertAllSourcesSet(Object node, String path) {
        assertNotNull(path, node);
        if (!seen.add(node)) {
            return;
        }
        if (node instanceof CachingSource) {
            assertAllSourcesSet(((CachingSource) node).source, path);
        } else if (node instanceof SourceFactory) {
            Object[] inputs = ((SourceFactory) node).inputs;
            for (int i = 0; i < inputs.length; i++) {
                assertAllSourcesSet(inputs[i], path + "/" + node.getClass().getSimpleName() + "[" + i + "]");
            }
        } else if (node instanceof SourceSet) {
            ((SourceSet) node).individuals.forEach(source -> assertAllSourcesSet(source, path + "/set"));
            ((SourceSet) node).collections.forEach(source -> assertAllSourcesSet(source, path + "/set"));
        } else if (node instanceof SourceMap) {
            ((SourceMap) node).sources.forEach((key, source) -> assertAllSourcesSet(source, path + "/" + key));
        }
    }
}
