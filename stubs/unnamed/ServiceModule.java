// Stand-in for the Google Mobile Ads SDK's internal dependency module (not served): the providers
// of the bindings it contributes.
package unnamed;

public final class ServiceModule {
    public final LazyRef config;
    public final LazyRef analytics;
    public final LazyRef repository;
    public final LazyRef scope;
    public final LazyRef logger;
    public final LazyRef manager;
    public final LazyRef settings;

    public ServiceModule(LazyRef config, LazyRef analytics, LazyRef repository, LazyRef scope, LazyRef logger, LazyRef manager, LazyRef settings) {
        this.config = config;
        this.analytics = analytics;
        this.repository = repository;
        this.scope = scope;
        this.logger = logger;
        this.manager = manager;
        this.settings = settings;
    }
}
