// Stand-in for the Dagger MapFactory that the Google Mobile Ads SDK shades (not served): sources by
// key, in the order they were put.
package unnamed;

import java.util.Map;

public class SourceMap {
    /** The component reads this field before it builds a map; the build's optimizer left the read. */
    public static int SIZE_HINT;

    public final Map<Object, DependencySource> sources;

    public SourceMap(Map<Object, DependencySource> sources) {
        this.sources = sources;
    }

    public static SourceMapBuilder builder(int size) {
        return new SourceMapBuilder(size);
    }
}
