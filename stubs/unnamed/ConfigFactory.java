// Stand-in for the Google Mobile Ads SDK's internal configuration factory (not served): provides the module's
// configuration binding.
package unnamed;

public final class ConfigFactory implements LazyRef {
    public final LazyRef source;
    public final int kind;

    public ConfigFactory(LazyRef source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
