// Stand-in for the Dagger DoubleCheck that the Google Mobile Ads SDK shades (not served): a source
// that makes its value once and hands that value out from then on.
package unnamed;

public final class CachingSource implements DependencySource {
    public final DependencySource source;
    private Object value;
    private boolean made;

    private CachingSource(DependencySource source) {
        this.source = source;
    }

    /**
     * This wraps even a CachingSource again, unlike Dagger's DoubleCheck, which returns such a
     * source unchanged.
     */
    public static DependencySource cache(DependencySource source) {
        return new CachingSource(source);
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            value = source.get();
            made = true;
        }
        return value;
    }
}
