// Stand-in for the Google Mobile Ads SDK's internal provider of a value (not served).
package unnamed;

public interface ValueProvider extends ProviderRef {
    Object provide();

    /** As a provider, a value provider creates its value. */
    @Override
    default Object create() {
        return provide();
    }
}
