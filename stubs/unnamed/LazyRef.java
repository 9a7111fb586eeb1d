// Stand-in for the Dagger Provider that the Google Mobile Ads SDK shades, under the name some
// callers use (not served): a source of one value.
package unnamed;

public interface LazyRef extends DependencySource {
}
