// Stand-in for the Google Mobile Ads SDK's dependency-injection provider (not served).
package unnamed;

public interface InstanceFactory<T> {
    T create();
}
