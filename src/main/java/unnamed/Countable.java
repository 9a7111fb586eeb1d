package unnamed;

/**
 * Interface for countable objects.
 */
public interface Countable<R> extends TypedFunction<R> {
    /**
     * Returns a count as an int and takes no arguments.
     */
    int count();
}
