// Stand-in for the builder of a second Dagger MapFactory type that the Google Mobile Ads SDK shades
// (not served).
package unnamed;

public final class NamedSourceMapBuilder extends SourceMapBuilder {
    public NamedSourceMapBuilder() {
        super(1);
    }

    @Override
    public NamedSourceMap build() {
        return new NamedSourceMap(sources);
    }
}
