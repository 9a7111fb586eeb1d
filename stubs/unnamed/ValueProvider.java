// Stand-in for the ads SDK's internal provider of a plain value (not served).
package unnamed;

public interface ValueProvider extends ProviderRef {
}
