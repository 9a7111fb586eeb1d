// Stand-in for the builder of the Dagger SetFactory that the Google Mobile Ads SDK shades (not served).
package unnamed;

import java.util.List;

public final class SourceSetBuilder {
    private final List<DependencySource> individuals;
    private final List<DependencySource> collections;

    public SourceSetBuilder(int individuals, int collections) {
        this.individuals = ListSupport.presizedList(individuals);
        this.collections = ListSupport.presizedList(collections);
    }

    public void addIndividual(DependencySource source) {
        individuals.add(source);
    }

    public void addCollection(DependencySource source) {
        collections.add(source);
    }

    public SourceSet build() {
        return new SourceSet(individuals, collections);
    }
}
