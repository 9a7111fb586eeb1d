/*
 * Gson object constructor that makes instances by calling a stored no-argument constructor through
 * reflection.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFactory implements ObjectConstructor<Object> {
    public final Constructor constructor;

    public ReflectiveFactory(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object construct() {
        Constructor constructor = this.constructor;
        try {
            // The stored constructor must take no parameters, because an empty argument array is
            // always passed.
            return constructor.newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor is unwrapped, so the RuntimeException's
            // cause is the real failure rather than the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // An access failure is reported as an AssertionError instead of a RuntimeException.
            throw new AssertionError(e);
        }
    }
}
