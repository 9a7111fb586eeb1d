// Stand-in for the ads SDK's internal provider of a token source (not served).
package unnamed;

public interface TokenSourceProvider extends ProviderRef {
    Object getTokenSource();
}
