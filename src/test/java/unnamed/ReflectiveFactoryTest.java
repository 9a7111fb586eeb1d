/*
 * Checks that the factory builds objects through a given no-argument constructor and turns
 * failures into a RuntimeException whose cause is the real error. The nested classes each fail in
 * a different way: a constructor that throws, a class that is abstract, and a private constructor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReflectiveFactoryTest {
    static final IllegalStateException FAILURE = new IllegalStateException("no");

    public static class Failing {
        public Failing() {
            throw FAILURE;
        }
    }

    public abstract static class Abstract {
        public Abstract() {
        }
    }

    static class Hidden {
        private Hidden() {
        }
    }

    @Test
    public void buildsThroughTheNoArgConstructorAndUnwrapsItsFailure() throws Exception {
        assertTrue(new ReflectiveFactory(StringBuilder.class.getConstructor()).construct() instanceof StringBuilder);
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new ReflectiveFactory(Failing.class.getConstructor()).construct());
        // The cause is the constructor's own exception, not the InvocationTargetException that
        // reflection wraps it in.
        assertSame(FAILURE, thrown.getCause());
        assertEquals("Failed to invoke public unnamed.ReflectiveFactoryTest$Failing() with no args", thrown.getMessage());
        // An abstract class cannot be instantiated, and that InstantiationException becomes the
        // cause.
        assertTrue(assertThrows(RuntimeException.class, () -> new ReflectiveFactory(Abstract.class.getConstructor()).construct()).getCause() instanceof InstantiationException);
        // A private constructor used without setAccessible fails with IllegalAccessException,
        // which comes out as an AssertionError, not a RuntimeException.
        assertThrows(AssertionError.class, () -> new ReflectiveFactory(Hidden.class.getDeclaredConstructor()).construct());
    }
}
