// Stand-in for the Dagger InstanceFactory that the Google Mobile Ads SDK shades (not served): a source
// of one given value.
package unnamed;

import java.util.Objects;

public final class FixedSource implements DependencySource {
    public final Object value;

    private FixedSource(Object value) {
        this.value = value;
    }

    public static FixedSource of(Object value) {
        return new FixedSource(Objects.requireNonNull(value, "instance cannot be null"));
    }

    public static FixedSource ofNullable(Object value) {
        return new FixedSource(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
