// Stand-in for the Google Mobile Ads SDK's internal provider of a value (not served).
package unnamed;

public interface ValueProvider {
    Object provide();
}
