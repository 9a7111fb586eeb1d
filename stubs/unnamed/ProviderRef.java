// Stand-in for the ads SDK's internal dependency provider (a Dagger-style Provider, not served):
// create() gives an instance.
package unnamed;

public interface ProviderRef<T> {
    T create();
}
