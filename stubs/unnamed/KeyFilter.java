// Stand-in for the predicate type that NonNullKeyFilter implements (not served).
package unnamed;

public interface KeyFilter {
    boolean hasKey(Object key);
}
