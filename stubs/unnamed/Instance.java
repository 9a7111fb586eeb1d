// Stand-in for the Dagger InstanceFactory that the Google Mobile Ads SDK shades, under the name
// some callers use (not served): a source of one given value.
package unnamed;

public final class Instance implements LazyRef {
    public final Object value;

    private Instance(Object value) {
        this.value = value;
    }

    public static Instance of(Object value) {
        // Accepts null, unlike Dagger's InstanceFactory.create, which throws.
        return new Instance(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
