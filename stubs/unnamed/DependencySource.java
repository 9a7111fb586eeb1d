// Stand-in for the Dagger Provider that the Google Mobile Ads SDK shades (not served): a source of one
// value.
package unnamed;

public interface DependencySource {
    Object get();
}
