// Stand-in for the builder of the Dagger MapFactory that the Google Mobile Ads SDK shades (not served).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SourceMapBuilder {
    protected final Map<Object, DependencySource> sources;

    public SourceMapBuilder(int size) {
        this.sources = new LinkedHashMap<>(size);
    }

    public void put(String key, DependencySource source) {
        sources.put(key, source);
    }

    public void putKey(AdStage key, DependencySource source) {
        sources.put(key, source);
    }

    public SourceMap build() {
        return new SourceMap(sources);
    }
}
