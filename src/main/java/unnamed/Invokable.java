package unnamed;

/**
 * Invokable interface for objects that can be invoked.
 */
public interface Invokable<R> extends kotlin.Function<R> {
    /**
     * Returns a value of type R and takes no arguments.
     */
    R invoke();
}
