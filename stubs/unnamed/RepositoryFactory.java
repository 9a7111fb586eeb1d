// Stand-in for the Google Mobile Ads SDK's internal repository factory (not served): provides the
// module's repository binding; the other inputs are the dependencies it is wired with.
package unnamed;

public final class RepositoryFactory implements LazyRef {
    public final Instance context;
    public final LazyRef repository;
    public final LazyRef scope;
    public final LazyRef config;
    public final LazyRef analytics;
    public final String tag;
    public final int kind;

    public RepositoryFactory(Instance context, LazyRef repository, LazyRef scope, LazyRef config, LazyRef analytics, String tag, int kind) {
        this.context = context;
        this.repository = repository;
        this.scope = scope;
        this.config = config;
        this.analytics = analytics;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return repository.get();
    }
}
