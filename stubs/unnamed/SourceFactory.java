// Stand-in for the base of the Google Mobile Ads SDK's generated Dagger factories (not served): a
// factory keeps the sources that it is handed.
package unnamed;

import java.util.Arrays;

public class SourceFactory implements DependencySource {
    public final Object[] inputs;

    public SourceFactory(Object... inputs) {
        this.inputs = inputs;
    }

    /** Makes the factory's product; for the types that are not stood in for, the sources it holds. */
    @Override
    public Object get() {
        return Arrays.asList(inputs);
    }
}
