// Stand-in for the ads SDK's internal clock (not served): the current time in milliseconds.
package unnamed;

public interface TimeSource {
    long nowMillis();
}
