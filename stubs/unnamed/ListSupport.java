// Stand-in for the Dagger collection helpers that the Google Mobile Ads SDK shades (not served), with
// two no-input factories that the build's optimizer merged into the same class.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSupport {
    public static final RenderPolicy RENDER_POLICY = new RenderPolicy();
    public static final DependencySource SETTING_DEFAULT = new SourceFactory();

    private ListSupport() {
    }

    /**
     * A size of 0 still gives a new ArrayList here, while Dagger gives Collections.emptyList().
     */
    public static <T> List<T> presizedList(int size) {
        return new ArrayList<>(size);
    }
}
