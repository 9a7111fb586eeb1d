// Stand-in for the Google Mobile Ads SDK's clock (not served): the current time in milliseconds. The
// SDK's components also pass it around as the source of that clock.
package unnamed;

public interface TimeSource {
    long nowMillis();
}
