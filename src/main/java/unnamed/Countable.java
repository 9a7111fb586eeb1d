package unnamed;

import kotlin.Function;

/**
 * Interface for countable objects.
 */
public interface Countable<R> extends Function<R> {
    /**
     * Returns a count as an int and takes no arguments.
     */
    int count();
}
