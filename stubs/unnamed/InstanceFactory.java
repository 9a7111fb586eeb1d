// Stand-in for the ads SDK's internal dependency factory (a Dagger-style Factory, not served):
// create() builds an instance.
package unnamed;

public interface InstanceFactory<T> {
    T create();
}
