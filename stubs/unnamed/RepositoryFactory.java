// Stand-in for the Google Mobile Ads SDK's internal repository factory (a generated Dagger factory,
// not served): keeps the sources it is handed.
package unnamed;

public final class RepositoryFactory extends SourceFactory {
    public RepositoryFactory(Instance context, Object repository, Object scope, LazyRef config, LazyRef analytics, String tag, int kind) {
        super(context, repository, scope, config, analytics, tag, kind);
    }
}
