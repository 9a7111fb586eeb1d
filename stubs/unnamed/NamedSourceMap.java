// Stand-in for a second Dagger MapFactory type that the Google Mobile Ads SDK shades (not served):
// sources by name.
package unnamed;

import java.util.Map;

public final class NamedSourceMap extends SourceMap {
    public NamedSourceMap(Map<Object, DependencySource> sources) {
        super(sources);
    }

    public static NamedSourceMapBuilder builder() {
        return new NamedSourceMapBuilder();
    }
}
