// Stand-in for the Dagger SetFactory that the Google Mobile Ads SDK shades (not served): the sources
// of a set's single members and of its member collections.
package unnamed;

import java.util.List;

public final class SourceSet {
    /** The component reads this field before it builds a set; the build's optimizer left the read. */
    public static int SIZE_HINT;

    public final List individuals;
    public final List collections;

    public SourceSet(List individuals, List collections) {
        this.individuals = individuals;
        this.collections = collections;
    }

    public static SourceSetBuilder builder(int individuals, int collections) {
        return new SourceSetBuilder(individuals, collections);
    }
}
