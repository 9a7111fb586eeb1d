// Stand-in for the Google Mobile Ads SDK's copy of Dagger's InstanceFactory (not served): a
// provider of one given instance.
package unnamed;

public final class Instance implements LazyRef {
    private final Object value;

    private Instance(Object value) {
        this.value = value;
    }

    public static Instance of(Object value) {
        return new Instance(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
